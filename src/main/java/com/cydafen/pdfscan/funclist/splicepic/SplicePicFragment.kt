package com.cydafen.pdfscan.funclist.splicepic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import app.core.common.ToastUtil
import app.filetype.config.request.ImgDisposeResult
import app.util2.ExifHelper
import app.util2.ScreenInfo
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.PaperModel
import com.cydafen.pdfscan.databinding.SplicePicFragmentBinding
import com.cydafen.pdfscan.databinding.SplicePicTemplateBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.health666.converter.R
import java.io.File

/**
 * The splice editor: the activity's pictures joined in one picture by the chosen template (a long
 * picture, one under another, or side by side) at the chosen page width (pageSize: 0 the pictures'
 * own, 1 A4, 2 A3, at 300 dpi). Save (VIP SPLICE_PIC_SAVE) archives the joined picture with the
 * activity's file type (NORMAL, the plain folder type, has no document label: a plain archive then) and opens the archive.
 */
class SplicePicFragment : BaseFragment() {
    private lateinit var binding: SplicePicFragmentBinding
    private val vm by lazy { ViewModelProviders.of(requireActivity()).get(SplicePicViewModel::class.java) }
    private var template = TEMPLATE_LONG
    private val pageSizeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.splice_pic_fragment, container, false)
        val root = binding.root
        val templates = root.findViewById<LinearLayout>(R.id.ll_splice_templates)!!
        for ((index, name) in listOf(R.string.splice_pic_template_long, R.string.splice_pic_template_side).withIndex()) {
            val item = DataBindingUtil.inflate<SplicePicTemplateBinding>(inflater, R.layout.splice_pic_template, templates, false)
            val text = item.root.findViewById<TextView>(R.id.tv_splice_template)!!
            text.setText(name)
            text.setOnClickListener {
                template = index
                updateTemplates(templates)
                refresh()
            }
            templates.addView(item.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        updateTemplates(templates)
        root.findViewById<View>(R.id.tv_splice_save)!!.setOnClickListener { save() }
        vm.pageSize.addOnPropertyChangedCallback(pageSizeCallback)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vm.pageSize.removeOnPropertyChangedCallback(pageSizeCallback)
    }

    private fun updateTemplates(templates: LinearLayout) {
        for (i in 0 until templates.childCount) templates.getChildAt(i).alpha = if (i == template) 1f else 0.5f
    }

    /** The preview: the pictures sampled down to the screen, joined at the screen's width. */
    override fun refresh() {
        val preview = view?.findViewById<ImageView>(R.id.iv_splice_preview) ?: return
        val screen = ScreenInfo.getScreenSize()
        vm.isLoading.set(true)
        ImgDisposeUtil.executeTask({
            val bitmaps = vm.filePaths.mapNotNull { path ->
                ExifHelper.decodeBitmap(path, screen.width, screen.height)?.let {
                    val rotation = ExifHelper.readRotation(path)
                    if (rotation == 0) it else ExifHelper.rotateBitmap(it, rotation, it.width / 2f, it.height / 2f)
                }
            }
            if (bitmaps.isEmpty()) null else splice(bitmaps, template, screen.width)
        }, {
            vm.isLoading.set(false)
            vm.isEmpty.set(false)
            preview.setImageBitmap(it as Bitmap)
        }, {
            vm.isLoading.set(false)
            vm.isEmpty.set(true)
            preview.setImageBitmap(null)
        })
    }

    private fun save() {
        val activity = requireActivity() as BaseActivity
        VipPermission.checkAndShowPermissionDialog(activity, VipPermission.VipKey.SPLICE_PIC_SAVE) { _, isChosen ->
            if (!isChosen || activity.isFinishing || activity.isDestroyed) return@checkAndShowPermissionDialog
            activity.showLoading(getString(R.string.common_processing))
            val tempPaths = ArrayList<String>()
            ImgDisposeUtil.executeTask({
                val bitmaps = vm.filePaths.mapNotNull { ExifHelper.reader.readBitmap(it) }
                val width = when (vm.pageSize.get()) {
                    1 -> PaperModel.D300.A4.width
                    2 -> PaperModel.D300.A3.width
                    else -> naturalSize(bitmaps, template).first
                }
                val path = DirsDefine.cacheTempDirPath + File.separator + System.currentTimeMillis() + ".jpg"
                tempPaths.add(path)
                ExifHelper.saveBitmap(splice(bitmaps, template, width), path, Bitmap.CompressFormat.JPEG)
                ImgDisposeUtil.archivePaths(FileType.valueOf(vm.fileType).takeIf { it != FileType.NORMAL } ?: FileType.JUST_ARCHIVE, "", tempPaths)
            }, {
                activity.dismissLoading()
                val response = (it as ImgDisposeResult.Result).response!!
                ArchiveActivity.open(activity, response.fileInfoList.first(), response.archiveId!!, GCoreWrapper.get().core.fileManager)
                vm.deleteFiles(tempPaths)
                activity.finish()
            }, {
                activity.dismissLoading()
                vm.deleteFiles(tempPaths)
                ToastUtil.show("save error")
            })
        }
    }

    companion object {
        const val TEMPLATE_LONG = 0
        const val TEMPLATE_SIDE = 1

        /** Each picture at the common width (long) or height (side), and the whole they make. */
        private fun layout(bitmaps: List<Bitmap>, template: Int): List<Pair<Int, Int>> =
            if (template == TEMPLATE_LONG) {
                val common = bitmaps.maxOf { it.width }
                bitmaps.map { common to it.height * common / it.width }
            } else {
                val common = bitmaps.maxOf { it.height }
                bitmaps.map { it.width * common / it.height to common }
            }

        private fun naturalSize(bitmaps: List<Bitmap>, template: Int): Pair<Int, Int> {
            val sizes = layout(bitmaps, template)
            return if (template == TEMPLATE_LONG) sizes[0].first to sizes.sumOf { it.second }
            else sizes.sumOf { it.first } to sizes[0].second
        }

        /** The pictures joined by the template, the whole scaled to width, on white. */
        fun splice(bitmaps: List<Bitmap>, template: Int, width: Int): Bitmap {
            val sizes = layout(bitmaps, template)
            val natural = naturalSize(bitmaps, template)
            val scale = width.toFloat() / natural.first
            val result = Bitmap.createBitmap(width, maxOf(1, (natural.second * scale).toInt()), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            var offset = 0f
            bitmaps.forEachIndexed { i, bitmap ->
                val w = sizes[i].first * scale
                val h = sizes[i].second * scale
                val dst = if (template == TEMPLATE_LONG) RectF(0f, offset, w, offset + h) else RectF(offset, 0f, offset + w, h)
                canvas.drawBitmap(bitmap, null, dst, paint)
                offset += if (template == TEMPLATE_LONG) h else w
            }
            return result
        }
    }
}
