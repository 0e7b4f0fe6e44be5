/*
 * Shows the signature name from a PdfInsertSignVM in the pageIndex text view of the
 * insert-signature screen. Otherwise it only holds references to that screen's buttons, lists,
 * sticker view and panels. The view model's signatureName observable is watched as local field 0.
 * Its change callback, setViewModel and invalidateAll each set one bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, re-reads and re-registers
 * the observable, then writes its text.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfInsertSignActivityBindingImpl extends PdfInsertSignActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 13 are id-only views. Slot 1 (pageIndex) carries the only expression and is
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.back_container, 2);
        sViewsWithIds.put(com.health666.converter.R.id.file_name, 3);
        sViewsWithIds.put(com.health666.converter.R.id.btn_share, 4);
        sViewsWithIds.put(com.health666.converter.R.id.title_line, 5);
        sViewsWithIds.put(com.health666.converter.R.id.pdf_edit_root, 6);
        sViewsWithIds.put(com.health666.converter.R.id.pdf_sticker, 7);
        sViewsWithIds.put(com.health666.converter.R.id.line, 8);
        sViewsWithIds.put(com.health666.converter.R.id.rl_sign, 9);
        sViewsWithIds.put(com.health666.converter.R.id.pdf_txt_signature, 10);
        sViewsWithIds.put(com.health666.converter.R.id.rv_sign, 11);
        sViewsWithIds.put(com.health666.converter.R.id.rl_complete, 12);
        sViewsWithIds.put(com.health666.converter.R.id.fl_pdf_sign_pannel, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PdfInsertSignActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, pageIndex at 1 and the twelve id-mapped views at 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PdfInsertSignActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-slot count for signatureName. Each cast must match the id map
        // above; for example, slot 7 is cast to StickerView because pdf_sticker was put at 7.
        super(bindingComponent, root, 1
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[2]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.cydafen.pdfscan.funclist.pdf.view.StickerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags of the root and pageIndex, the two views found by tag, leaves them
        // free for other use.
        this.mboundView0.setTag(null);
        this.pageIndex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside 0x7, so the first pass reads and shows the name.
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
        if (13 == variableId) {
            setViewModel((com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass read signatureName from the new model and move the
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignatureName(fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeViewModelSignatureName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records a new value in the observable; returning true tells the caller
                    // a rebind is needed.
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
            // The flags are swapped under the same lock the setters use, so a name change during
            // the pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignatureNameGet = null;
        com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignatureName = null;

        // 0x7 covers all three bits, so any change re-runs this block, whether to the name, the
        // view model or everything. For example, a name change sets 0x1, and 0x1 & 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.signatureName
                    viewModelSignatureName = viewModel.signatureName;
                }
                // Registering as local field 0 routes the observable's changes to
                // onChangeViewModelSignatureName. Passing null here removes the listener from a
                // previous model's field.
                updateRegistration(0, viewModelSignatureName);


                // With no view model or no field, the text stays null and pageIndex is given null.
                if (viewModelSignatureName != null) {
                    // read viewModel.signatureName.get()
                    viewModelSignatureNameGet = viewModelSignatureName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndex, viewModelSignatureNameGet);
        }
    }
    // bit 0: signature name, bit 1: view model, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
