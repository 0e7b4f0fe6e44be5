package app.main.pdf.feature.browser.data.listener

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean

/** Receives the documents and categories the category cache shows. */
interface CategoryDataChangeListener {
    fun onDataChanged(fileItemBeans: ArrayList<FileItemBean>, categoryBeans: ArrayList<SelectFileCategoryBean>)
}
