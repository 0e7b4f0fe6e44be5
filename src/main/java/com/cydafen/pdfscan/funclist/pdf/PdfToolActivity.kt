/*
 * Shows a grid of PDF tools for one file, whose path arrives in the "pdf_Path" intent extra and is
 * kept in pdfPath for every click handler. onCreate must run before any click, since it fills both
 * pdfPath and the adapter's items. A click is dispatched on the tool type. Compress and
 * PDF-to-image do their work off the main thread behind a loading indicator, then open a result
 * screen. Encrypt first asks for a password in a dialog, and most other tools simply start another
 * screen with the path.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.PdfToolActivityBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.tabpdftool.ToolHelper
import com.cydafen.pdfscan.funclist.tabpdftool.adapter.ToolGridAdapter
import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType
import com.cydafen.pdfscan.funclist.tabpdftool.vm.HomeToolViewModel
import com.health666.converter.R
import app.base.main.func.convert.scaledialog.listener.ResultListener
import g.a.a.a.p.pdf.PDFOptions
import g.a.a.a.p.pdf.PDFResult
import app.log.AppLog
import com.health666.converter.R.drawable as IconResources
import app.core.common.ToastUtil
import java.io.File

/**
 * The activity is its own item-click listener, so onItemClick gets positions into adapter.items as
 * filled in onCreate.
 */
class PdfToolActivity : BaseActivity(), BaseAdapter.OnItemClickListener {
    private val binding: PdfToolActivityBinding by lazy { PdfToolActivityBinding.inflate(LayoutInflater.from(this)) }
    private val adapter: ToolGridAdapter by lazy {
        ToolGridAdapter(this)
    }
    /**
     * Starts empty and becomes an empty string, not null, when the extra is missing.
     */
    private var pdfPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        pdfPath = intent.getStringExtra("pdf_Path") ?: ""
        AppLog.d("test-lg", "PdfToolActivity pdfPath $pdfPath")
        binding.titleBar.setTitle(getString(R.string.pdf_tool))
        binding.titleBar.setBackIcon({ finish() }, IconResources.common_icon_back)
        adapter.onItemClickListener = this
        // The grid uses three columns, so the filtered tools fill rows of three.
        binding.rvPdfTool.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(this, 3)
        binding.rvPdfTool.adapter = adapter

