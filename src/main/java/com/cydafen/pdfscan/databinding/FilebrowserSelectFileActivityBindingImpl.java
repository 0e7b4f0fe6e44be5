/*
 * Drives the file selection screen from a SelectFileVM, where the only bound state is the confirm
 * button's enabled flag, which is on only while the model's observable fileList holds more than
 * one item. The list is watched in slot 0, so adding or removing items reaches onListChanged,
 * which sets a dirty bit. setViewModel and invalidateAll set their own bits. executeBindings reads
 * and clears the bits under a lock before recomputing the flag.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean;
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileVM;

public class FilebrowserSelectFileActivityBindingImpl extends FilebrowserSelectFileActivityBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to indices 2 to 15; index 0 is the root and index 1 is the confirm button, so
        // mapBindings gets 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.icon_search, 3);
        sViewsWithIds.put(R.id.icon_more, 4);
        sViewsWithIds.put(R.id.layout_search, 5);
        sViewsWithIds.put(R.id.search_exit, 6);
        sViewsWithIds.put(R.id.edittext_search, 7);
        sViewsWithIds.put(R.id.clear_search_text, 8);
        sViewsWithIds.put(R.id.tv_pdf_merge_root, 9);
        sViewsWithIds.put(R.id.select_list, 10);
        sViewsWithIds.put(R.id.file_list_container, 11);
        sViewsWithIds.put(R.id.tv_pdf_merge_list_empty, 12);
        sViewsWithIds.put(R.id.v_diveder, 13);
        sViewsWithIds.put(R.id.empty_view, 14);
        sViewsWithIds.put(R.id.file_list_recyclerview, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FilebrowserSelectFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FilebrowserSelectFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for fileList.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.cydafen.commonlib.ui.widget.EmptyView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[4]
            , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.cydafen.commonlib.ui.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate bit; it lies in mask 0x7, so the first pass sets the
                // button state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only accepted variable id; any other returns false.
        if (13 == variableId) {
            setViewModel((SelectFileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectFileVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces a re-read of fileList, so a new model's list replaces the old one in
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    public final boolean onListChanged(int fieldId) {
        // Only id 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind;
        // other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFileListSize = 0;
        boolean viewModelFileListSize1 = false;
        com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileVM viewModel = mViewModel;
        ObservableArrayList<FileItemBean> viewModelFileList = null;

        // All three bits fall in 0x7, so any change rereads the list and recomputes the flag.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fileList
                    viewModelFileList = viewModel.fileList;
                }
                // Re-registering on each pass keeps slot 0 on the current model's list; a null
                // list leaves nothing to watch.
                updateRegistration(0, viewModelFileList);


                // read viewModel.fileList.size()
                viewModelFileListSize = viewModelFileList != null ? viewModelFileList.size() : 0;


                // read viewModel.fileList.size() > 1
                viewModelFileListSize1 = viewModelFileListSize > 1;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.confirmButton.setEnabled(viewModelFileListSize1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
