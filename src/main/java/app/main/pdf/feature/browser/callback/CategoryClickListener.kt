/*
 * Told which category a file-browser page's user tapped.
 */
package app.main.pdf.feature.browser.callback

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean

interface CategoryClickListener {
    fun onCategoryClick(bean: SelectFileCategoryBean)
}
