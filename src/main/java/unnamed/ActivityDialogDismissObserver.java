/*
 * LiveData observer bound to a BaseBindingActivity whose behaviour is picked by id. Id 0 dismisses
 * the activity's second loading dialog when one exists. Id 1 treats the emitted value as Void and
 * triggers back navigation. Any other id throws a NullPointerException on the first emission.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity;

public final class ActivityDialogDismissObserver implements Observer<Object> {
    public final int id;

    public final Object owner;

    @Override
    public final void onChanged(Object object) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                object = (Void)object;
                ((BaseBindingActivity) this.owner).onBackPressed();
            } else {
                throw null;
            }
        } else {
            Dialog dialog = ((BaseBindingActivity) this.owner).getLoadingDialog2();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public ActivityDialogDismissObserver(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
