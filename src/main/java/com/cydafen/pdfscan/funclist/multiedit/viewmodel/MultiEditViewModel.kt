package com.cydafen.pdfscan.funclist.multiedit.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.file.FileRepository
import app.ui.binding.consumer.Callback
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBean
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBeanType

/**
 * A scanned document's page list as multi_edit_fragment binds it: the title, the pages, the sort
 * order (the sort texts turn it over and reverse the pages) and the choose mode (the choose texts
 * turn it on and off, and the multi-select bar shows with it).
 */
class MultiEditViewModel : ViewModel() {
    @JvmField val docTitle = MutableLiveData<String>()
    @JvmField val docList = MutableLiveData(ArrayList<ResponseFileInfo>())
    @JvmField val sortAscend = MutableLiveData(true)
    @JvmField val chooseMode = MutableLiveData(false)
    @JvmField val layoutFlag = MutableLiveData(false)

    /** The grid's cells: the pages in order, then the add-page cell. */
    @JvmField val documentList = MutableLiveData(ArrayList<MultiEditBean>())
    /** The pages checked in choose mode, in the order they were checked. */
    @JvmField val selectDocList = MutableLiveData(ArrayList<MultiEditBean>())
    /** The pages the actions work on (see updateSelectedItems). */
    @JvmField val selectedItems = ArrayList<MultiEditBean>()

    @JvmField val sortAction = ConsumerHolder(Callback<View> {
        sortAscend.value = sortAscend.value != true
        refreshDocuments(ArrayList(pages().reversed() + documentList.value.orEmpty().filter { it.type != MultiEditBeanType.NORMAL }))
    })

    @JvmField val chooseAction = ConsumerHolder(Callback<View> {
        chooseMode.value = chooseMode.value != true
        updateEditState()
    })

    private fun pages() = documentList.value.orEmpty().filter { it.type == MultiEditBeanType.NORMAL }

    /** Reads the document's pages from the file store, in their kept order, with the add-page cell last; checked pages stay checked. */
    fun loadPages(archiveId: String) {
        val checked = selectDocList.value.orEmpty().map { it.fileInfo!!.fileId }.toSet()
        val beans = FileRepository.getFilesByParent(archiveId).filter { !it.isDir }.sortedBy { it.lastTime }.map {
            MultiEditBean(MultiEditBeanType.NORMAL, ResponseFileInfo.of(it), it.displayName, it.fileId in checked)
        }
        selectDocList.value = ArrayList(beans.filter { it.check })
        refreshDocuments(ArrayList((if (sortAscend.value == true) beans else beans.reversed()) + MultiEditBean(MultiEditBeanType.CAPTURE)))
        updateSelectState()
    }

    fun refreshDocuments(list: ArrayList<MultiEditBean>) {
        documentList.value = list
        docList.value = ArrayList(pages().map { it.fileInfo!! })
    }

    /** The pages acted on: the checked ones in choose mode, every page otherwise; in page order. */
    fun updateSelectedItems() {
        selectedItems.clear()
        selectedItems.addAll(pages().filter { chooseMode.value != true || it.check })
    }

    fun noneSelected(): Boolean {
        updateSelectedItems()
        return selectedItems.isEmpty()
    }

    fun getSelectedFiles(): List<ResponseFileInfo> {
        updateSelectedItems()
        return selectedItems.map { it.fileInfo!! }
    }

    /** A checked page puts the grid into choose mode. */
    fun updateSelectState() {
        if (selectDocList.value.orEmpty().isNotEmpty()) chooseMode.value = true
        updateSelectedItems()
    }

    /** The multi-select bar follows the choose mode; leaving it unchecks every page. */
    fun updateEditState() {
        val choosing = chooseMode.value == true
        layoutFlag.value = choosing
        if (!choosing) {
            pages().forEach { it.check = false }
            selectDocList.value = ArrayList()
            refreshDocuments(documentList.value!!)
        }
        updateSelectedItems()
    }

    /** Checks or unchecks a page. */
    fun toggle(bean: MultiEditBean) {
        bean.check = !bean.check
        val list = selectDocList.value ?: ArrayList()
        if (bean.check) list.add(bean) else list.remove(bean)
        selectDocList.value = list
        updateSelectState()
        refreshDocuments(documentList.value!!)
    }

    /** Moves a page one drag step; the add-page cell stays last. */
    fun movePage(from: Int, to: Int): Boolean {
        val list = documentList.value ?: return false
        if (list.getOrNull(from)?.type != MultiEditBeanType.NORMAL || list.getOrNull(to)?.type != MultiEditBeanType.NORMAL) return false
        list.add(to, list.removeAt(from))
        return true
    }

    /** Keeps the page order shown in the file store (the pages are read back by their time). */
    fun savePageOrder() {
        val shown = pages()
        val ordered = if (sortAscend.value == true) shown else shown.reversed()
        val base = System.currentTimeMillis() - ordered.size
        ordered.forEachIndexed { index, bean ->
            val file = FileRepository.getFileInfo(bean.fileInfo!!.fileId)
            file.lastTime = base + index
            FileRepository.fileDao.dao.update(file)
        }
        refreshDocuments(documentList.value!!)
    }
}
