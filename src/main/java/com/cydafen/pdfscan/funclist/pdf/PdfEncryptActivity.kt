/*
 * Screen for a PDF encryption step. The launcher puts the file path under "extra_path", and
 * onCreate copies it into the view model. It then sets the title and gives the back, share and
 * open actions to one listener class with the codes 0, 1 and 2.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.PdfEncryptActivityBinding
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfEncryptVM
import unnamed.PdfEncryptClickListener

public class PdfEncryptActivity : BaseActivity() {

    /**
     * Fetched lazily from ViewModelProviders, so the instance is kept for this activity across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(PdfEncryptVM::class.java)
    }

    val binding by lazy {
        PdfEncryptActivityBinding.inflate(LayoutInflater.from(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored before any listener is attached, so clicks always see the path. A missing extra
        // stores an empty string.
        viewModel.pdfPath = intent.getStringExtra("extra_path") ?: ""

        setContentView(binding.root)

        binding.titleBar.setTitle(R.string.pdf_encrypt)
        binding.titleBar.setBackIcon(PdfEncryptClickListener(0, this))

        binding.btnShare.setOnClickListener(PdfEncryptClickListener(1,this))
        binding.btnOpen.setOnClickListener(PdfEncryptClickListener(2,this))
    }

    companion object Launcher {
        public fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(Intent(context, PdfEncryptActivity::class.java).apply {
                putExtra("extra_path", pdfPath)
            })
        }
    }

}
