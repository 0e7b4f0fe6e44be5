/*
 * Builds the watermark screen binding from its layout with no bound variables and no observed
 * fields. Eleven views are found by id and handed to the base class, and the root layout is kept
 * as mboundView0. The dirty-flag cycle still runs: invalidateAll marks a rebind,
 * hasPendingBindings reports it, and executeBindings only clears the flags because no view depends
 * on data.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfWatermarkActivityBindingImpl extends PdfWatermarkActivityBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.rv_pdf_watermark, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rl_add_watermark, 7);
        sViewsWithIds.put(R.id.tv_pdf_watermark, 8);
        sViewsWithIds.put(R.id.rl_complete, 9);
        sViewsWithIds.put(R.id.pdf_txt_encryption, 10);
        sViewsWithIds.put(R.id.rl_bottom_panel_container, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PdfWatermarkActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are looked up: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PdfWatermarkActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[1]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        // There is no variable to store, so any id is reported as set without changing state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, which ends the pending state started by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
