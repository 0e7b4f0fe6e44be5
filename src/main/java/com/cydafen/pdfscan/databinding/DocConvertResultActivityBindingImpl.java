/*
 * Binds the conversion result screen to a ResultViewModel: the model's fileTitle field fills both
 * titleView and headerView, and its fileNamesText field fills namesView. setViewModel and the
 * field-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under a lock and refreshes only the views whose bits are set. The
 * two observed fields occupy local slots 0 and 1, which is how onFieldChange routes a change to
 * the right handler.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel;

public class DocConvertResultActivityBindingImpl extends DocConvertResultActivityBinding {

    /**
     * Maps view ids to indices 4 to 17 of the bindings array; index 0 is the root and 1 to 3 are
     * views without an entry here, which is why 18 slots are requested.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.progress_container, 5);
        sViewsWithIds.put(R.id.converting_view, 6);
        sViewsWithIds.put(R.id.converted_view, 7);
        sViewsWithIds.put(R.id.desc_container, 8);
        sViewsWithIds.put(R.id.converting_container, 9);
        sViewsWithIds.put(R.id.txt_convert_state, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_human_convert1, 12);
        sViewsWithIds.put(R.id.converted_container, 13);
        sViewsWithIds.put(R.id.img_target_file, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
        sViewsWithIds.put(R.id.btn_preview, 16);
        sViewsWithIds.put(R.id.btn_human_convert2, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DocConvertResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private DocConvertResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots watched: slot 0 for fileNamesText and slot 1 for
        // fileTitle.
        super(bindingComponent, root, 2
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[11]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[16]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cydafen.pdfscan.funclist.docconvert.view.CircleTickView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cydafen.pdfscan.funclist.docconvert.view.CircleProgress) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.cydafen.commonlib.ui.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.namesView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which lies in both masks 0xd and 0xe, so the first pass fills all
        // three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 13 is the only variable id accepted; any other id returns false and leaves the model
        // unchanged.
        if (13 == variableId) {
            setViewModel((ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new model has both of its fields re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; an unknown slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onFileNamesChanged(fieldId);
            case 1 :
                return onTitleChanged(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    public final boolean onTitleChanged(int fieldId) {
        // Only id 0 sets bit 0x2 and returns true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileTitle = null;
        java.lang.String viewModelFileNamesTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileNamesText = null;
        com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers 0x1, 0x4 and 0x8; a title-only change (0x2) gives 0x2 & 0xd = 0, so
            // the names field is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileNamesText
                    viewModelFileNamesText = viewModel.getFileNamesText();
                }
                // Re-pointing slot 0 at the current field on each pass stops a field from an older
                // model from triggering rebinds; with no model the field is null.
                updateRegistration(0, viewModelFileNamesText);

                if (viewModelFileNamesText != null) {
                    // read viewModel.fileNamesText.get()
                    viewModelFileNamesTextGet = viewModelFileNamesText.get();
                }
            }
            // Mask 0xe covers 0x2, 0x4 and 0x8, the title counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileTitle
                    viewModelFileTitle = viewModel.getFileTitle();
                }
                updateRegistration(1, viewModelFileTitle);

                if (viewModelFileTitle != null) {
                    // read viewModel.fileTitle.get()
                    viewModelFileTitleGet = viewModelFileTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both views get the same string; with no model both get null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFileTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, viewModelFileTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namesView, viewModelFileNamesTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileNamesText
        flag 1 (0x2L): viewModel.fileTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public final boolean onFileNamesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 lies only in mask 0xd, so this refreshes namesView alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
