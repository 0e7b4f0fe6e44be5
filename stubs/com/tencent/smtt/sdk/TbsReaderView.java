/* Stand-in for Tencent TBS's document reader view (com.tencent.smtt.sdk.TbsReaderView: the X5 office renderer,
 * not served): it shows the opened file's name and type, and reports 5049 (shown) to its callback. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private final ReaderCallback callback;
    private String type = "";

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    public boolean preOpen(String type, boolean isPrivate) {
        this.type = type == null ? "" : type.toLowerCase();
        return TYPES.contains(this.type);
    }

    /**
     * Shows only the file's name and the type given to preOpen in a centred label, where Tencent's
     * TbsReaderView renders the document itself.
     */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(file.getName() + "\n" + type.toUpperCase());
        removeAllViews();
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (callback != null) callback.onCallBackAction(5049, null, null);
    }

    public void onSizeChanged(int width, int height) {
    }

    public void onStop() {
        removeAllViews();
    }
}
