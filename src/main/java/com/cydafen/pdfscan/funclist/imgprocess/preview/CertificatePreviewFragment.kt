/*
 * Loads the handed-in pictures into the fragment's view model, builds the card list on a
 * background task and shows each card's preview path in the gallery. A loading flag in the view
 * model drives the host's dialog during the build and the save. The watermark panel writes its
 * pick to both the view model and the adapter, and it locks gallery scrolling while open. Save
 * takes one of two routes, chosen by whether an archive id was handed in.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.data.file.FileRepository
import app.watermark.WatermarkPanel
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.ImgFragmentPuzzleBinding
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.cydafen.pdfscan.funclist.watermask.adapter.CardGalleryAdapter
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.health666.converter.R

/**
 * The composed cards of the pictures handed in (arguments_data), one per card, with a watermark to
 * add and a save (VIP certificate save) into a new scanned document, or into extra_archiveId.
 */
class CertificatePreviewFragment : BaseFragment() {

    private lateinit var binding: ImgFragmentPuzzleBinding

    private val vm by lazy { ViewModelProvider(this).get(CertificatePreviewVM::class.java) }

    private lateinit var galleryAdapter: CardGalleryAdapter

    /**
     * Kept so Back can close the panel while it shows.
     */
    private var watermarkPanel: WatermarkPanel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImgFragmentPuzzleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No arguments, or no list, gives an empty list.
        val pictures = arguments?.getParcelableArrayList<PictureBean>("arguments_data") ?: arrayListOf()
        vm.taskId = arguments?.getString("extra_archiveId")
        // Cleared first so a rebuilt view does not add the pictures twice to the same view model.
        vm.pictures.clear()
        vm.pictures.addAll(pictures)

        binding.titleBar.setTitle(R.string.common_certificate_scan)
        binding.titleBar.setBackIcon({ requireActivity().onBackPressed() })
        galleryAdapter = CardGalleryAdapter(requireContext())
        binding.cardPreviewRecycler.adapter = galleryAdapter
        vm.galleryItems.observe(viewLifecycleOwner) { items ->
            galleryAdapter.setData(items.map { it.previewPath })
        }
        // Each change shows or hides the host's loading dialog; the host must be a BaseActivity
        // for the cast to hold.
        vm.loading.observe(viewLifecycleOwner) { loading ->
            val activity = requireActivity() as BaseActivity
            if (loading) activity.showLoading(R.string.common_processing) else activity.dismissLoading()
        }
        binding.addWatermarkText.setOnClickListener { showWatermarkPanel() }
        // Edit hands the archive id and a copy of the current pictures to the picture editor.
        binding.editText.setOnClickListener { ImgProcessActivity.startActivity(requireActivity(), vm.taskId, ArrayList(vm.pictures)) }
        binding.saveText.setOnClickListener {
            // Save runs only when the permission check reports access; otherwise nothing happens
            // here.
            VipPermission.checkAndShowPermissionDialog(requireActivity(), VipPermission.VipKey.CERTIFICATE_SAVE) { _, hasPermission ->
                if (hasPermission) {
                    save()
                }
            }
        }

        // Both callbacks clear the flag, so the dialog closes whichever way the task ends.
        vm.loading.value = true
        runAsync(CertificatePreviewCreateCardGalleryItems1(vm), {
            vm.loading.value = false
            CertificatePreviewCreateCardGalleryItems2(vm).invoke(it)
        }, { vm.loading.value = false })
    }

    private fun showWatermarkPanel() {
        val panel = WatermarkPanel(requireContext(), object : WatermarkPanel.WatermarkPanelListener {
            override fun onWatermarkSelected(watermark: WatermarkData?) {
                vm.watermark = watermark
                // Every card is redrawn so the new watermark, or none, shows on all of them.
                galleryAdapter.watermark = watermark
                galleryAdapter.notifyDataSetChanged()
            }

            override fun onDismiss() {
                // The label is set from the view model when the panel closes: it reads remove once
                // a watermark is set, and add when none is.
                binding.addWatermarkText.setText(
                    if (vm.watermark != null) R.string.common_remove_watermark else R.string.common_add_watermark
                )
                binding.cardPreviewRecycler.setEnableScroll(true)
            }
        })
        binding.cardPreviewRecycler.setEnableScroll(false)
        panel.show(binding.bottomPanelContainer)
        watermarkPanel = panel
    }

    /** A new scanned document of the cards opens on its archive page; an update goes back to the asking screen. */
    private fun save() {
        vm.loading.value = true
        val taskId = vm.taskId
        // A null or empty id makes a new document; any other id updates that archive.
        if (taskId.isNullOrEmpty()) {
            runAsync(CertificatePreviewSave1(vm), CertificatePreviewSave2 { result ->
                vm.loading.value = false
                vm.saveState.value = result.success
                val response = result.response
                if (result.success && response != null) {
                    // Success opens the first file of the new document on its archive page and
                    // closes this screen; a failure is only recorded in saveState.
                    ArchiveActivity.open(requireActivity(), response.fileInfoList.first(), response.archiveId!!, FileRepository)
                    requireActivity().finish()
                }
            }, { vm.loading.value = false })
        } else {
            vm.update {
                vm.loading.value = false
                // A non-null result counts as success and closes the screen with an OK result.
                vm.saveState.value = it != null
                if (it != null) {
                    requireActivity().setResult(android.app.Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Back first closes a showing panel; returning false leaves Back to the caller.
     */
    override fun onBackPressed(): Boolean {
        val panel = watermarkPanel
        if (panel != null && panel.isShowing()) {
            panel.dismiss()
            return true
        }
        return false
    }
}
