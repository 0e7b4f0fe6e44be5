/*
 * Shows each received image location in the fragment's archive image view, fit-centered; a null or
 * non-String value fails the cast.
 */
package app.archive.ui

import androidx.lifecycle.Observer
import app.imageload.ImageLoader
import com.cydafen.commonlib.imgloader.ScaleType
import com.cydafen.pdfscan.funclist.archive.ArchiveFragment

class ArchiveImageObserver<T : Any?>(private val fragment: ArchiveFragment) : Observer<T> {
    override fun onChanged(t: T) {
        ImageLoader.load(t as String, fragment.binding.archiveImage, scaleType = ScaleType.FIT_CENTER)
    }
}
