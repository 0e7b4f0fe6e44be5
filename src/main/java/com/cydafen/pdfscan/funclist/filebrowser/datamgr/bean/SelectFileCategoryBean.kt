package com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean

/** A group of documents (favourites, the app's folder, Download, WeChat, QQ...), keyed by categoryType. */
class SelectFileCategoryBean(val categoryType: String, val categoryName: String, val fileCount: Int)
