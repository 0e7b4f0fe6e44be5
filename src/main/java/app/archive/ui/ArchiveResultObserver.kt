/*
 * Renders the title of each received archive response as underlined text in the fragment's
 * file-name view, then inspects the archive target currently held by the view model.
 */
package app.archive.ui

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.archive.ArchiveFragment
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

class ArchiveResultObserver<T : Any?>(private val fragment: ArchiveFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The value must be an ArchiveResponse; anything else, including null, fails this cast.
        val response = t as ArchiveResponse
        fragment.binding.apply {
            archiveFileName.apply {
                // A missing title becomes an empty string, so the span covers 0 to 0 and nothing
                // is shown.
                val fileName = response.archiveTitle ?: ""
                val spanStr = SpannableString(fileName)
                spanStr.setSpan(UnderlineSpan(), 0, fileName.length, 0)
                text = spanStr
            }
            // Uses the target held by the view model, which may differ from the response just
            // received; a null target skips this block.
            fragment.viewModel.archiveTarget.value?.let { archiveResponse ->
                if (archiveResponse.fileInfoList.size != 1) {
                    val validList = arrayListOf<ResponseFileInfo>()
                    archiveResponse.fileInfoList.forEach {
                        val imgPaths = GCoreWrapper.getCore().imgPathHelper.getImgPaths(it, Mode.PictureFrom.HOME_TAB)
                        if (imgPaths.path != null) {
                            validList.add(it)
                        }
                    }
                }
            }
        }

    }
}
