/*
 * Observes Boolean LiveData values for PDFActivity, with actionId picking which one. For id 0 the
 * value means preview mode: true hides the app bar and slides the bottom bar out, false brings
 * both back. For id 1 a true value loads the PDF at the view model's file path, and false does
 * nothing.
 */
package unnamed;

import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.pdf.PDFActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfPreviewObserver<T> implements Observer {
    // Selects which LiveData change this observer handles.
    public final int actionId;
    public final Object target;

    public PdfPreviewObserver(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.actionId;
        if (i == 0) {
            Boolean isPreview = (Boolean) obj;
            ((PDFActivity) this.target).getViewBinding().appBar.setVisibility(isPreview.booleanValue() ? 8 : 0);
            Intrinsics.checkNotNullExpressionValue(isPreview, "isPreview");
            if (isPreview.booleanValue()) {
                PDFActivity activity = (PDFActivity) this.target;
                LinearLayout bottomBar = activity.getViewBinding().pdfBottomBar;
                Intrinsics.checkNotNullExpressionValue(bottomBar, "viewBinding.pdfBottomBar");
                // The dismiss animation only runs when the bar is visible, so a repeated true
                // value does not replay it; the bar ends up hidden either way.
                if (bottomBar.getVisibility() == 0) {
                    activity.getViewBinding().pdfBottomBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.common_bottom_bar_dismiss));
                }
                LinearLayout hiddenBar = activity.getViewBinding().pdfBottomBar;
                Intrinsics.checkNotNullExpressionValue(hiddenBar, "viewBinding.pdfBottomBar");
                hiddenBar.setVisibility(8);
                return;
            }
            PDFActivity activity = (PDFActivity) this.target;
            LinearLayout bottomBar = activity.getViewBinding().pdfBottomBar;
            Intrinsics.checkNotNullExpressionValue(bottomBar, "viewBinding.pdfBottomBar");
            // Mirror case: the appear animation runs only when the bar was hidden, for example
            // when leaving preview, and the bar is then made visible.
            if (bottomBar.getVisibility() != 0) {
                activity.getViewBinding().pdfBottomBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.common_bottom_bar_appear));
            }
            LinearLayout shownBar = activity.getViewBinding().pdfBottomBar;
            Intrinsics.checkNotNullExpressionValue(shownBar, "viewBinding.pdfBottomBar");
            shownBar.setVisibility(0);
        } else if (i == 1) {
            Boolean isOpen = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(isOpen, "isOpen");
            if (isOpen.booleanValue()) {
                PDFActivity activity = (PDFActivity) this.target;
                String path = activity.getViewModel().getFilePath();
                // The view model's file path must be set before the open flag turns true, or
                // checkNotNull throws here.
                Intrinsics.checkNotNull((Object) path);
                activity.loadPdf(path, 0);
            }
        } else {
            // Any id other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
