/*
 * Resolves the micro-adjust layout's views by ID into an eight-slot array and casts each slot to
 * its view type. The slots are passed to the parent in that constructor's order, and the root
 * ConstraintLayout comes from slot 0. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public class ImgEditMicroAdjustViewBindingImpl extends ImgEditMicroAdjustViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, not the parent's argument order: the reset button is slot 1,
        // the seek bars are 2, 4 and 6, and the labels are 3, 5 and 7.
        sViewsWithIds.put(R.id.micro_adjust_reset, 1);
        sViewsWithIds.put(R.id.seek_bar_a, 2);
        sViewsWithIds.put(R.id.progress_txt_a, 3);
        sViewsWithIds.put(R.id.seek_bar_b, 4);
        sViewsWithIds.put(R.id.progress_txt_b, 5);
        sViewsWithIds.put(R.id.seek_bar_c, 6);
        sViewsWithIds.put(R.id.progress_txt_c, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImgEditMicroAdjustViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root at slot 0 plus the seven mapped IDs at slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImgEditMicroAdjustViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of sequence to match the parent's parameters. For example,
        // progressTextA comes from slot 3 while seekBarA comes from slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked as pending; the executeBindings it schedules only resets the
        // flag because there are no expressions to evaluate.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
