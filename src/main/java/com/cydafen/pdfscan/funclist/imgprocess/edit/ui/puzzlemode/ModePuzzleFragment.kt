/*
 * Runs the puzzle bottom bar on the editor's shared picture list. The mode toggle rewrites every
 * picture's frame and redraws the page on show. Save sends the whole list, the text and the file
 * type taken from the picture mode to the archive. A successful save ends the editor with an OK
 * result, and a failed one only shows a toast.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.puzzlemode

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.common.ToastUtil
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.ModePuzzleFragmentBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.ImgModeBaseFragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModePreviewVM
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModePuzzleVM
import com.health666.converter.R

/**
 * Puzzle mode: the pages show the cut pictures; auto/all cuts every picture to its detected document
 * or keeps it whole, and save makes the scanned document.
 */
class ModePuzzleFragment : ImgModeBaseFragment() {
    lateinit var binding: ModePuzzleFragmentBinding
    lateinit var vm: ModePuzzleVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModePuzzleFragmentBinding.inflate(inflater)
        vm = ViewModelProvider(this).get(ModePuzzleVM::class.java)
        binding.setModePuzzleVm(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondText.setOnClickListener {
            vm.autoMode.set(!vm.autoMode.get())
            // selectAll moves each frame to the whole picture when autoMode is now false, and back
            // to its detected corners when it is true; pictures with no backed-up corners stay as
            // they are.
            imgVM.imageList.forEach { selectAll(it.cutShape, !vm.autoMode.get()) }
            refreshPage()
        }
        binding.firstText.setOnClickListener {
            val activity = imgActivity
            // The save is borrowed from the preview's view model, scoped to this fragment; code 1
            // means success.
            ViewModelProvider(this).get(ModePreviewVM::class.java).saveToArchive(
                imgVM.imageList, imgVM.text, Mode.toFileType(imgVM.pictureMode), { code, _ ->
                    if (code == 1) {
                        // No archive id goes back with this result.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        ToastUtil.show(R.string.camera_save_failed)
                    }
                }, null)
        }
        refreshPage()
    }
}
