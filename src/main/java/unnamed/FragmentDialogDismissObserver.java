/*
 * LiveData observer bound to a BaseBindingFragment. With id 0, each emission dismisses the
 * fragment's loading dialog if one exists. Any id other than 0 or 1 throws a NullPointerException
 * on the first emission.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingFragment;

public final class FragmentDialogDismissObserver implements Observer<Object> {
    public final int id;

    public final Object owner;

    @Override
    public final void onChanged(Object object) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                object = (Void)object;
                if (((BaseBindingFragment) this.owner) == null) {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // A null dialog is skipped, so emissions that arrive before any dialog exists do
            // nothing.
            Dialog dialog = ((BaseBindingFragment) this.owner).getLoadingDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public FragmentDialogDismissObserver(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
