/*
 * Binds one PageBean to a list row made of a root layout, an image and a check box. setItem sets
 * bit 1 and invalidateAll sets bit 2, and both request a rebind. A change callback on local field
 * 0 sets bit 0. executeBindings clears the bits under the lock, then sets the check box from the
 * item's selected state, attaches checkedListener only on a full rebind, and re-applies the click
 * handler and image load when the item or everything changed.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.scan.feature.pdf.PageBean;
import app.ui.binding.ImageBindingAdapters;
import app.ui.binding.ObjectBuilder;

public class PdfExtractItemBindingImpl extends PdfExtractItemBinding  {

    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public PdfExtractItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all three slots are found by tag: root at 0, image at 1 and
        // check box at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PdfExtractItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone falls inside 0x7, 0x4 and 0x6, so the first pass sets the checked
                // state, attaches the listener and loads the row.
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
            setItem((PageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 is in 0x7 and 0x6 but not in 0x4. A new item therefore refreshes the check
            // box, click handler and image without attaching the listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged(fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 lies only in 0x7, so this change re-applies just the checked state.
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
            // Swapping under the lock keeps a setItem made during the pass from being cleared
            // before it is bound.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any pass shows whether the item is selected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, mItem != null && mItem.isSelected());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Guarded by bit 2 alone, so the listener is set once per full rebind. The adapter
            // makes each user toggle call checkedListener's onChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers bits 1 and 2. A checked-state change on its own (0x1 & 0x6 is 0) skips
            // the click handler and the image reload.
            ObjectBuilder.onClickImpl(this.mboundView0, null, false);
            ImageBindingAdapters.loadImageUrl(this.mboundView1, null);
        }
    }
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the checked state is read but nothing on the item receives it
            checkBox.isChecked();
        }
    };
    // bit 0: checked state, bit 1: item, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
