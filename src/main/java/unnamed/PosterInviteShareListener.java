package unnamed;

import android.content.Context;
import android.view.View;

import app.shareaction.MoreShareAction;
import app.stats.EventReporter;
import app.wxshare.WXShareContent;
import com.cydafen.pdfscan.funclist.invitevip.dialog.PosterInviteDialog;
import com.cydafen.pdfscan.funclist.share.action.ArchiveShare2QQ;
import com.cydafen.wxapi.WXApi;
import com.cydafen.wxapi.share.WXShareTo;
import com.cydafen.wxapi.share.WXShareType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ids 0 to 3 send the poster of the target PosterInviteDialog to WeChat friends, WeChat Moments,
 * QQ friends or the more-share action.
 */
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
        String dialogName = "分享海报弹窗";
        if (i == 0) {
            // Only imageData is filled in. Both text arguments are empty strings.
            WXShareContent content = new WXShareContent(empty, empty);
            content.imageData = ((PosterInviteDialog) this.target).posterData;
            WXApi.share(WXApi.getApi(), WXShareType.IMAGE, WXShareTo.Friend, content, null, 8);
            // Each branch reports the click under the same dialog name after the share call, so a
            // share call that throws skips the report.
            EventReporter.report(dialogName, "分享微信");
        } else if (i == 1) {
            WXShareContent content = new WXShareContent(empty, empty);
            content.imageData = ((PosterInviteDialog) this.target).posterData;
            WXApi.share(WXApi.getApi(), WXShareType.IMAGE, WXShareTo.Moment, content, null, 8);
            EventReporter.report(dialogName, "分享朋友圈");
        } else if (i == 2) {
            ArchiveShare2QQ shareToQQ = new ArchiveShare2QQ();
            Context context = ((PosterInviteDialog) this.target).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            shareToQQ.shareSingle(context, ((PosterInviteDialog) this.target).posterData);
            EventReporter.report(dialogName, "分享QQ好友");
        } else if (i == 3) {
            MoreShareAction moreShare = new MoreShareAction();
            Context context = ((PosterInviteDialog) this.target).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            moreShare.share(context, ((PosterInviteDialog) this.target).posterData);
            EventReporter.report(dialogName, "更多分享");
        } else {
            // Other ids throw NullPointerException.
            throw null;
        }
    }
}
