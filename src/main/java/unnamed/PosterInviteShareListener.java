/*
 * Shares the invite poster held by a PosterInviteDialog, the target, to a destination chosen by
 * actionId. Ids 0 and 1 send it as an image through WXApi to Friend or Moment, id 2 sends it
 * through the QQ share action, and id 3 opens the generic file share. Each branch reports an event
 * under the same dialog name after starting the share, and any other id throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.shareaction.FileListShareAction;
import app.stats.EventReporter;
import com.cydafen.pdfscan.funclist.invitevip.dialog.PosterInviteDialog;
import com.cydafen.pdfscan.funclist.share.action.ArchiveShare2QQ;
import com.cydafen.wxapi.WXApi;
import com.cydafen.wxapi.model.WxMode;
import com.cydafen.wxapi.share.WXShareTo;
import com.cydafen.wxapi.share.WXShareType;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class PosterInviteShareListener implements View.OnClickListener {
    // Selects which share target this listener handles.
    public final int actionId;
    public final Object target;

    public PosterInviteShareListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        String empty = "";
        // Event category shared by all four branches; only the action label differs between them.
        String dialogName = "分享海报弹窗";
        if (i == 0) {
            // Only the image is filled in. Both text arguments are empty strings.
            WxMode content = new WxMode(empty, empty);
            // posterData is read at click time, so the dialog must have it set before a share
            // button is tapped.
            content.setImage(((PosterInviteDialog) this.target).posterData);
            WXApi.getInstance().share(WXShareType.IMAGE, WXShareTo.Friend, content);
            EventReporter.report(dialogName, "分享微信");
        } else if (i == 1) {
            WxMode content = new WxMode(empty, empty);
            content.setImage(((PosterInviteDialog) this.target).posterData);
            WXApi.getInstance().share(WXShareType.IMAGE, WXShareTo.Moment, content);
            EventReporter.report(dialogName, "分享朋友圈");
        } else if (i == 2) {
            ArchiveShare2QQ shareToQQ = new ArchiveShare2QQ();
            Context context = ((PosterInviteDialog) this.target).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            shareToQQ.shareSingle(context, ((PosterInviteDialog) this.target).posterData);
            EventReporter.report(dialogName, "分享QQ好友");
        } else if (i == 3) {
            // The generic share takes the poster wrapped in a one-element list, while the QQ
            // action receives it directly.
            FileListShareAction moreShare = new FileListShareAction(0);
            Context context = ((PosterInviteDialog) this.target).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            moreShare.shareFiles(context, Collections.singletonList(((PosterInviteDialog) this.target).posterData));
            EventReporter.report(dialogName, "更多分享");
        } else {
            throw null;
        }
    }
}
