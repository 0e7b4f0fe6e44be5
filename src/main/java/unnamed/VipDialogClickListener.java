package unnamed;

import android.view.View;

import app.agreement.WebUrls;
import com.health666.converter.R;
import com.cydafen.cloudinterface.user.UserBehavior;
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView;
import com.cydafen.pdfscan.funclist.webview.WebJSActivity;

/**
 * The target must be a VipDlgContentView. Ids 0 and 1 (the negative button and the close button)
 * close the sheet, id 2 opens the membership help page and id 3 restores the purchase by loading
 * the account's VIP state again.
 */
public final class VipDialogClickListener implements View.OnClickListener {
    // Selects which of the sheet's buttons this listener handles.
    public final int actionId;
    public final Object target;

    public VipDialogClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        VipDlgContentView content = (VipDlgContentView) this.target;
        int i = this.actionId;
        if (i == 0 || i == 1) {
            if (content.getCallBack() != null) {
                content.getCallBack().close();
            }
        } else if (i == 2) {
            WebJSActivity.Companion.startWebActivity(content.getContext(), WebUrls.INSTANCE.getVipUrl(), content.getContext().getString(R.string.vip_service_agreement));
        } else if (i == 3) {
            UserBehavior.getInstance().loadUserInfo(null);
        } else {
            // Other ids throw NullPointerException.
            throw null;
        }
    }
}
