package com.cydafen.pdfscan.funclist.imgprocess.edit.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydafen.pdfscan.databinding.ImgFragmentPagerEditBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import java.lang.ref.WeakReference

/**
 * One page of the editor's pager: in crop mode (1) the picture with its four-cornered frame, in the
 * other modes the cut picture with its filter and adjustments, turned by its rotation.
 */
class EditPageFragment : Fragment() {
    companion object {
        fun newInstance(index: Int) = EditPageFragment().apply {
            arguments = Bundle().apply { putInt("extra_index", index) }
        }
    }

    lateinit var binding: ImgFragmentPagerEditBinding

    val index: Int
        get() = requireArguments().getInt("extra_index")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImgFragmentPagerEditBinding.inflate(inflater)
        return binding.root
    }

    /** The pager resumes only the page on show, which becomes the one the modes work on. */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as ImgProcessActivity
        activity.editPageRef = WeakReference(this)
        refresh()
    }

    fun refresh() {
        val activity = activity as? ImgProcessActivity ?: return
        val vm = activity.getViewModel()
        val comm = binding.commLayout
        comm.awesomeTipsLoading.visibility = View.VISIBLE
        if (vm.pageIndex == 1) {
            comm.imgIvRotation.visibility = View.GONE
            vm.loadOrgPreviewBmp(index) { bmp ->
                if (bmp != null && view != null) {
                    comm.awesomeTipsLoading.visibility = View.GONE
                    comm.imgCanvasView.visibility = View.VISIBLE
                    comm.imgCanvasView.setFrameEntity(vm.imageList[index].cutShape, bmp)
                }
            }
        } else {
            comm.imgCanvasView.visibility = View.GONE
            vm.loadFilterBmp(index) { bmp -> show(bmp) }
        }
    }

    /** Shows an edited picture of this page, turned by the picture's rotation. */
    fun show(bmp: Bitmap?) {
        val activity = activity as? ImgProcessActivity ?: return
        if (bmp == null || view == null) return
        val comm = binding.commLayout
        comm.awesomeTipsLoading.visibility = View.GONE
        comm.imgIvRotation.visibility = View.VISIBLE
        comm.imgIvRotation.setImage(bmp, activity.getViewModel().imageList[index].cutShape.rotation)
    }
}
