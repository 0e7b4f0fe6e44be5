/*
 * Shows a spinner with a text beside it in a padded horizontal row, built once in the constructor.
 * The text stays hidden until setMessage gives it content, and setProgress does so only when
 * showProgress is set. setCancelable is overridden to remember the flag, which getCancelable and
 * getCanCancel then report.
 */
package com.cydafen.commonlib.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydafen.commonlib.util.DensityUtil;

/** A spinner with an optional message; with showProgress set, setProgress shows the percentage. Not cancellable by default. */
public class LoadingDialog extends CommonDialog {
    public boolean showProgress;
    private boolean cancelable;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.Companion.dp2px(20f);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        setContentView(root);
        // This call goes through the override below, so the stored flag starts false.
        setCancelable(false);
    }

    public void setMessage(int resId) { setMessage(getContext().getText(resId)); }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /** May be called from any thread. */
    public void setProgress(int percent) {
        // The text is set on the view's thread via post. With showProgress set, 42 becomes "42%";
        // otherwise the call does nothing.
        if (showProgress) messageView.post(() -> setMessage(percent + "%"));
    }

    public boolean getCancelable() { return cancelable; }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    public boolean getCanCancel() { return cancelable; }

    public void setCanCancel(boolean flag) { setCancelable(flag); }
}
