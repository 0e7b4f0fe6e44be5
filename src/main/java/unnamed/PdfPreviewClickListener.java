package unnamed;

import android.content.Intent;
import android.view.View;

import com.cydafen.pdfscan.funclist.pdf.PdfPreViewActivity;
import com.cydafen.pdfscan.funclist.pdf.PdfToolActivity;

/**
 * The preview's title bar. Id 0 closes it, id 1 opens the PDF tools for the previewed file.
 */
public final class PdfPreviewClickListener implements View.OnClickListener {
    public final int id;
    public final PdfPreViewActivity activity;

    public PdfPreviewClickListener(int id, PdfPreViewActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (id == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, PdfToolActivity.class).putExtra("pdf_Path", activity.vm.getPdfPath()));
        }
    }
}
