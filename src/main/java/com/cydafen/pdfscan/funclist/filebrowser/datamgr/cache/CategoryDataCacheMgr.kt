package com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache

import app.datamgr.CategoryDirChangeListener
import app.main.pdf.feature.browser.data.listener.CategoryDataChangeListener
import app.util2.AppUtil
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.DataManager
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean
import com.health666.converter.R
import android.os.Environment
import java.io.File

/**
 * The device's documents by category. categoryMap[""] holds every document, the other keys the
 * documents under that category's folders; "star" is the favourites. The top level shows the
 * categories that hold documents, then every document; inside a category only its documents.
 */
class CategoryDataCacheMgr(private val dataMgr: DataManager) {
    val categoryMap = HashMap<String, ArrayList<FileItemBean>>()
    val categoryBeans = ArrayList<SelectFileCategoryBean>()
    val favorites: ArrayList<FileItemBean> get() = dataMgr.collectCache.collectList
    var currentCategory = ""
        private set
    val dirChangeListeners = ArrayList<CategoryDirChangeListener>()
    private val listeners = ArrayList<CategoryDataChangeListener>()

    /** Folders of each category, relative to the device storage. */
    private val categoryDirs = linkedMapOf(
        "download" to listOf("Download"),
        "document" to listOf("Documents"),
        "wechat" to listOf("Download/WeiXin", "tencent/MicroMsg/Download", "Android/data/com.tencent.mm/MicroMsg/Download"),
        "qq" to listOf("Download/QQ", "tencent/QQfile_recv", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"),
    )
    private val categoryNames = mapOf(
        "star" to R.string.common_collect, "download" to R.string.category_download,
        "document" to R.string.category_documents, "wechat" to R.string.category_wechat, "qq" to R.string.category_qq,
    )

    /** The scan found files (newest first): rebuilds the categories and shows the current one again. */
    fun reset(files: List<FileItemBean>) {
        categoryMap.clear()
        categoryMap[""] = ArrayList(files)
        val root = Environment.getExternalStorageDirectory()
        val dirs = categoryDirs.mapValues { (_, paths) -> paths.map { File(root, it).absolutePath + File.separator } } +
                ("pdfconvert" to listOf(DirsDefine.pdfConvertDir))
        dirs.forEach { (type, paths) -> categoryMap[type] = ArrayList(files.filter { f -> paths.any { f.filePath.startsWith(it) } }) }
        dirChangeListeners.toList().forEach { it.onDataReset() }
        refresh(currentCategory)
    }

    private fun files(category: String) = ArrayList(if (category == "star") favorites else categoryMap[category] ?: emptyList())

    private fun categories(category: String): ArrayList<SelectFileCategoryBean> {
        categoryBeans.clear()
        (listOf("star") + categoryMap.keys.filter { it.isNotEmpty() }.sorted()).forEach {
            val count = files(it).size
            val name = categoryNames[it]?.let(AppUtil.getContext()::getString) ?: AppUtil.getAppName()
            if (count > 0) categoryBeans.add(SelectFileCategoryBean(it, name, count))
        }
        return if (category.isEmpty()) ArrayList(categoryBeans) else arrayListOf()
    }

    private fun publish(files: ArrayList<FileItemBean>, categories: ArrayList<SelectFileCategoryBean>) =
        listeners.toList().forEach { it.onDataChanged(files, categories) }

    fun refresh(category: String) = publish(files(category), categories(category))

    fun addListener(listener: CategoryDataChangeListener) {
        listeners.add(listener)
        listener.onDataChanged(files(currentCategory), categories(currentCategory))
    }

    fun removeListener(listener: CategoryDataChangeListener) = listeners.remove(listener)

    fun addCategoryObserver(listener: CategoryDirChangeListener) = dirChangeListeners.add(listener)

    fun notifyListeners() = dirChangeListeners.toList().forEach { it.onCategoryChanged(currentCategory) }

    fun switchCategory(categoryType: String) {
        currentCategory = categoryType
        notifyListeners()
        refresh(categoryType)
    }

    fun clearCategory() = switchCategory("")

    /** Back leaves a category; at the top level it is not taken. */
    fun handleBack() = currentCategory.isNotEmpty().also { if (it) clearCategory() }

    /** Shows the current category's documents whose name holds text (all of them for ""). */
    fun search(text: String) = if (text.isEmpty()) refresh(currentCategory)
        else publish(ArrayList(files(currentCategory).filter { it.fileFullName.contains(text, true) }), arrayListOf())
}
