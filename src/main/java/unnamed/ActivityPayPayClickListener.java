/*
 * Both ids route the click to the pay activity's activate button, so the purchase flow lives in
 * that button's handler, and then log an analytics event. Id 0 and id 1 differ only in the event's
 * second label; other ids throw.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.databinding.ActivityPayBinding;
import com.cydafen.pdfscan.funclist.vippay.ActivityPay;

import app.stats.EventReporter;

public final class ActivityPayPayClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ActivityPayBinding binding = ((ActivityPay) this.owner).binding;
                // performClick runs the activate button's own listener synchronously, so that
                // handler finishes before the event below is reported.
                binding.payActivateButton.performClick();
                EventReporter.onEvent("支付页面", "立即续费");
            } else {
                throw null;
            }
        } else {
            ActivityPayBinding binding = ((ActivityPay) this.owner).binding;
            binding.payActivateButton.performClick();
            EventReporter.onEvent("支付页面", "立即购买");
        }
    }

    public ActivityPayPayClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
