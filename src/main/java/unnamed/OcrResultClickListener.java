/*
 * Click handler that switches the OCR result fragment's tab: id 0 selects tab 0 and id 1 selects
 * tab 1. Any other id throws on click.
 */
package unnamed;

import android.view.View;

import com.cydafen.mlkit.ocr.resultpage.OcrResultFragment;

public final class OcrResultClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            OcrResultFragment ocrResultFragment;
            if (i == 1) {
                ocrResultFragment = (OcrResultFragment) this.owner;
                ocrResultFragment.changeTab(1);
            } else {
                throw null;
            }
        } else {
            ((OcrResultFragment) this.owner).changeTab(0);
        }
    }

    public OcrResultClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
