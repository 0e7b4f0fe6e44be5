/*
 * Routes a click on the about screen to one of three actions, chosen by actionId, against the
 * ActivityAbout held as target. Id 0 closes the screen. Id 1 opens the user agreement URL in
 * WebJSActivity, and id 2 opens the privacy policy URL there, each titled with its localized
 * string.
 */
package unnamed;

import android.view.View;

import app.agreement.WebUrls;
import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout;
import com.cydafen.pdfscan.funclist.webview.WebJSActivity;

public final class AboutPageClickListener implements View.OnClickListener {
    // Selects which of the about page's buttons this listener handles.
    public final int actionId;
    /**
     * The ActivityAbout every action runs on; it is held as Object and cast on each click, so a
     * target of any other type fails with ClassCastException at click time.
     */
    public final Object target;

    public AboutPageClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i != 0) {
            if (i == 1) {
                WebJSActivity.Companion.startWebActivity((ActivityAbout) this.target, WebUrls.INSTANCE.getUserAgreementUrl(), ((ActivityAbout) this.target).getString(R.string.user_agreement));
            } else if (i == 2) {
                WebJSActivity.Companion.startWebActivity((ActivityAbout) this.target, WebUrls.INSTANCE.getPrivacyPolicyUrl(), ((ActivityAbout) this.target).getString(R.string.privacy_policy));
            } else {
                // Any id other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            ((ActivityAbout) this.target).finish();
        }
    }
}
