/*
 * Click handler for the PDF adjust screen, chosen by id. Id 0 runs the activity's complete step,
 * id 1 toggles edit mode, id 2 removes selected items from the adapter, and id 3 finishes the
 * activity. Other ids throw.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cydafen.pdfscan.funclist.pdf.PdfAdjustActivity;
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFAdjustAdapter;

import java.util.Iterator;

import app.pdf.PdfAdjustItem;

public final class PdfAdjustClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                PDFAdjustAdapter pDFAdjustAdapter;
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    ((PdfAdjustActivity) this.owner).finish();
                } else {
                    pDFAdjustAdapter = ((PdfAdjustActivity) this.owner).adapter;
                    if (pDFAdjustAdapter != null) {
                        // Removal goes through the iterator, so items can be dropped while looping
                        // over the same list. A null adapter makes the click a no-op.
                        Iterator<PdfAdjustItem> it = pDFAdjustAdapter.items.iterator();
                        while (it.hasNext()) {
                            if (it.next().selected) {
                                it.remove();
                            }
                        }
                        // The whole list is refreshed once, after all removals.
                        pDFAdjustAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                MutableLiveData<Boolean> editMode = PdfAdjustActivity.access$getViewModelFrom((PdfAdjustActivity) this.owner).editMode;
                Boolean value = ((PdfAdjustActivity) this.owner).getViewModel().editMode.getValue();
                // The toggle reads the current value and writes its negation. An unset value
                // counts as false, so the first click turns edit mode on.
                editMode.setValue(!(value == null ? false : value));
            }
        } else {
            PdfAdjustActivity.access$complete((PdfAdjustActivity) this.owner);
        }
    }

    public PdfAdjustClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
