/*
 * Dispatches clicks on the document convert page by actionId against the ConvertPageActivity held
 * as target. Ids 0 and 4 both close the page, id 1 opens the conversion record list, and ids 2 and
 * 3 both show the human convert dialog.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.funclist.docconvert.convertpage.ConvertPageActivity;
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity;

public final class ConvertPageClickListener implements View.OnClickListener {
    // Selects which of the page's buttons this listener handles.
    public final int actionId;
    /**
     * Held as Object and cast to ConvertPageActivity on every click.
     */
    public final Object target;

    public ConvertPageClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Ids outside 0 to 4 throw a NullPointerException; the early returns
                            // keep each valid id to exactly one action.
                            throw null;
                        }
                        ((ConvertPageActivity) this.target).finish();
                        return;
                    }
                    ((ConvertPageActivity) this.target).showHumanConvertDlg();
                    return;
                }
                ((ConvertPageActivity) this.target).showHumanConvertDlg();
                return;
            }
            RecordActivity.Companion.startActivity((ConvertPageActivity) this.target);
            return;
        }
        ((ConvertPageActivity) this.target).finish();
    }
}
