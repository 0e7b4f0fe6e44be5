/*
 * Maps the PDF page item layout into fields of the parent binding: a root relative layout with a
 * page preview and a square page-index text view. Nothing is bound. Construction sets one pending
 * bit and requests a rebind, and executeBindings only clears it.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfItemLayoutBindingImpl extends PdfItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.iv_page_preview, 1);
        // The preview and index text take slots 1 and 2 by id. The root at slot 0 has no id entry
        // and is found by its tag.
        sViewsWithIds.put(com.health666.converter.R.id.txt_page_index, 2);
    }

    public PdfItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view at slot 0 is passed up as rootLayout rather than kept in a field of this
        // class, so its tag is cleared through that field below.
        super(bindingComponent, root, 0
            , (com.cydafen.pdfscan.funclist.pdf.view.PageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cydafen.pdfscan.funclist.pdf.view.SquareTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the starting all-ones value, so hasPendingBindings stays
                // true only until the next executeBindings.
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
            // The same lock guards invalidateAll, so a reset and a clear never interleave on the
            // flag.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
