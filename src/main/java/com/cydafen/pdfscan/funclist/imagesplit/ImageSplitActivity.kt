/*
 * Shows an image, passed as a file path in an intent extra, split into several bitmaps in a
 * vertical list, and lets the user save those pieces as an archive. The companion object holds all
 * the logic. Each function takes the activity as a parameter and works on its private fields.
 * updateData splits the image on a background thread and stores the result in bitmaps.
 * imageArchive later reads bitmaps, writes them to temporary JPEGs, archives them and opens
 * ArchiveActivity. onCreate runs an automatic split first, and the split-mode menu re-runs
 * updateData with the row and column counts the user picks.
 */
package com.cydafen.pdfscan.funclist.imagesplit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ToastUtil
import app.ui.popup.PopupMenu
import app.util2.ExifHelper
import app.base.common.util.RenameFileRequest
import app.util2.file.FileCleaner
import app.valrotor.BitmapSplitter
import app.filetype.config.request.ImgDisposeResult
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.ui.dialog.DialogHelper
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout
import com.cydafen.commonlib.ui.widget.AlphaTextView
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.databinding.ActivityImageSplitBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import java.io.File

class ImageSplitActivity : BaseActivity() {

    /**
     * Builds the binding by hand. It inflates the layout with no parent, looks up every view by id
     * and throws a NullPointerException naming the first one it can't find; the layout root must
     * be a RelativeLayout or the cast fails.
     */
    private val viewBinding: ActivityImageSplitBinding by lazy {
        val rootView = LayoutInflater.from(this@ImageSplitActivity).inflate(R.layout.activity_image_split, null, false)
        val backContainer: AlphaRelativeLayout = rootView.findViewById(R.id.back_container) ?:  return@lazy throw NullPointerException("Missing required view with ID: backContainer");
        val btnSelectMode: AlphaRelativeLayout = rootView.findViewById(R.id.btn_select_mode) ?:  return@lazy throw NullPointerException("Missing required view with ID: btnSelectMode");
        val fileName: TextView = rootView.findViewById(R.id.file_name) ?:  return@lazy throw NullPointerException("Missing required view with ID: fileName");
        val line: View = rootView.findViewById(R.id.line) ?:  return@lazy throw NullPointerException("Missing required view with ID: line");
        val llBottom: LinearLayout = rootView.findViewById(R.id.ll_bottom) ?:  return@lazy throw NullPointerException("Missing required view with ID: llBottom");
        val rlTitle: RelativeLayout = rootView.findViewById(R.id.rl_title) ?:  return@lazy throw NullPointerException("Missing required view with ID: rlTitle");
        val rvImage: RecyclerView = rootView.findViewById(R.id.rv_image) ?:  return@lazy throw NullPointerException("Missing required view with ID: rvImage");
        val save: AlphaTextView = rootView.findViewById(R.id.save) ?:  return@lazy throw NullPointerException("Missing required view with ID: save");
        val splitMode: TextView = rootView.findViewById(R.id.split_mode) ?:  return@lazy throw NullPointerException("Missing required view with ID: splitMode");
        val titleLine: View = rootView.findViewById(R.id.title_line) ?:  return@lazy throw NullPointerException("Missing required view with ID: titleLine");
        ActivityImageSplitBinding(rootView as RelativeLayout, backContainer, btnSelectMode, fileName, line, llBottom, rlTitle, rvImage, save, splitMode, titleLine)
    }

    /**
     * Created on first access, which is when onCreate attaches it to the RecyclerView; updateData
     * later pushes each new bitmap list into it.
     */
    private val adapter: ImageSplitAdapter by lazy {
        ImageSplitAdapter(this)
    }
    /**
     * Becomes an empty string when there is no intent or no extra; onCreate treats the empty
     * string as an image that can't be opened.
     */
    private val imgPath: String by lazy {
        intent?.getStringExtra("extra_image_path") ?: ""
    }

