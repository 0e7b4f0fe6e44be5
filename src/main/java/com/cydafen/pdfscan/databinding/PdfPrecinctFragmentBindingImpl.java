/*
 * Keeps a selection screen's views in step with a PdfPrecinctVM. The confirm button's enabled
 * state and count text follow viewModel.items, and the select-all label follows
 * viewModel.selectAll. Setters and change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. Both observables are registered inside executeBindings, so their
 * changes reach onFieldChange only after a bind has run with a non-null view model.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfPrecinctFragmentBindingImpl extends PdfPrecinctFragmentBinding {

    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array:
     * the back image to slot 3 and the list to slot 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_img_back, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PdfPrecinctFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are looked up under root: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the tagged text views, and slots 3 and 4 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PdfPrecinctFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for observation, slot 0 for viewModel.items and slot 1 for
        // viewModel.selectAll, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, since they are reached
        // through fields from now on.
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.selectAllText.setTag(null);
        setRootTag(root);
        // Queues a first full bind so the views show the view model's state, or the null-model
        // defaults, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits with the full-rebind bit 0x8, which
                // both masks in executeBindings include, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read is locked because setters
            // and change callbacks write the field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled; it is the same id this class passes to
        // notifyPropertyChanged, and any other id returns false.
        if (13 == variableId) {
            setViewModel((com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPrecinctVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPrecinctVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes the item-driven and the
            // selectAll-driven views and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for items and 1 for selectAll;
        // returning true tells the binding framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems(fieldId);
            case 1 :
                return onChangeViewModelSelectAll(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSelectAll(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them in one locked step, so a change that lands while
        // the views are being written sets fresh bits and gets its own rebind instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPrecinctVM viewModel = this.viewModel;
        int viewModelItemsSize = 0;
        boolean viewModelItemsNotEmpty = false;
        boolean viewModelSelectAllGet = false;
        java.lang.String confirmButtonText = null;
        java.lang.String viewModelSelectAllGetS = null;
        androidx.databinding.ObservableArrayList<?> viewModelItems = null;
        androidx.databinding.ObservableBoolean viewModelSelectAll = null;

        // Mask 0xd covers items (0x1), a new view model (0x4) and a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
                // Registering even a null list moves slot 0 off any earlier list, so a replaced or
                // cleared view model no longer drives this binding.
                updateRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsSize = viewModelItems.size();
                }

                // A null view model or null list counts as size 0, which leaves the confirm button
                // disabled.
                viewModelItemsNotEmpty = viewModelItemsSize > 0;
                // Formats the item count into the button's string resource using the default
                // locale; with 3 items, 3 fills the resource's placeholder.
                confirmButtonText = java.lang.String.format(this.confirmButton.getResources().getString(R.string.pdf_precinct_btn_txt), java.lang.Integer.valueOf(viewModelItemsSize));
        }
        // Mask 0xe covers selectAll (0x2), a new view model (0x4) and a full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSelectAll = viewModel.selectAll;
                }
                updateRegistration(1, viewModelSelectAll);

                if (viewModelSelectAll != null) {
                    viewModelSelectAllGet = viewModelSelectAll.get();
                }
                if (viewModelSelectAllGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // A null selectAll reads as false, so the label shows the select-all text; only a
                // true value switches it to the cancel text.
                viewModelSelectAllGetS = this.selectAllText.getResources().getString(viewModelSelectAllGet ? R.string.tabfile_cancel_select_all : R.string.tabfile_select_all);
        }
        // Views are written only after every value is computed, each group under the same mask
        // that produced its values.
        if ((dirtyFlags & 0xdL) != 0) {

            this.confirmButton.setEnabled(viewModelItemsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllText, viewModelSelectAllGetS);
        }
    }
    // dirty flag: 0x1 viewModel.items, 0x2 viewModel.selectAll, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
