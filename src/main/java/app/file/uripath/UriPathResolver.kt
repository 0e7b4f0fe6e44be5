/*
 * Turns a file or content Uri into a filesystem path string, or into a copy under the temp cache
 * directory when no path can be read. getPathFromUri picks a route from the scheme and authority.
 * File Uris return their own path, and document Uris from the external storage, downloads and
 * media providers are rebuilt or mapped to a queryable Uri. A few provider authorities get a path
 * prefix swapped, and everything else goes to resolveContentPath. That method first asks the
 * resolver for the DATA column and otherwise streams the content into a cache file named after
 * DISPLAY_NAME.
 */
package app.file.uripath

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.util2.io.FileCopyUtils
import com.cydafen.commonlib.DirsDefine
import java.io.File
import java.io.InputStream

/**
 * 不同的Uri转换为文件路径
 */
object UriPathResolver {

    /**
     * 读取图库、相册下图片
     * 读取文件管理器下文件，部分文件可以识别
     */
    fun getPathFromUri(context : Context, uri: Uri) : String? {
        var filePath : String? = null
        val scheme = uri.scheme
        // File scheme Uris already carry the path, so no resolver lookup is needed.
        if (ContentResolver.SCHEME_FILE == scheme) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId : String= DocumentsContract.getDocumentId(uri)
                // The document id is split at the colon into a volume and a relative path; only
                // the "primary" volume is mapped, so "primary:DCIM/a.jpg" becomes the external
                // storage root plus "/DCIM/a.jpg", and any other volume returns null.
                val split = docId.split(":")
                if ("primary" == split[0]) {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                return filePath
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val downloadId = DocumentsContract.getDocumentId(uri)
                var id: Long = 0
                // A non-numeric document id leaves id at 0 instead of throwing, and the query
                // below then runs against id 0.
                try {
                    id = downloadId.toLong()
                } catch (e : Exception){}
                val uri_downloads_documents = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                return resolveContentPath(context, uri_downloads_documents, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split: List<String> = docId.split(":")
                val type: String = split.get(0)
                // The part before the colon picks the MediaStore table and the part after it is
                // the row _id passed as the selection argument; an unknown prefix gives null, so
                // the method returns null without querying.
                val mediaUri : Uri? = when(type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                return mediaUri?.let {
                    resolveContentPath(context, mediaUri, "_id=?", arrayOf(split[1]))
                }
            }
        }
        // These authorities rewrite the path by text replacement: the first two swap their segment
        // for the external storage root, e.g. "/external_files/Download/x.pdf" becomes the root
        // plus "/Download/x.pdf", while the third just drops the segment.
        if ("com.android.fileexplorer.myprovider" == uri.authority) { // File Manager
            filePath = uri.path?.replace("/external_files", Environment.getExternalStorageDirectory().path)
        } else if ("com.tencent.mm.external.fileprovider" == uri.authority) { // 微信文件
            filePath = uri.path?.replace("/external", Environment.getExternalStorageDirectory().path)
        } else if ("com.tencent.mobileqq.fileprovider" == uri.authority) { // qq文件
            filePath = uri.path?.replace("/external_files", "")
        } else {
            // Every other Uri, including content Uris from other providers, goes through the
            // query-then-copy route.
            filePath = resolveContentPath(context, uri, null, null)
        }
        return filePath
    }

    /**
     * Returns the DATA column of the first matching row, or the path of a copy made in the temp
     * cache directory, or null when both fail.
     */
    fun resolveContentPath(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        var cursor : Cursor? = null
        var filepath : String? = null
        // Used as the copy's file name when the query gives no row or fails before the name is
        // read.
        var displayName = "temp"
        try {
            // A failing query is only logged and leaves cursor null, which sends control straight
            // to the copy step.
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        cursor?.let {
            try {
                if (it.moveToFirst()) {
                    // The name is read before DATA, so if reading DATA throws, the catch keeps
                    // this name for the copy below.
                    displayName = it.getString(it.getColumnIndex(projection[1]))
                    val dataPath: String = it.getString(it.getColumnIndex(projection[0]))
                    return dataPath
                }
            } catch (e : Exception) {
                e.printStackTrace()
            } finally {
                // Runs on the early return too, so the cursor is closed on every path out of this
                // block.
                it.close()
            }
        }
        // No usable file path: copy the content into the temp directory
        if (uri.authority != null) {
            var ins : InputStream? = null
            try {
                ins = context.contentResolver.openInputStream(uri)
                // File(displayName).name strips directory parts from the provider's name, e.g.
                // "a/b.pdf" gives "b.pdf", keeping the copy directly in the temp directory.
                val file = File(DirsDefine.cacheTempDirPath, File(displayName).name)
                // A null stream makes the !! throw; the catch logs it and filepath stays null.
                FileCopyUtils.copyStreamToFile(ins!!, file)
                filepath = file.path
            } catch (e : Exception) {
                e.printStackTrace()
            }
            // Closing happens in its own try so a close failure cannot undo the filepath already
            // set.
            try {
                ins?.close()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
        return filepath
    }
}
