/*
 * Handles the buttons of the conversion result screen, with target the PdfConvertResultActivity.
 * Id 0 opens the converted file and closes the screen, id 1 shares the file at getFilePath, and id
 * 2 copies the shown converted name to the clipboard and confirms with a toast. Any other id
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.core.common.ToastUtil;
import app.util.FileOpener;
import app.util2.ClipboardUtil;
import com.cydafen.pdfscan.funclist.common.GCoreWrapper;
import com.health666.converter.R;
import com.cydafen.pdfscan.databinding.PdfConvertResultActivityBinding;
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfConvertResultClickListener implements View.OnClickListener {
    // Selects which of the result page's buttons this listener handles.
    public final int actionId;
    public final Object target;

    public PdfConvertResultClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i != 0) {
            if (i == 1) {
                GCoreWrapper.get().getShareWrapper().shareFile((PdfConvertResultActivity) this.target, ((PdfConvertResultActivity) this.target).getFilePath(), 0);
            } else if (i == 2) {
                PdfConvertResultActivityBinding binding = ((PdfConvertResultActivity) this.target).getBinding();
                // A null binding means it was never set, and the click throws the lateinit
                // exception instead of copying.
                if (binding != null) {
                    TextView textView = binding.txtConvertedName;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.txtConvertedName");
                    CharSequence text = textView.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.txtConvertedName.text");
                    // The copied text is whatever the name view shows at click time, not a value
                    // read from the file path.
                    ClipboardUtil.copy(text);
                    ToastUtil.show(R.string.copy_2_clipboard);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // The file is opened with the activity as context, then the result screen is finished.
            FileOpener.INSTANCE.openPath((PdfConvertResultActivity) this.target, ((PdfConvertResultActivity) this.target).getFilePath());
            ((PdfConvertResultActivity) this.target).finish();
        }
    }
}
