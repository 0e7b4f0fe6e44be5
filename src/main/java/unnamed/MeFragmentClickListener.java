/*
 * Click handler for the Me tab's VIP entries. Both ids start the payment flow from the fragment's
 * context and report an analytics event: id 0 uses the source tag me_open and id 1 uses
 * me_renewal. Other ids throw.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cydafen.pdfscan.funclist.tabme.MeFragment;

import app.stats.EventReporter;
import vippay.ui.PayNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class MeFragmentClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        Context requireContext;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here before any navigation.
                requireContext = ((MeFragment) this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                PayNavigator.start(requireContext, "me_renewal");
                EventReporter.report("续费Vip");
            } else {
                throw null;
            }
        } else {
            requireContext = ((MeFragment) this.owner).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            PayNavigator.start(requireContext, "me_open");
            EventReporter.report("开启Vip");
        }
    }

    public MeFragmentClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
