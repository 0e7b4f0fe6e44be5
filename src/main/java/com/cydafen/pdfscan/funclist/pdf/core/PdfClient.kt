/*
 * Runs PdfUtils conversions off the calling thread and reports each outcome to a ResultListener as
 * a PDFResult. Each method keeps its outcome in local variables that the lambda passed to
 * RenameFileRequest.runInBackground writes. A callback queued through runOnMain then reads those
 * variables once the work has set them. Converting PDF to images and merging start the work at
 * once. Converting images to PDF first shows a dialog for choosing how images are scaled, and its
 * confirm lambda starts the work with those settings.
 */
package com.cydafen.pdfscan.funclist.pdf.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.itextpdf.PDFImageScale
import com.cydafen.pdfscan.databinding.ImgSelectScaletypeBinding
import app.agreement.FileSizeFormatter
import app.util2.AppUtil
import app.base.common.util.RenameFileRequest
import app.util2.file.FileCleaner
import g.a.a.a.p.pdf.PDFResult
import g.a.a.a.p.scaledialog.ScaleTypeClickListener
import app.base.main.func.convert.scaledialog.listener.ProgressListener
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.core.common.ToastUtil
import app.log.AppLog
import kotlin.jvm.internal.Ref
import unnamed.ClickHandler
import unnamed.ScaleTypeSelector
import java.io.File

class PdfClient {

    /**
     * The listener is handed to PdfUtils and is not kept by this instance.
     */
    fun setProgressListener(progressListener: ProgressListener) {
        PdfUtils.setProgressListener(progressListener)
    }

    fun convertPdfToImage(
        pdfPath: String,
        listenerOn: ResultListener<List<String>>
    ) {
        // These defaults describe a failure with no message. The background lambda overwrites them
        // before the main-thread callback reads them.
        var isSuccess = false
        var error = ""
        var errCode = 0
        var data: List<String> = mutableListOf()
        // Only an existing file starts the conversion. A blank path or a missing file reports
        // failure at once on the caller's thread and also shows a toast.
        if (pdfPath.isNotBlank() && pdfPath.isNotEmpty() && File(
                pdfPath
            ).exists()
        ) {
            RenameFileRequest.runInBackground(
                runnable = {
                    try {
                        data = PdfUtils.pdfToImages(pdfPath, null)
                        // An empty page list counts as failure even without an exception, and it
                        // leaves error empty and errCode at 0.
                        isSuccess = data.isNotEmpty()
                    } catch (e: Exception) {
                        // On an exception, error holds a localized message rather than the
                        // exception text, and errCode -1 separates a thrown failure from the 0 of
                        // an empty result.
                        error = AppUtil.getContext()
                            .getString(R.string.doc_convert_fail)
                        isSuccess = false
                        errCode = -1
                    }

                    RenameFileRequest.runOnMain(
                        runnable = {
                            listenerOn.onResult(
                                PDFResult(
                                    isSuccess,
                                    data,
                                    error,
                                    errCode
                                )
                            )
                        }
                    )
                }
            )

        } else {
            // errCode is still 0 here, so invalid input reports the same code as an empty
            // conversion.
            listenerOn.onResult(
                PDFResult(
                    false,
                    data,
                    "invalidate param!!",
                    errCode
                )
            )
            ToastUtil.show(R.string.err_internal_err)
        }
    }

    /**
     * There is no input check, so an empty or bad path list goes straight to PdfUtils.merge and
     * any exception ends up in the result.
     */
    fun pdfMerge(pdfPaths: List<String>, listener: ResultListener<String>) {
        var mergePath = ""
        var isSuccess = false
        var error = ""
        var errCode = 0
        RenameFileRequest.runInBackground(
            runnable = {
                try {
                    mergePath = PdfUtils.merge(pdfPaths)
                    // Success means only that merge returned a non-empty path. Unlike
                    // convertImageToPdf, the file itself is not checked.
                    isSuccess = mergePath.length > 0
                } catch (e: Exception) {
                    // Unlike the other conversions, the error here carries the exception's own
                    // text.
                    error = e.toString()
                    isSuccess = false
                    errCode = -1
                }

                RenameFileRequest.runOnMain(
                    runnable = {

                        listener.onResult(
                            PDFResult(
                                isSuccess,
                                mergePath,
                                error,
                                errCode
                            )
                        )

                    }
                )
            }
        )

    }

