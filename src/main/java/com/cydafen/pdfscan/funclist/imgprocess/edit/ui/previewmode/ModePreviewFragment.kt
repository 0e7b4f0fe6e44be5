package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.archive.ScanBitmapCache
import app.core.common.ToastUtil
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.ModePreviewFragmentBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.adapter.FilterListAdapter
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.FilterBeanEx
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.ImgModeBaseFragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModePreviewVM
import com.cydafen.scan.core.Scanner
import com.health666.converter.R

/**
 * Preview mode: the pages show the cut pictures. Back returns to cropping, rotate turns the
 * picture, filter opens the filter strip (a pick applies to the picture on show), adjust opens the
 * contrast/luminance/refined sliders. Each kind of preview has its own way out ([onSave]).
 */
open class ModePreviewFragment : ImgModeBaseFragment() {
    lateinit var binding: ModePreviewFragmentBinding
    lateinit var vm: ModePreviewVM

    /** The filtered, not yet adjusted, picture the sliders start from, with the key it was made for. */
    private var adjustBase: Bitmap? = null
    private var adjustBaseKey: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModePreviewFragmentBinding.inflate(inflater)
        vm = ViewModelProvider(this).get(ModePreviewVM::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ocrSaveText.visibility = View.GONE
        binding.excelOcrSaveText.visibility = View.GONE
        binding.translateOcrSaveText.visibility = View.GONE
        binding.addPdfPageLayout.visibility = View.GONE
        binding.saveLayout.visibility = View.GONE
        saveView().visibility = View.VISIBLE
        saveView().setOnClickListener { save() }

        binding.backText.setOnClickListener { imgActivity.switchMode(1) }
        binding.previewRotationText.setOnClickListener {
            val shape = currentBean.cutShape
            shape.rotation = (shape.rotation + 90) % 360
            refreshPage()
        }
        binding.filterText.setOnClickListener {
            imgActivity.binding.imgEditMcView.visibility = View.GONE
            imgVM.liveFlag.value = imgVM.liveFlag.value != true
        }
        binding.adjText.setOnClickListener {
            imgVM.liveFlag.value = false
            val mcView = imgActivity.binding.imgEditMcView
            if (mcView.visibility == View.VISIBLE) {
                mcView.visibility = View.GONE
            } else {
                val shape = currentBean.cutShape
                mcView.setValues(shape.contrast, shape.luminance, shape.refined)
                mcView.visibility = View.VISIBLE
            }
        }

        val filterList = imgActivity.binding.imgEditFilterRecyclerview
        filterList.adapter.update(currentBean)
        filterList.adapter.clickListener = object : FilterListAdapter.OnFilterClickListener {
            override fun onFilterClick(item: FilterBeanEx): Boolean {
                changeFilter(item)
                return true
            }
        }
        imgActivity.binding.imgEditMcView.onAdjust = { mode, value, force -> microAdjust(mode, value, force) }
        refreshPage()
    }

    /** The picture on show takes the filter, and the page shows it filtered (with its adjustments). */
    fun changeFilter(item: FilterBeanEx) {
        val bean = currentBean
        bean.cutShape.filterType = item.filterType
        val adapter = imgActivity.binding.imgEditFilterRecyclerview.adapter
        adapter.selectItem(adapter.filterList.indexOf(item))
        adapter.notifyDataSetChanged()
        runAsync({ ScanBitmapCache.getInstance().getCutBitmap(bean) }, { clip ->
            vm.changeFilter(bean, clip) { imgActivity.editPageRef?.get()?.show(it) }
        })
    }

    private fun microAdjust(mode: Int, value: Float, force: Boolean) {
        val bean = currentBean
        val key = bean.cacheKey() + bean.cutShape.filterType.value
        val base = adjustBase
        if (base != null && key == adjustBaseKey) {
            vm.microAdjust(base, bean, mode, value, force) { imgActivity.editPageRef?.get()?.show(it) }
            return
        }
        runAsync({ Scanner.filter(ScanBitmapCache.getInstance().getCutBitmap(bean), bean.cutShape.filterType) }, {
            adjustBase = it
            adjustBaseKey = key
            vm.microAdjust(it, bean, mode, value, force) { bmp -> imgActivity.editPageRef?.get()?.show(bmp) }
        })
    }

    /** The button that ends this kind of preview. */
    open fun saveView(): View = binding.saveLayout

    /** Saves the pictures as a scanned document (a new one, or pages added to the editor's archive). */
    open fun save() {
        val activity = imgActivity
        val vm = imgVM
        this.vm.saveToArchive(vm.imageList, vm.text, Mode.toFileType(vm.pictureMode), { code, result ->
            if (code == 1) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_archiveId",
                    result.response?.let { it.archiveId ?: it.fileInfoList.first().archiveId }))
                activity.finish()
            } else {
                ToastUtil.show(R.string.camera_save_failed)
            }
        }, null)
    }

    /** Back closes the filter strip or the sliders first, then returns to cropping. */
    override fun handleBackPressed(): Boolean {
        val mcView = imgActivity.binding.imgEditMcView
        if (imgVM.liveFlag.value == true) {
            imgVM.liveFlag.value = false
        } else if (mcView.visibility == View.VISIBLE) {
            mcView.visibility = View.GONE
        } else {
            imgActivity.switchMode(1)
        }
        return true
    }
}
