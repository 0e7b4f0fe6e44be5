/*
 * Existence, deletion and name of a file given by its path; a null path counts as not existing.
 */
package com.cydafen.commonlib.util.file

import java.io.File

object FileUtil {
    fun isFileExist(path: String?) = path != null && File(path).exists()

    fun deleteFile(path: String) = File(path).delete()

    fun getFileName(path: String): String = File(path).name
}
