/*
 * Implements the tab_pdf_recent_fragment binding. mapBindings fills three slots, the root at 0,
 * the file list at 1 and the empty view at 2, and the private constructor hands the two views to
 * the superclass in the superclass's own order. The dirty state is one bit, set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, which writes to no view.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class TabPdfRecentFragmentBindingImpl extends TabPdfRecentFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Here the list takes slot 1 and the empty view slot 2, the reverse of the collect
        // layout's binding, so the casts below read slot 2 before slot 1.
        sViewsWithIds.put(R.id.file_list_recyclerview, 1);
        sViewsWithIds.put(R.id.empty_container, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TabPdfRecentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabPdfRecentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty view comes from bindings[2] and the list from bindings[1], matching the
        // superclass parameter order of empty view first, then list.
        super(bindingComponent, root, 0
            , (com.cydafen.commonlib.ui.widget.EmptyView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared: every id is accepted and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
