/*
 * Maps the encrypt screen's root linear layout, title bar, share button and open button into
 * fields. No variables or observables are bound, so mDirtyFlags only records whether the first
 * pass has run. The constructor sets bit 0 through invalidateAll and requests a rebind.
 * executeBindings clears that bit, after which hasPendingBindings returns false.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfEncryptActivityBindingImpl extends PdfEncryptActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.title_bar, 1);
        sViewsWithIds.put(com.health666.converter.R.id.btn_share, 2);
        // Slot numbers must agree with the casts in the private constructor: slot 1 becomes the
        // title bar, 2 the share button and 3 the open button.
        sViewsWithIds.put(com.health666.converter.R.id.btn_open, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PdfEncryptActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root at 0, found by its tag, and the three id-mapped views at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PdfEncryptActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[3]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[2]
            , (com.cydafen.commonlib.ui.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
