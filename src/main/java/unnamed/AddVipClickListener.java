/*
 * Click handler for the add-VIP screen, chosen by id, that gathers uids and hands them to the
 * activity's addVip. Id 0 submits the uid text of every child row in the root layout. Id 1
 * requests info for the typed code and passes each returned uid and details to addVipItem2List. Id
 * 2 submits the logged-in user's own uid. Other ids throw.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.health666.converter.R;
import com.cydafen.cloudinterface.user.User;
import com.cydafen.cloudinterface.user.model.LoginInfo;
import com.cydafen.pdfscan.funclist.dev.ActivityAddVip;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AddVipClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                } else {
                    User defaultUser = User.getInstance();
                    LoginInfo loginInfo = defaultUser.getLoginInfo();
                    String uid;
                    // With no login info or a null uid, an empty string is submitted rather than
                    // the call being skipped, so addVip always receives a one-element list.
                    if (loginInfo == null || (uid = loginInfo.getUid()) == null) {
                        uid = "";
                    }
                    ((ActivityAddVip) this.owner).addVip(kotlin.collections.CollectionsKt.listOf(uid), null);
                }
            } else {
                EditText vipInfo = ((ActivityAddVip) this.owner).getBinding().codeInput;
                Intrinsics.checkNotNullExpressionValue(vipInfo, "binding.vipInfo");
                // i is reused as an is-empty flag, 1 for empty input and 0 otherwise, and only
                // non-empty input triggers the lookup; for example, typing a code gives 0 and
                // requests info.
                i = vipInfo.getText().toString().length() == 0 ? 1 : 0;
                if (i == 0) {
                    ActivityAddVip owner = (ActivityAddVip) this.owner;
                    owner.requestVipInfo((uid, details) -> {
                        owner.addVipItem2List(uid, details);
                        return kotlin.Unit.INSTANCE;
                    });
                }
            }
        } else {
            ActivityAddVip activity = (ActivityAddVip) this.owner;
            LinearLayout willAddVipList = activity.binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(willAddVipList, "binding.willAddVipList");
            // An empty list skips addVip entirely. Otherwise each child row must contain a
            // TextView with id uid, or the null check below throws.
            if (willAddVipList.getChildCount() > 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                LinearLayout childList = activity.binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(childList, "binding.willAddVipList");
                Iterator<View> it = ViewGroupKt.getChildren(childList).iterator();
                while (it.hasNext()) {
                    TextView uidTextView = (TextView) it.next().findViewById(R.id.uid);
                    Intrinsics.checkNotNullExpressionValue(uidTextView, "uidTextView");
                    arrayList.add(uidTextView.getText().toString());
                }
                activity.addVip(arrayList, null);
            }
        }
    }

    public AddVipClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
