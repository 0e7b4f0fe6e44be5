/*
 * Click handler for the picture preview: id 0 goes back, id 1 shares the activity's file list, and
 * other ids throw.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.funclist.common.GCoreWrapper;
import com.cydafen.pdfscan.funclist.multiedit.picpreview.ActivityPicPreview;

import java.util.ArrayList;

public final class PicPreviewClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ArrayList fileList = ((ActivityPicPreview) this.owner).getFileList();
                // A null or empty file list makes the share click do nothing. Otherwise the whole
                // list is shared, with 3 passed to shareFiles where MultiEditClickListener passes
                // 2.
                if (fileList != null && !fileList.isEmpty()) {
                    GCoreWrapper gCoreWrapper = GCoreWrapper.Companion;
                    GCoreWrapper.getInstance().getShareWrapper().shareFiles((ActivityPicPreview) this.owner, fileList, 3);
                }
            } else {
                throw null;
            }
        } else {
            ((ActivityPicPreview) this.owner).onBackPressed();
        }
    }

    public PicPreviewClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
