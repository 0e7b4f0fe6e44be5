/*
 * Maps each file, in list order, to a content URI of the app's FileProvider, so the share intent
 * carries one stream per file.
 */
package app.core.scan.func.share.action

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import io.reactivex.functions.Function
import java.io.File

/** The files to share as content URIs of the app's FileProvider. */
class ShareFileMapper(private val action: BaseShareAction, private val context: Context) :
    Function<List<ResponseFileInfo>, List<Uri>> {
    override fun apply(data: List<ResponseFileInfo>): List<Uri> = data.map {
        // getSharePath prefers the edited picture. getUriForFile throws when the file lies outside
        // the provider's configured paths, and that exception fails the Rx stream.
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(action.getSharePath(it)))
    }
}
