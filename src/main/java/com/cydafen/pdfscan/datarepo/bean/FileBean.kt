package com.cydafen.pdfscan.datarepo.bean

/**
 * One row of the user's file store (table FILE_BEAN, FileBeanDao): a folder, a scanned document
 * (a folder of pictures) or one picture. access bit 1 marks a folder offered as a move target.
 */
class FileBean {
    var fileId: String = ""
    var userId: String = ""
    var parentId: String = ""
    var isDir: Boolean = false
    var displayName: String = ""
    var fileType: Byte = 0
    var access: Int = 0
    var lastTime: Long = 0
    var extraData: String = ""
    var extName: String = ""
    var fileSize: Long = 0
    var md5: String = ""
}
