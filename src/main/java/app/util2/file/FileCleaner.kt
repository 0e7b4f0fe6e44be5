package app.util2.file

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * File helpers: names, sizes, copy, move, rename, delete, directories and asset text.
 */
object FileCleaner {
    val instance get() = this
    val helper get() = this
    val bindingRoot get() = this

    /** The name with its extension, e.g. "a.pdf" for "/docs/a.pdf". */
    fun getFileName(path: String): String = File(path).name
    fun fileName(path: String) = getFileName(path)

    /** The extension without the dot, e.g. "pdf"; "" when there is none. */
    fun getFileSuffix(path: String): String = File(path).extension
    fun fileType(path: String) = getFileSuffix(path)

    fun getFileSize(path: String): Long = File(path).length()
    fun fileSize(path: String) = getFileSize(path)

    fun getLastModified(path: String): Long = File(path).lastModified()
    /** Glide signature for a file path: changes whenever the file is rewritten. */
    fun createCacheKey(path: String) = getLastModified(path)

    fun exists(path: String?) = path != null && File(path).exists()

    fun getFolderSize(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    fun ensureDirectory(dir: File?) = dir != null && (dir.isDirectory || dir.mkdirs())
    fun ensureDir(path: String) = ensureDirectory(File(path))

    /** Creates the file and its parent directories; true when it exists afterwards. */
    fun createFile(path: String): Boolean {
        val file = File(path)
        ensureDirectory(file.parentFile)
        return try {
            file.createNewFile() || file.isFile
        } catch (e: IOException) {
            false
        }
    }

    /** Copies src over dest and returns the bytes copied, or -1 when the copy fails. */
    fun copyFile(src: String, dest: String): Long = try {
        File(src).copyTo(File(dest), true).length()
    } catch (e: IOException) {
        -1L
    }

    fun moveFile(src: String, dest: String) = File(src).renameTo(File(dest))
    fun rename(oldPath: String, newPath: String) = moveFile(oldPath, newPath)
    fun renameFile(oldPath: String, newPath: String) = moveFile(oldPath, newPath)

    /** Deletes a file, or a directory with everything in it. */
    @JvmStatic
    fun deleteFile(file: File) = file.deleteRecursively()
    fun deleteFile(path: String) = deleteFile(File(path))
    fun delete(path: String) = deleteFile(path)

    /** Leaves dir as an empty directory. */
    fun clearDirectory(dir: File) {
        dir.deleteRecursively()
        dir.mkdirs()
    }

    /** The text of an asset file, or "" when it cannot be read. */
    fun readAssetText(context: Context, name: String): String = try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        ""
    }

    /** The build version kept in the asset file of that name; "" when there is none. */
    fun getBuildVersionFromFile(context: Context, name: String) = readAssetText(context, name).trim()
}
