/*
 * Click handler for the VIP discount banner. Ids 0 and 1 run identical steps: they start the
 * payment flow with the me_discount_banner source tag from the banner's context and report the
 * vipBuyRoot event. Other ids throw.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cydafen.pdfscan.funclist.vippay.VipDiscountBannerView;

import app.stats.EventReporter;
import vippay.ui.PayNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class VipDiscountBannerClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        Context context;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // The banner view's own context is used, so the click needs no fragment or
                // activity reference.
                context = ((VipDiscountBannerView) this.owner).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                PayNavigator.start(context, "me_discount_banner");
                EventReporter.report("vipBuyRoot");
            } else {
                throw null;
            }
        } else {
            context = ((VipDiscountBannerView) this.owner).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PayNavigator.start(context, "me_discount_banner");
            EventReporter.report("vipBuyRoot");
        }
    }

    public VipDiscountBannerClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
