package com.cydafen.pdfscan.common

/** Kind of a device file entry (FileItemBean). */
enum class FileType { FOLDER, FILE }
