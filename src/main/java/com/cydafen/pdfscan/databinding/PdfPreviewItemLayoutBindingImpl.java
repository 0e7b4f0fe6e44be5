/*
 * Drives one preview item's page-count text from an ObservableBoolean selection flag. setSelected
 * registers the flag, marks bit 0x1 and requests a rebind, and later flips of the flag come back
 * through onFieldChange to mark the same bit. executeBindings takes and clears the bits under the
 * object lock and passes the inverted flag to ObjectBuilder.setVisible for the text view.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfPreviewItemLayoutBindingImpl extends PdfPreviewItemLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the preview image is found by id, in slot 2; slot 1 is the tagged page-count text
        // and slot 0 the root RelativeLayout.
        sViewsWithIds.put(R.id.img_iv_preview, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PdfPreviewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are looked up under root, one for each view this binding uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfPreviewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for the selection flag registered in setSelected.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate the page-count text.
        this.tv4Pages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which the 0x3 mask in executeBindings
                // includes.
                mDirtyFlags = 0x2L;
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
        // Variable id 9 is the only one handled and matches the id passed to notifyPropertyChanged
        // in setSelected; other ids return false.
        if (9 == variableId) {
            setSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        // Registering in the setter means flips of the flag are heard at once; passing null drops
        // the watch on any previous flag.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected(fieldId);
        }
        return false;
    }
    public final boolean onChangeSelected(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a flip during binding schedules
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        boolean selectedGetSelectedGet = false;
        androidx.databinding.ObservableBoolean selected = mSelected;
        boolean selectedGetBoolean1Boolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag leaves the value false, so the inverted result is true: null or
                // false gives true, and true gives false.
                if (selected != null) {
                    // read selected.get()
                    selectedGetSelectedGet = selected.get();
                }


                // read selected.get() ? false : true
                selectedGetBoolean1Boolean0 = (selectedGetSelectedGet) ? false : true;
        }
        // Mask 0x3 holds both the selection bit 0x1 and the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.ObjectBuilder.setVisible(this.tv4Pages, selectedGetBoolean1Boolean0);
        }
    }
    // dirty flag: 0x1 selected, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
