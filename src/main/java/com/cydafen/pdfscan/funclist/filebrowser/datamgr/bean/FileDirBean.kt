package com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean

/** One folder of the device browser's path: its shown name and its path. */
class FileDirBean(val dirName: String, val dirPath: String)
