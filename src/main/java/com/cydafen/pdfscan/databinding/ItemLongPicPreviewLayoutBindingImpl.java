/*
 * Gives typed access to one long-picture preview item: a RelativeLayout root and a PageView found
 * by R.id.iv_page_preview. No data variables are declared, so setVariable accepts any id and
 * executeBindings only clears the dirty flag. Content is pushed into pagePreview by callers, not
 * by the binding.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.pdf.view.PageView;

public class ItemLongPicPreviewLayoutBindingImpl extends ItemLongPicPreviewLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This maps the PageView's id to slot 1. mapBindings uses it to place that view in
        // bindings[1], and slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_page_preview, 1);
    }

    public ItemLongPicPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root and the PageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemLongPicPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PageView) bindings[1]
            , (RelativeLayout) bindings[0]
        );
        this.pagePreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set. hasPendingBindings keeps returning true until
                // executeBindings clears it.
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
            // This returns true for every id, including ids the layout does not define.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
