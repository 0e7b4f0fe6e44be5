package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import app.core.base.feature.pdf.PdfExtractPageItem;

public class PdfExtractActivityBindingImpl extends PdfExtractActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are id-only views. Slots 1 and 2 (tvSelectAll, btnExtract) carry
        // expressions and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.iv_img_back, 3);
        sViewsWithIds.put(com.health666.converter.R.id.guide_container, 4);
        sViewsWithIds.put(com.health666.converter.R.id.recyclerView, 5);
        sViewsWithIds.put(com.health666.converter.R.id.tv_multi_select, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PdfExtractActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PdfExtractActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes viewModel.items and slot 1 observes
        // viewModel.selectAll. These indices must match the updateRegistration calls and the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[6]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[2]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnExtract.setTag(null);
        this.tvSelectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-rebind bit. It falls inside both the 0xd and 0xe masks, so
                // every view expression is recomputed.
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
        if (13 == variableId) {
            setViewModel((com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfExtractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfExtractVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, so a new view model re-reads items and selectAll and moves
            // both listeners to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for items, 1 for selectAll.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged(fieldId);
            case 1 :
                return onSelectAllChanged(fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectAllChanged(int fieldId) {
        // Only fieldId 0 marks the flag dirty. Other property ids return false and cause no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectAllGetAllResources0GetStringAndViewModelSelectAllGetTabfileSelectAllStringTabfileCancelSelectAllString = null;
        com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfExtractVM viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelSelectAll = null;
        boolean viewModelSelectAllGet = false;
        java.lang.String viewModelItemsCharStringGetPdfextractBtnTxtCharSequenceViewModelItemsSize0 = null;
        ObservableArrayList<PdfExtractPageItem> viewModelItems = null;
        boolean viewModelSelectedEnable = false;
        int viewModelItemsSize0 = 0;

        // 0xf is any of the four bits. Reads happen only when at least one expression input may
        // have changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3 (items, view model, full rebind), which are the inputs of
            // the extract button.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Registration runs even with null. This drops the listener on the previous
                    // list when the view model or its items go away.
                    updateRegistration(0, viewModelItems);


                    // A null view model or list leaves the count at 0. The button then shows 0 and
                    // is disabled.
                    if (viewModelItems != null) {
                        // read viewModel.items.size()
                        viewModelItemsSize0 = viewModelItems.size();
                    }


                    // read viewModel.items.size() > 0
                    viewModelSelectedEnable = (viewModelItemsSize0) > (0);
                    // format @string/pdf_extract_btn_txt with the item count
                    viewModelItemsCharStringGetPdfextractBtnTxtCharSequenceViewModelItemsSize0 = (java.lang.String.format(this.btnExtract.getResources().getString(com.health666.converter.R.string.pdf_extract_btn_txt), viewModelItemsSize0));
            }

            // 0xe covers bits 1, 2 and 3 (select-all state, view model, full rebind), which are
            // the inputs of the select-all label.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAll
                        viewModelSelectAll = viewModel.selectAll;
                    }
                    updateRegistration(1, viewModelSelectAll);


                    // A null selectAll reads as false, which selects the tabfile_select_all text.
                    if (viewModelSelectAll != null) {
                        // read viewModel.selectAll.get()
                        viewModelSelectAllGet = viewModelSelectAll.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectAllGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.selectAll.get() ? @string/tabfile_cancel_select_all : @string/tabfile_select_all
                    viewModelSelectAllGetAllResources0GetStringAndViewModelSelectAllGetTabfileSelectAllStringTabfileCancelSelectAllString = ((viewModelSelectAllGet) ? (tvSelectAll.getResources().getString(com.health666.converter.R.string.tabfile_cancel_select_all)) : (tvSelectAll.getResources().getString(com.health666.converter.R.string.tabfile_select_all)));
            }
        }
        // Views are written only after all reads, and each uses the same mask as its reads, so a
        // view is set only when its value was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnExtract.setEnabled(viewModelSelectedEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnExtract, viewModelItemsCharStringGetPdfextractBtnTxtCharSequenceViewModelItemsSize0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, viewModelSelectAllGetAllResources0GetStringAndViewModelSelectAllGetTabfileSelectAllStringTabfileCancelSelectAllString);
        }
    }
    // bit 0: items, bit 1: select-all state, bit 2: view model, bit 3: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
