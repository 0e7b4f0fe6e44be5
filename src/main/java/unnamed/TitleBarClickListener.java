/*
 * owner is cast to ActivitySplicePic on every click. The menu is built anew on each click. Each
 * item's lambda captures its own index, and that index is written into pageSize when the item is
 * picked.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic;
import com.health666.converter.R;

import app.ui.popup.PopupMenu;
import kotlin.Unit;

/**
 * The splice screen's title bar: id 0 is back, id 1 opens the page-size menu, whose choice
 * (0 original, 1 A4, 2 A3) goes into the view model's pageSize.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    public TitleBarClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The cast comes before the id check, so even id 0 needs an ActivitySplicePic owner.
        ActivitySplicePic activity = (ActivitySplicePic) this.owner;
        // Ids other than 0 and 1 do nothing.
        if (this.id == 0) {
            activity.onBackPressed();
        } else if (this.id == 1) {
            PopupMenu menu = new PopupMenu();
            int[] names = {R.string.splice_pic_page_original, R.string.splice_pic_page_a4, R.string.splice_pic_page_a3};
            for (int i = 0; i < names.length; i++) {
                // This copy of i exists because a Java lambda can capture only an effectively
                // final local; item i stores page size i.
                int size = i;
                menu.addItem(names[i], v -> {
                    activity.splicePicVM.getPageSize().set(size);
                    // The item callback is a Kotlin function, so it must return Unit.
                    return Unit.INSTANCE;
                });
            }
            menu.setWidthDp(100);
            menu.showAtAnchor(view, 0, 0, 2);
        }
    }
}
