/*
 * Holds the views of a dialog layout that has no variables and no observed fields. The constructor
 * maps nine views by id and hands them to the abstract binding. Its dirty flag only ever moves
 * between set and clear, because executeBindings has nothing to apply.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogReceiveFreeVipBindingImpl extends DialogReceiveFreeVipBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by id: the root at slot 0 and the others at slots 1 to 8, which is
        // why mapBindings is given 9 slots. Example: button_receive maps to 8, so bindings[8]
        // becomes buttonReceive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.bg, 1);
        sViewsWithIds.put(com.health666.converter.R.id.close, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(com.health666.converter.R.id.desc, 4);
        sViewsWithIds.put(com.health666.converter.R.id.center_anchor, 5);
        sViewsWithIds.put(com.health666.converter.R.id.feature_hd, 6);
        sViewsWithIds.put(com.health666.converter.R.id.feature_translate, 7);
        sViewsWithIds.put(com.health666.converter.R.id.button_receive, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogReceiveFreeVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogReceiveFreeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // any change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[8]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field's all-ones initial value is overwritten with 0x1 here, because field
        // initializers run before the constructor body reaches this call.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
