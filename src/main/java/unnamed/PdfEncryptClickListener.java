/*
 * Handles the buttons of the PDF encrypt screen, with target the PdfEncryptActivity: id 0 closes
 * it, id 1 shares the PDF at the view model's pdfPath, and id 2 opens that PDF in the PDF screen.
 * Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.util.ShareWrapper;
import com.cydafen.pdfscan.funclist.common.GCoreWrapper;
import com.cydafen.pdfscan.funclist.pdf.PDFActivity;
import com.cydafen.pdfscan.funclist.pdf.PdfEncryptActivity;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfEncryptVM;

public final class PdfEncryptClickListener implements View.OnClickListener {
    // Selects which of the page's buttons this listener handles.
    public final int actionId;
    public final Object target;

    public PdfEncryptClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        // Fallback for both the share and open branches: when pdfPath is null they receive this
        // empty string rather than null.
        String path = "";
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                PDFActivity.Companion companion = PDFActivity.Companion;
                PdfEncryptActivity pdfEncryptActivity = (PdfEncryptActivity) this.target;
                String pdfPath = pdfEncryptActivity.getViewModel().pdfPath;
                if (pdfPath != null) {
                    path = pdfPath;
                }
                // The PDF is opened with false as the third argument and the encrypt screen stays
                // open underneath.
                companion.openPdf(pdfEncryptActivity, path, false);
                return;
            }
            ShareWrapper shareWrapper = GCoreWrapper.get().getShareWrapper();
            PdfEncryptActivity pdfEncryptActivity = (PdfEncryptActivity) this.target;
            String pdfPath = pdfEncryptActivity.getViewModel().pdfPath;
            if (pdfPath != null) {
                path = pdfPath;
            }
            shareWrapper.shareFile(pdfEncryptActivity, path, 0);
            return;
        }
        ((PdfEncryptActivity) this.target).finish();
    }
}
