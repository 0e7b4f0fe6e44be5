/*
 * Routes clicks on the screenshot OCR screen to an ActivityScreenshotOcr2 owner, one action per
 * id. Copy and share reuse the OCR result dialog's own listeners: a new one is built per click and
 * given the clicked view, so nothing happens while no result dialog exists. Dismissing the guide
 * hides both guide views and resets the crop area.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydafen.commonlib.ui.widget.CropView;
import com.cydafen.pdfscan.funclist.screenshotocr.ActivityScreenshotOcr2;

import kotlin.jvm.internal.Intrinsics;
import lib.app.mlkit.ui.result.CopyTextClickListener;
import lib.app.mlkit.ui.result.OcrResultDialog;
import lib.app.mlkit.ui.result.ShareTextClickListener;

/**
 * Screenshot OCR actions. Id 0 dismisses the guide, 1 starts OCR, 2 copies, 3 shares the text of the last result and
 * 4 finishes; other ids throw.
 */
public final class ScreenshotOcrClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            ((ActivityScreenshotOcr2) this.owner).finish();
                        } else {
                            throw null;
                        }
                    } else {
                        OcrResultDialog dialog = ((ActivityScreenshotOcr2) this.owner).getResultDialog();
                        // A new share listener wraps the dialog for this one click and receives
                        // the same view. A null dialog makes the click a no-op, as it does for
                        // copy below.
                        if (dialog != null) new ShareTextClickListener(dialog).onClick(view);
                    }
                } else {
                    OcrResultDialog dialog = ((ActivityScreenshotOcr2) this.owner).getResultDialog();
                    if (dialog != null) new CopyTextClickListener(dialog).onClick(view);
                }
            } else {
                ActivityScreenshotOcr2.Companion.immediatelyOcrFrom((ActivityScreenshotOcr2) this.owner);
            }
        } else {
            TextView textView = ((ActivityScreenshotOcr2) this.owner).getBinding().screenshotFullscreen;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.screenshotFullscreen");
            // 8 is View.GONE, so the hidden views also take no layout space.
            textView.setVisibility(8);
            RelativeLayout relativeLayout = ((ActivityScreenshotOcr2) this.owner).getBinding().screenshotGuideRoot;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.screenshotGuideRoot");
            relativeLayout.setVisibility(8);
            CropView cropView = ((ActivityScreenshotOcr2) this.owner).getBinding().cropView;
            // The crop rect is reset to the view's default rect and a redraw is requested. The
            // crop listener is then called with cropRect, so its observer sees the reset area.
            cropView.setCropRect(cropView.defaultRect);
            cropView.invalidate();
            cropView.listener.onCropChanged(cropView.cropRect);
        }
    }

    public ScreenshotOcrClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
