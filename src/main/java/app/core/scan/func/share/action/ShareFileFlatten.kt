package app.core.scan.func.share.action

import android.net.Uri
import io.reactivex.functions.Function

/** The URIs as the ArrayList an ACTION_SEND_MULTIPLE intent carries. */
object ShareFileFlatten : Function<List<Uri>, ArrayList<Uri>> {
    override fun apply(uris: List<Uri>) = ArrayList(uris)
}
