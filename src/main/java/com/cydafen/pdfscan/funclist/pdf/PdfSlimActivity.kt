package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health666.converter.R.drawable as IconResources
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.PdfSlimActivityBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfSlimVM

/**
 * Result screen for a compressed PDF; path and sizes arrive as intent extras.
 */
class PdfSlimActivity : BaseBindingActivity<PdfSlimActivityBinding, PdfSlimVM>() {
    companion object {
        /**
         * Both sizes travel as floats.
         */
        fun startActivity(context: Context, pdfPath: String, originalSize: Float, slimSize: Float) {
            val intent = Intent(context, PdfSlimActivity::class.java).apply {
                putExtra("extra_path", pdfPath)
                putExtra("extra_original_size", originalSize)
                putExtra("extra_slim_size", slimSize)
            }

            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.pdf_slim_activity

    // Binding variable id for the view model
    override fun getVariableId() = 13

    override fun initViewObservable() {
        binding.titleBar.apply {
            setTitle(R.string.pdf_compress)
            setBackIcon(View.OnClickListener {
                finish()
            }, IconResources.common_icon_back)
        }

        // A missing path stays null and missing sizes read as 0.
        val pdfPath = intent.getStringExtra("extra_path")
        val originPdfSize = intent.getFloatExtra("extra_original_size", 0f)
        val compressPdfSize = intent.getFloatExtra("extra_slim_size", 0f)
        viewModel.initData(pdfPath, originPdfSize, compressPdfSize)

        // The interstitial is requested every time this setup runs.
        AdUtil.showResultInterAd(this)
    }

    override fun initParam() {
        binding.buttonShare.setOnClickListener {
            // Opens the PDF viewer at page 0; does nothing while the view model has no path.
            viewModel.pdfPath?.let {
                GCoreWrapper.getInstance().pdf.pdfViewer(this, it, 0)
            }
        }
    }
}