    fun convertImageToPdf(
        imgFileList: List<String>,
        pdfPath: String,
        listenerOn: ResultListener<String>,
        context: Context
    ) {

        var pdfFilePath = ""
        var isSuccess = false
        var error = ""
        var errCode = 0

        // This needs at least one image and a non-blank output path. Otherwise the listener gets a
        // failure straight away and no dialog is shown.
        if (!imgFileList.isNullOrEmpty() && !pdfPath.isBlank()) {

            // The summed size of all source images is shown in the dialog through
            // FileSizeFormatter.
            var orgImgTotalSize = 0L
            imgFileList.forEach {
                orgImgTotalSize += FileCleaner.fileSize(it)
            }

            // Cancel reports failure with errCode 0 and a fixed message. It is passed to the
            // dialog's cancel action.
            val cancel = {
                listenerOn.onResult(
                    PDFResult(
                        false,
                        "",
                        "取消",
                        0
                    )
                )
            }

            // In this method, confirm is what starts the conversion. It is called from the OK
            // button's listener, or directly by the fallback in the catch below.
            val confirm = {
                imageScaleType: PDFImageScale, compress: Boolean, quality: Int ->
                RenameFileRequest.runInBackground(
                    runnable = {

                        try {
                            // The converter receives 100 minus quality. For example, quality 80
                            // passes 20, and the fallback's quality 100 passes 0.
                            PdfUtils.imagesToPdf(imgFileList, pdfPath, imageScaleType, compress, 100 - quality)
                            pdfFilePath = pdfPath

                            // Success requires that the output file exists after the call, not
                            // just that no exception was thrown.
                            isSuccess = pdfFilePath != "" && File(pdfFilePath).exists()
                            AppLog.log(
                                "PdfClient",
                                "convertImageToPdf pdfFilePath: $pdfFilePath"
                            )
                        } catch (e: Exception) {
                            error = AppUtil.getContext().getString(R.string.doc_convert_fail)
                            isSuccess = false
                            errCode = -1
                            AppLog.log(
                                "PdfClient",
                                "convertImageToPdf $error ${e.message}"
                            )
                        }

                        RenameFileRequest.runOnMain(
                            runnable = {
                                listenerOn.onResult(
                                    PDFResult(
                                        isSuccess,
                                        pdfFilePath,
                                        error,
                                        errCode
                                    )
                                )

                            }
                        )

                    }
                )

            }

            // The view is inflated with the application context, not with the context that was
            // passed in.
            val contentBinding = ImgSelectScaletypeBinding.inflate(LayoutInflater.from(AppUtil.getContext()))
            contentBinding.autoScaleWidthRadio.isChecked = true
            // This mutable holder is shared by both selectors and the OK listener, so the mode
            // picked in the dialog is the one read at confirm. It starts as FIT_PAGE_WIDTH to
            // match the radio button checked above.
            val scaleType = Ref.ObjectRef<PDFImageScale>()
            scaleType.element = PDFImageScale.FIT_PAGE_WIDTH
            contentBinding.autoScaleWidth.setOnClickListener(ScaleTypeSelector(0, scaleType, contentBinding))
            contentBinding.autoScaleWidthAndHeight.setOnClickListener(ScaleTypeSelector(1, scaleType, contentBinding))
            contentBinding.imgTotalSizeText.text = FileSizeFormatter.format(orgImgTotalSize)

            contentBinding.compressSeekBarRoot.visibility = View.GONE

            contentBinding.compressRoot.setOnClickListener(ClickHandler(0, contentBinding))

            // If building or showing the dialog throws, the conversion still runs without user
            // input: default scale mode, compression off and quality 100.
            try {
                val dialog = CommonDialog.Builder(context)
                    .addTitle(R.string.img_scale_mode_select)
                    .setContentView(contentBinding.root)
                    .setContentCancelable(false)
                    .setTouchOutside(false)
                    .setFullScreen(true)
                    .setCancelAction(ClickHandler(1, cancel)).build().apply {
                        show()
                    }

                // The OK listener is attached after build, because it needs the dialog instance
                // together with the shared scale holder and the confirm lambda.
                contentBinding.btnOk.setOnClickListener(ScaleTypeClickListener(confirm, scaleType, contentBinding, dialog))

            } catch (e: Exception) {
                confirm.invoke(scaleType.element, false, 100)
            }

        } else {
            AppLog.log(
                "PdfClient",
                "convertImageToPdf 没有数据源图片"
            )
            // Missing input reports errCode 0 with a fixed message, the same code the cancel path
            // uses.
            listenerOn.onResult(
                PDFResult(
                    false,
                    "",
                    "没有数据源图片",
                    0
                )
            )
        }


    }


}
