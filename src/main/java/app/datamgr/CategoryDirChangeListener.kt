package app.datamgr

/** Told when the category cache enters a category ("" is the top level) or rescans the device. */
interface CategoryDirChangeListener {
    fun onDataReset()
    fun onCategoryChanged(categoryType: String)
}
