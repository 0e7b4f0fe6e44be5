package app.tools.scan.features.pdf.preview

import app.base.main.func.convert.scaledialog.listener.ResultListener
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPreviewVM
import g.a.a.a.p.pdf.PDFResult

/** Hands the rendered pages of the preview to its view model. */
class PreviewLoadCallback(private val vm: PdfPreviewVM) : ResultListener<List<String>> {
    override fun onResult(result: PDFResult<List<String>>) {
        if (result.isSuccess) vm.pages.value = result.data
        vm.loadState.value = if (result.isSuccess) PdfPreviewVM.LoadState.SUCCESS else PdfPreviewVM.LoadState.FAIL
    }
}
