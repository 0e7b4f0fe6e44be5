/*
 * Handles taps on the two payment method options of the pay screen, with target the ActivityPay:
 * id 0 is the wx option and id 1 the zfb option. A tap on an enabled option sets its own check
 * flag in the view model to true and the other to false, so at most one is checked afterwards.
 * Tapping an option that is already checked also clicks the activate button, so a second tap
 * starts payment. Every tap reports an analytics event, whether or not the option is enabled.
 */
package unnamed;

import android.view.View;

import app.stats.EventReporter;
import com.cydafen.pdfscan.databinding.ActivityPayBinding;
import com.cydafen.pdfscan.funclist.vippay.ActivityPay;

import kotlin.jvm.internal.Intrinsics;

public final class PayMethodClickListener implements View.OnClickListener {
    // Selects which payment method this listener handles.
    public final int actionId;
    /**
     * The ActivityPay whose binding and view model are read on each click.
     */
    public final Object target;

    public PayMethodClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i != 0) {
            if (i == 1) {
                ActivityPay activityPay = (ActivityPay) this.target;
                ActivityPayBinding binding = activityPay.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding.payZfb.isEnabled()) {
                    // Tapping the already selected method starts the payment.
                    if (Intrinsics.areEqual((Object) activityPay.getViewModel().zfbPayChecked.getValue(), (Object) true)) {
                        ActivityPayBinding currentBinding = activityPay.binding;
                        if (currentBinding != null) {
                            currentBinding.payActivateButton.performClick();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The check above reads the flag before it is set, so the first tap only
                    // selects the option and a repeated tap also clicks the activate button.
                    activityPay.getViewModel().wxPayChecked.setValue(false);
                    activityPay.getViewModel().zfbPayChecked.setValue(true);
                }
                EventReporter.report("支付页面", "支付宝支付");
            } else {
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            ActivityPay activityPay = (ActivityPay) this.target;
            ActivityPayBinding binding = activityPay.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (binding.wxLayout.isEnabled()) {
                // Same rule as the zfb branch: a tap on the already checked wx option clicks the
                // activate button before the flags are set again.
                if (Intrinsics.areEqual((Object) activityPay.getViewModel().wxPayChecked.getValue(), (Object) true)) {
                    ActivityPayBinding currentBinding = activityPay.binding;
                    if (currentBinding != null) {
                        currentBinding.payActivateButton.performClick();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                activityPay.getViewModel().wxPayChecked.setValue(true);
                activityPay.getViewModel().zfbPayChecked.setValue(false);
            }
            EventReporter.report("支付页面", "微信支付");
        }
    }
}
