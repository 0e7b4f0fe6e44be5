package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cydafen.pdfscan.databinding.ModeEditFragmentBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.ImgModeBaseFragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModeEditVM

/**
 * Crop mode: the page shows the picture with its frame to drag. Previous leaves the editor, rotate
 * turns the picture, auto/all switches the frame between the detected document and the whole
 * picture, and next goes on to the preview (mode 2).
 */
class EditClip : ImgModeBaseFragment() {
    lateinit var binding: ModeEditFragmentBinding
    lateinit var vm: ModeEditVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModeEditFragmentBinding.inflate(inflater)
        vm = ViewModelProvider(this).get(ModeEditVM::class.java)
        binding.setModeEditVm(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgActivity.binding.imgEditFilterRecyclerview.visibility = View.GONE
        imgActivity.binding.imgEditMcView.visibility = View.GONE
        binding.previousPageText.setOnClickListener { imgActivity.onBackPressed() }
        binding.rotationText.setOnClickListener {
            imgActivity.editPageRef?.get()?.binding?.commLayout?.imgCanvasView?.rota()
        }
        vm.isAuto.set(!currentBean.cutShape.isSelectAll)
        binding.processingModeText.setOnClickListener {
            vm.isAuto.set(!vm.isAuto.get())
            selectAll(currentBean.cutShape, !vm.isAuto.get())
            refreshPage()
        }
        binding.toolbarLayout.setOnClickListener { imgActivity.switchMode(2) }
        refreshPage()
    }
}
