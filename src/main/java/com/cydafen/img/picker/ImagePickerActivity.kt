/*
 * Shows the pictures found on shared storage, newest first, in a three-column grid and gives the
 * chosen paths to the waiting ImagePicker2. picked holds the chosen paths in tap order and drives
 * both the cell highlight and the count on the confirm button. Storage is scanned through
 * runAsync, whose second block adds the found paths and refreshes the grid. Single picks and
 * confirm both end in finishWith.
 */
package com.cydafen.img.picker

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.widget.TitleBar
import com.cydafen.img.picker.model.AlbumImage
import com.cydafen.pdfscan.common.runAsync
import com.health666.converter.R
import java.io.File

/** The album screen: a title bar with back, the device storage's pictures, newest first, in a grid; tap to pick, then confirm. */
class ImagePickerActivity : BaseActivity() {
    private val picked = ArrayList<String>()
    private lateinit var confirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no pending picker there is nothing to return to, so the screen closes at once.
        val picker = ImagePicker2.current ?: return finish()
        val images = ArrayList<String>()
        // Each cell is a square a third of the screen wide, so 1080 px gives 360 px cells.
        val size = resources.displayMetrics.widthPixels / 3
        val grid = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = images.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(size, size)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setPadding(4, 4, 4, 4)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val view = holder.itemView as ImageView
                    val path = images[position]
                    view.contentDescription = File(path).name
                    // inSampleSize 8 decodes about one eighth of each side, so a 4000×3000 photo
                    // becomes roughly 500×375 for the thumbnail.
                    view.setImageBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 8 }))
                    // The red background shows through the 4 px padding around the picture,
                    // marking it as picked.
                    view.setBackgroundColor(if (path in picked) getColor(R.color.theme_color_red) else Color.TRANSPARENT)
                    view.setOnClickListener {
                        // Tapping a picked cell unpicks it. In single mode any other tap returns
                        // that one picture at once. In multi mode a tap adds a picture only while
                        // below the limit, so with limit 3 and three picked, a fourth tap changes
                        // nothing.
                        when {
                            path in picked -> picked.remove(path)
                            !picker.config.multiSelect -> return@setOnClickListener finishWith(picker, listOf(path))
                            picked.size < picker.config.limit -> picked.add(path)
                        }
                        // The cell is redrawn and the count refreshed even when the tap changed
                        // nothing.
                        notifyItemChanged(position)
                        confirm.text = getString(R.string.common_confirm) + "(${picked.size})"
                    }
                }
            }
        }
        confirm = TextView(this).apply {
            text = getString(R.string.common_confirm)
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            // Confirming with nothing picked does nothing.
            setOnClickListener { if (picked.isNotEmpty()) finishWith(picker, picked) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TitleBar(this@ImagePickerActivity, null).setBackIcon({ finish() }).setTitle(R.string.common_pic))
            addView(grid, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(confirm)
        })
        runAsync({
            // The whole list is gathered before sorting, so the newest-first order compares every
            // file's last-modified time.
            listImages(Environment.getExternalStorageDirectory(), picker.config.showGif)
                .sortedByDescending { it.lastModified() }.map { it.path }
        }, { found ->
            images.addAll(found)
            grid.adapter?.notifyDataSetChanged()
        })
    }

    private fun finishWith(picker: ImagePicker2, paths: List<String>) {
        // current is cleared and the activity finished before the callback runs, so the callback
        // finds no pending picker.
        ImagePicker2.current = null
        finish()
        picker.callback(ArrayList(paths.map { AlbumImage(it) }))
    }

    private fun listImages(dir: File, gif: Boolean): List<File> = dir.listFiles().orEmpty().flatMap {
        when {
            // Folders whose names start with a dot, and any folder named Android at any depth, are
            // not searched.
            it.isDirectory -> if (it.name.startsWith(".") || it.name == "Android") emptyList() else listImages(it, gif)
            // Extensions are compared in lower case, so IMG.JPG matches; gif files count only when
            // showGif is set.
            it.extension.lowercase() in IMAGE_TYPES || (gif && it.extension.lowercase() == "gif") -> listOf(it)
            else -> emptyList()
        }
    }

    companion object {
        private val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "webp", "bmp")
    }
}
