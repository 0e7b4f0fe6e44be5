/*
 * Builds the binding for one watermark page item from its layout with no variables or observed
 * fields. The root RelativeLayout, a PageView and a SuperCanvas are found and handed to the base
 * class. invalidateAll marks a rebind and executeBindings only clears the flags.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfWatermarkItemLayoutBindingImpl extends PdfWatermarkItemLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The page view is found by id into slot 1 and the canvas into slot 2.
        sViewsWithIds.put(R.id.iv_pdf_content, 1);
        sViewsWithIds.put(R.id.sc_watermark, 2);
    }

    public PdfWatermarkItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are looked up: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfWatermarkItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, goes to the base class as rootLayout instead of being
        // kept here; zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.cydafen.pdfscan.funclist.pdf.view.PageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cydafen.pdfscan.funclist.watermask.SuperCanvas) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // No view depends on data, so binding only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
