package app.ui.binding

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.imageload.transform.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.health666.converter.R
import app.ui.binding.consumer.ConsumerHolder

/**
 * Click binding for a ConsumerHolder, the counterpart of g.j.c.f.setOnClickCommand.
 */
object ObjectBuilder {
    /** A click hands the view to the holder's consumer; with throttle, clicks within 1 s of the last are dropped. */
    @JvmStatic
    fun onClickImpl(view: View, holder: ConsumerHolder<View>?, throttle: Boolean) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (holder != null && (!throttle || now - last > 1000)) holder.consumer.call(it)
            last = now
        }
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A count of items ("3 items") for a plain folder, else of files ("3 files"); empty for a negative count. */
    @JvmStatic
    fun setCountText(view: TextView, count: Int, isNormalDir: Boolean) {
        view.text = if (count < 0) "" else count.toString() + view.context.getString(if (isNormalDir) R.string.tabfile_file_unit1 else R.string.tabfile_file_unit)
    }

    /** The picture at path with rounded corners of radius px; a folder icon for no path. */
    @JvmStatic
    fun setRoundUrl(view: ImageView, path: String?, radius: Float) {
        Glide.with(view).load(path ?: R.drawable.ic_sdcard_folder).transform(RoundedCornersTransform(radius)).into(view)
    }
}
