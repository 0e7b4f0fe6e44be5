/*
 * Click listener with two shared instances that both start the scan activity from the clicked
 * view's context, so it holds no owner reference. Ids 0 and 1 run the same steps, and any other id
 * throws when clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cydafen.pdfscan.funclist.tabscan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActivityClickListener implements View.OnClickListener {
    public static final ScanActivityClickListener startInstance = new ScanActivityClickListener(0);
    public static final ScanActivityClickListener scanInstance = new ScanActivityClickListener(1);

    public final int id;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ScanActivity.Companion companion = ScanActivity.Companion;
                // The Kotlin null checks throw a NullPointerException before startActivity if the
                // view or its context is null.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                companion.startActivity(context);
            } else {
                throw null;
            }
        } else {
            ScanActivity.Companion companion2 = ScanActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "it.context");
            companion2.startActivity(context2);
        }
    }

    public ScanActivityClickListener(int i) {
        super();
        this.id = i;
    }
}