        // ImageToPDF, Merge, ImgWaterMark and this chooser itself (PDFEdit) are never offered from
        // this screen; the grid shows every other PDF edit tool.
        val tools = HomeToolViewModel.pdfEditTools.filter {
            it.type != ToolType.ImageToPDF
                    && it.type != ToolType.Merge
                    && it.type != ToolType.ImgWaterMark
                    && it.type != ToolType.PDFEdit
        }
        // The list is replaced and fully refreshed, so positions in onItemClick index this
        // filtered list, not pdfEditTools itself.
        adapter.items.clear()
        adapter.items.addAll(tools)
        adapter.notifyDataSetChanged()
        binding.filePath.text = pdfPath
    }


    override fun onItemClick(view: View?, position: Int) {
        // A type with no branch here falls to the empty else and does nothing.
        when (adapter.items[position].type) {
            ToolType.Compress -> {
                showLoading(getString(R.string.common_processing))
                // The first block runs in the background and the second gets its result as it. If
                // openDocument returns null, the block yields the original pdfPath, so the result
                // screen compares the file with itself.
                runAsync({
                    val document = PdfUtils.openDocument(pdfPath)
                    document?.run {
                        val compressPdf =
                            DirsDefine.createPdfPath(DirsDefine.PDFType.Compress, true)
                        PdfUtils.save(
                            this,
                            compressPdf, PDFOptions(compress = true)
                        )
                        compressPdf
                    } ?: pdfPath
                }, {
                    dismissLoading()
                    // Both sizes are converted from bytes to megabytes by dividing by 1048576; for
                    // example, 3,145,728 bytes becomes 3.0.
                    PdfSlimActivity.startActivity(
                        this,
                        it,
                        File(pdfPath).length().toFloat() / (1024 * 1024),
                        File(it).length().toFloat() / (1024 * 1024)
                    )
                })
            }
            ToolType.PDF2PIC -> {
                showLoading(getString(R.string.common_processing))
                // Loading is shown before the conversion starts. The listener archives the
                // returned image paths in the background and then opens the multi-edit screen with
                // the archive.
                PdfClient().convertPdfToImage(pdfPath, object : ResultListener<List<String>> {
                    override fun onResult(result: PDFResult<List<String>>) {
                        runAsync({
                            ImgDisposeUtil.archivePaths(
                                FileType.PDF_2_PIC,
                                "",
                                result.data as ArrayList<String>
                            )
                        }, {
                            // When archivePaths yields null, no screen opens, but the next line
                            // still hides the loading indicator.
                            it?.apply {
                                MultiEditActivity.startActivity(this@PdfToolActivity, archive!!)
                            }
                            dismissLoading()
                        })
                    }
                })
            }
            ToolType.Signature -> {
                PdfInsertSignActivity.startActivity(this, pdfPath)
            }
            ToolType.Watermark -> {
                PdfWatermarkActivity.startActivity(this, pdfPath)
            }
            ToolType.ToLongImage -> {
                LongPicPreviewActivity.startActivity(this, pdfPath)
            }
            // Split and extract share one screen, and it gets the same path for both.
            ToolType.SPLIT, ToolType.Extract -> {
                PdfExtractActivity.startActivity(this, pdfPath)
            }
            ToolType.AdjustPage -> {
                PdfAdjustActivity.startActivity(this, pdfPath)
            }
            ToolType.Encrypt -> {
                // The document is opened on the main thread only to check for a password. If it
                // opens as null, the comparison with true is false and the password dialog is
                // still shown.
                val document = PdfUtils.openDocument(pdfPath)
                if (document?.needsPassword() == true) {
                    ToastUtil.show(R.string.pdf_encrypt_error)
                } else {
                    val view: View = View.inflate(this, R.layout.common_set_password_dialog, null)
                    val passwordView = view.findViewById<EditText>(R.id.et_password)!!
                    CommonDialog.Builder(this).apply {
                        title = R.string.pdf_encrypt
                        customView = view
                        // With both flags off, neither an outside touch nor back closes the
                        // dialog, so only its two actions end it.
                        cancelOutside = false
                        cancelable = false
                        addAction(
                            resources.getString(R.string.common_positive),
                            ActionType.POSITIVE
                        ) {
                            // The input is trimmed first, so a password of only spaces counts as
                            // empty; the toast then shows and the dialog stays open.
                            val password = passwordView.editableText.toString().trim()
                            if (TextUtils.isEmpty(password))
                                ToastUtil.show(R.string.empty_password_tip)
                            else {
                                // The file is encrypted in place; the result screen opens it with the password.
                                PdfUtils.encrypt(pdfPath, password)
                                PdfEncryptActivity.startActivity(this@PdfToolActivity, pdfPath)
                                it.dismiss()
                            }
                        }
                        addAction(
                            resources.getString(R.string.common_cancel),
                            ActionType.NEGATIVE
                        ) { it.dismiss() }
                        create().show()
                        // Bring up the keyboard for the password field once the dialog is shown
                        passwordView.postDelayed({
                            passwordView.requestFocus()
                            val inputManager = passwordView.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.showSoftInput(passwordView, InputMethodManager.SHOW_IMPLICIT)
                        }, 250)
                    }
                }
            }
            // Image conversion is handed to ToolHelper with the same path, and document conversion
            // below goes to DocConvertUtil.
            ToolType.ImageConvert -> {
                ToolHelper.startImageConvert(this, pdfPath)
            }
            ToolType.DocConvert -> {
                DocConvertUtil.startDocConvert(this, pdfPath)
            }
            else -> {}
        }
    }
}
