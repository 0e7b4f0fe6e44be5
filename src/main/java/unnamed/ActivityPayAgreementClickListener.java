/*
 * Click handler for the pay screen, chosen by id. Id 0 closes the screen: directly when
 * getPaySpecifiedBlock is true, otherwise only from the share guide dialog's callback. Id 1 opens
 * the VIP service agreement in the web activity. Other ids throw.
 */
package unnamed;

import android.view.View;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.vippay.ActivityPay;
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper;
import com.cydafen.pdfscan.funclist.webview.WebJSActivity;

import app.agreement.WebUrls;
import app.util2.AppUtil.AppConfig;

import kotlin.Unit;

public final class ActivityPayAgreementClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // The page title is the app name immediately followed by the localized agreement
                // label, with no separator between them.
                String title = AppConfig.getAppName() + ((ActivityPay) this.owner).getString(R.string.vip_service_agreement);
                String vipUrl = WebUrls.INSTANCE.getVipUrl();
                WebJSActivity.Companion.startWebActivity((ActivityPay) this.owner, vipUrl, title);
            } else {
                throw null;
            }
        } else if (((ActivityPay) this.owner).getPaySpecifiedBlock()) {
            ((ActivityPay) this.owner).finish();
        } else {
            ActivityPay activityPay = (ActivityPay) this.owner;
            // finish is deferred to the dialog callback, so the pay screen stays open while the
            // guide is shown; the callback's argument is ignored.
            CommVipDialogHelper.showShareGuideDlg(activityPay, shared -> {
                activityPay.finish();
                return Unit.INSTANCE;
            });
        }
    }

    public ActivityPayAgreementClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