    /**
     * Stays null until the first split succeeds, and each later updateData call replaces it;
     * imageArchive saves whatever list it holds when save is pressed.
     */
    private var bitmaps: List<Bitmap>? = null
    companion object {
        /**
         * The extra key here must match the one imgPath reads, or the activity opens with an empty
         * path and finishes at once.
         */
        fun startActivity(activity: Context, imagePath: String) {
            val intent = Intent(activity, ImageSplitActivity::class.java)
            intent.putExtra("extra_image_path", imagePath)
            activity.startActivity(intent)
        }

        // Saves the split bitmaps as temporary JPEGs, archives them, then deletes the temporary files.
        private fun imageArchive(activity: ImageSplitActivity) {
            activity.showLoading("")
            val dstPathList = ArrayList<String>()
            ImgDisposeUtil.instance.executeTask({
                activity.bitmaps?.let { bitmaps ->
                    val bitmapSavePath = DirsDefine.cacheTempDirPath

                    for (bitmap in bitmaps) {
                        // The index is the list size before the add, so three bitmaps get the
                        // suffixes _0, _1 and _2, which keeps names distinct even when all three
                        // share the same millisecond.
                        val dstPath = bitmapSavePath + File.separator + System.currentTimeMillis() + "_" + dstPathList.size + ".jpg"
                        dstPathList.add(dstPath)

                        ExifHelper.saveBitmap(bitmap, dstPath, Bitmap.CompressFormat.JPEG)
                    }
                }

                // If bitmaps is still null, the loop is skipped and archivePaths receives an empty
                // list.
                return@executeTask ImgDisposeUtil.instance.archivePaths(FileType.JUST_ARCHIVE, "", dstPathList)
            }, { result ->
                activity.dismissLoading()

                // A null result just closes the screen; otherwise the new archive is opened before
                // this activity finishes.
                onArchiveResult(activity, result as ImgDisposeResult.Result?)

                // The temporary JPEGs are deleted in the background once the archive result has
                // been handled, whether or not an archive was produced.
                RenameFileRequest.instance.runAsync {
                    for (path in dstPathList) {
                        FileCleaner.instance.delete(path)
                    }
                }
            }, {
                activity.dismissLoading()
                ToastUtil.show("save error")
            })
        }

        private fun onArchiveResult(activity: ImageSplitActivity, result: ImgDisposeResult.Result?) {
            if (result == null) {
                activity.finish()
                return
            }
            // Expects the response, at least one file info and an archive id; the !! operators and
            // first() throw if any of these is missing.
            val fileInfo = result.response!!.fileInfoList.first()
            val archiveId = result.response!!.archiveId!!
            ArchiveActivity.open(activity, fileInfo, archiveId, GCoreWrapper.get().core.fileManager)
            activity.finish()
        }

        private fun showSplitModeMenu(activity: ImageSplitActivity, view: View) {
            val menu = PopupMenu()

            // Passing 0 and 0 selects the automatic split, the same one onCreate runs.
            menu.addItem(R.string.img_processing_auto) {
                activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "(" + activity.getString(R.string.img_processing_auto) + ")"
                updateData(activity, 0, 0)
            }

            menu.addItem("2x2") {
                activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "(2x2)"
                updateData(activity, 2,2)
            }

            menu.addItem("3x3") {
                activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "(3x3)"
                updateData(activity, 3,3)
            }

            menu.addItem("2x1") {
                activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "(2x1)"
                updateData(activity, 2,1)
            }

            menu.addItem("4x1") {
                activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "(4x1)"
                updateData(activity, 4,1)
            }

            menu.addItem(R.string.split_custom_row_col) {
                DialogHelper.showInputDialog(activity, R.string.split_custom_row_col, "", R.string.hint_split_row_col) {
                    if (it.isNullOrEmpty()) {
                        return@showInputDialog
                    }

                    // The input must be two integers separated by one space. For "3 4" this gives
                    // row 3 and col 4, and any further tokens are ignored. With "3  4" the second
                    // token is empty, so toIntOrNull returns null and the dialog closes without
                    // change.
                    val arr = it.split(" ")
                    if (arr.size < 2) {
                        return@showInputDialog
                    }

                    val strRow = arr[0].trim()
                    val strCol = arr[1].trim()

                    val row = strRow.toIntOrNull() ?: return@showInputDialog
                    val col = strCol.toIntOrNull() ?: return@showInputDialog

                    // The label shows whatever numbers were typed. For "0 5" the label reads 0x5,
                    // but updateData treats a count that isn't positive as automatic mode.
                    activity.viewBinding.splitMode.text = activity.getString(R.string.select_split_mode) + "($row" + "x" + "$col" + ")"
                    updateData(activity, row,col)
                }
            }

            // The menu is 80 dp wide and shifted 14 dp left of the anchor button.
            menu.widthDp = 80
            menu.showAtAnchor(view, -DensityUtil.dp2px(14f), 0)
        }

        // A row or column count of 0 splits the image automatically.
        private fun updateData(activity: ImageSplitActivity, row: Int, col: Int) {
            activity.showLoading()
            RenameFileRequest.instance.runAsync {
                try {
                    // Only when both counts are positive is a grid used: (2,2) gives a grid split,
                    // while (0,0), (0,5) or (-2,3) all fall back to splitStrips. If either split
                    // throws, bitmaps keeps its previous list.
                    activity.bitmaps = if (row > 0 && col > 0) {
                        BitmapSplitter.splitGrid(activity.imgPath, row, col)
                    } else {
                        BitmapSplitter.splitStrips(activity.imgPath)
                    }

                    // The adapter and the loading dialog are touched only on the UI thread, after
                    // the background split has finished.
                    RenameFileRequest.instance.runOnUi {
                        activity.adapter.setData(activity.bitmaps)
                        activity.dismissLoading()
                    }
                } catch (e: Exception) {
                    // On failure the loading dialog is closed and a toast shown, while the list on
                    // screen keeps its previous content.
                    RenameFileRequest.instance.runOnUi {
                        activity.dismissLoading()
                        ToastUtil.show(R.string.doc_open_failed)
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        try {
            // With no path the activity shows a toast and finishes without attaching the adapter
            // or starting a split.
            if (imgPath.isEmpty()) {
                ToastUtil.show(R.string.doc_open_failed)
                finish()
            } else {
                viewBinding.rvImage.adapter = adapter
                viewBinding.rvImage.layoutManager = LinearLayoutManager(this)

                updateData(this, 0, 0)
            }
        } catch (e: Exception) {
            ToastUtil.show(R.string.doc_open_failed)
            finish()
        }

        // Sets the starting label to match the automatic split that onCreate requests.
        viewBinding.splitMode.text = getString(R.string.select_split_mode) + "(" + getString(R.string.img_processing_auto) + ")"

        viewBinding.backContainer.setOnClickListener {
            finish()
        }

        viewBinding.btnSelectMode.setOnClickListener {
            showSplitModeMenu(this, it)
        }

        viewBinding.save.setOnClickListener {
            // Archiving runs only if the permission dialog reports a positive choice and the
            // activity is still alive, because the callback may arrive after the screen has
            // started closing.
            VipPermission.checkAndShowPermissionDialog(this, VipPermission.VipKey.MULTI_IMAGE_EDIT) { _, isChosen ->
                if (isChosen && !isFinishing && !isDestroyed) {
                    imageArchive(this)
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }
}
