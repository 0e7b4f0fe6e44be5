package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity;
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment;
import com.cydafen.pdfscan.funclist.invitevip.invitehome.share.ShareDataFactory;
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVMShare2Moment;

/**
 * The target must be an InviteFragment. Ids 0 to 6 are its controls: share now, share link,
 * invite record, the exchange code, the exchange tip, the copy button and the rules.
 */
public final class IndexedClickListener implements View.OnClickListener {
    // Selects which of the invite screen's controls this listener handles.
    public final int actionId;
    public final Object target;

    public IndexedClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        InviteFragment fragment = (InviteFragment) this.target;
        int i = this.actionId;
        if (i == 0) {
            // The poster with the invite QR code goes to WeChat Moments.
            Bitmap qrCode = fragment.getViewModel().getQrCodeBitmap();
            if (fragment.requireLogin() && qrCode != null) {
                new ShareDataFactory().createWxMomentData(qrCode, new InviteVMShare2Moment(fragment.getViewModel()));
            }
        } else if (i == 1) {
            if (fragment.requireLogin()) {
                fragment.shareLink();
            }
        } else if (i == 2) {
            fragment.showInviteRecord();
        } else if (i == 6) {
            fragment.showRules();
        } else if (i == 3) {
            // The invite code's QR poster, with its share buttons.
            if (fragment.requireLogin()) {
                fragment.showPoster();
            }
        } else if (i == 5) {
            if (fragment.requireLogin()) {
                fragment.copyExchangeCode();
            }
        } else if (i == 4) {
            if (fragment.requireLogin()) {
                ExchangeVipActivity.ExchangeVipCompanion.startActivity(fragment.requireActivity());
            }
        }
    }
}
