/*
 * Click handler for select mode in the all-PDF list, chosen by id. Id 0 leaves select mode, id 1
 * shares the selection, id 2 deletes it, and id 3 toggles select-all. Other ids throw.
 */
package unnamed;

import android.view.View;

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean;
import com.cydafen.pdfscan.funclist.tabpdf.PdfAllFragment;
import com.cydafen.pdfscan.funclist.tabpdf.adapter.CategoryDataAdapter;

import java.util.Iterator;

public final class PdfAllClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Select-all is a toggle: when every item is already selected the
                        // selection is cleared, otherwise each item is selected one by one.
                        throw null;
                    } else if (((PdfAllFragment) this.owner).adapter.isAllSelected()) {
                        ((PdfAllFragment) this.owner).adapter.clearSelection();
                    } else {
                        CategoryDataAdapter adapter = ((PdfAllFragment) this.owner).adapter;
                        Iterator<FileItemBean> it = adapter.items.iterator();
                        while (it.hasNext()) {
                            adapter.select(it.next());
                        }
                        // select is called per item and the adapter is refreshed once afterwards,
                        // so the list redraws a single time.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    PdfAllFragment.access$deleteSelected((PdfAllFragment) this.owner);
                }
            } else {
                PdfAllFragment.access$shareSelected((PdfAllFragment) this.owner);
            }
        } else {
            PdfAllFragment.access$exitSelectMode((PdfAllFragment) this.owner);
        }
    }

    public PdfAllClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
