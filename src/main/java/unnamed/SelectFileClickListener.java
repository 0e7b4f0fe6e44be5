/*
 * Click handler for the file picker's toolbar, chosen by id. Id 0 passes the clicked view to
 * showMenu, id 1 opens the search, id 2 closes it, and id 3 clears the search text. Other ids
 * throw.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFileClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    EditText edittextSearch = ((SelectFileActivity) this.owner).getViewBinding().searchEdit;
                    Intrinsics.checkNotNullExpressionValue(edittextSearch, "viewBinding.edittextSearch");
                    // This only empties the field's text; closing the search is the separate id 2
                    // action.
                    edittextSearch.getText().clear();
                } else {
                    ((SelectFileActivity) this.owner).closeSearch();
                }
            } else {
                ((SelectFileActivity) this.owner).openSearch();
            }
        } else {
            SelectFileActivity selectFileActivity = (SelectFileActivity) this.owner;
            // The clicked view must be non-null, or the Kotlin check throws before showMenu runs.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            selectFileActivity.showMenu(view);
        }
    }

    public SelectFileClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
