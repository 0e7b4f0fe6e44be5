/*
 * Forwards a dialog button click to the HumanVipDlgView.ActionListener held as target, with
 * actionId picking the callback: 0 calls onConfirm, 1 calls onCancel and 2 calls close.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.funclist.docconvert.convertpage.HumanVipDlgView;

public final class HumanVipDialogClickListener implements View.OnClickListener {
    // Selects which of the dialog's buttons this listener handles.
    public final int actionId;
    public final Object target;

    public HumanVipDialogClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i == 0) {
            ((HumanVipDlgView.ActionListener) this.target).onConfirm();
        } else if (i == 1) {
            ((HumanVipDlgView.ActionListener) this.target).onCancel();
        } else if (i == 2) {
            ((HumanVipDlgView.ActionListener) this.target).close();
        } else {
            // Any other id throws a NullPointerException.
            throw null;
        }
    }
}
