/*
 * Implements the binding for the file-controller layout, which the tab_pdf_all_fragment binding
 * includes as a child. mapBindings fills six slots: the root at 0, and the select-all button, the
 * selection text, and the share, rename and delete views at 1 to 5. No variables or fields are
 * watched, so one dirty bit is the only state, recording whether a requested rebind has run.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class TabPdfLayoutFileControllerBindingImpl extends TabPdfLayoutFileControllerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of these ids; the constructor below reads the slots back
        // in a different order.
        sViewsWithIds.put(R.id.tabpdf_btn_select_all, 1);
        sViewsWithIds.put(R.id.tabpdf_text_select, 2);
        sViewsWithIds.put(R.id.tabpdf_bottom_panel_share, 3);
        sViewsWithIds.put(R.id.tabpdf_bottom_panel_rename, 4);
        sViewsWithIds.put(R.id.tabpdf_bottom_panel_delete, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TabPdfLayoutFileControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TabPdfLayoutFileControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in the order 5, 4, 3, 1, 2: first the delete, rename and
        // share AlphaTextViews, then the select-all Button and the selection TextView.
        super(bindingComponent, root, 0
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[5]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[4]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind. When this binding sits inside the
        // tab_pdf_all_fragment binding, that parent's invalidateAll also calls this method.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag. With nothing bound, no view changes; the including binding reaches this
        // method through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
