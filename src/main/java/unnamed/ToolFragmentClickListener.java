/*
 * Click handler for the tools tab: id 0 opens the conversion record through ToolFragment, id 1
 * starts the payment flow with the tool_icon source tag, and other ids throw.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cydafen.pdfscan.funclist.tabpdftool.ToolFragment;

import vippay.ui.PayNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ToolFragmentClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        Context requireContext;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // requireContext throws when the fragment is detached, so the pay flow starts only
                // from an attached fragment.
                requireContext = ((ToolFragment) this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                PayNavigator.start(requireContext, "tool_icon");
            } else {
                throw null;
            }
        } else {
            ToolFragment.openConvertRecord((ToolFragment) this.owner);
        }
    }

    public ToolFragmentClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
