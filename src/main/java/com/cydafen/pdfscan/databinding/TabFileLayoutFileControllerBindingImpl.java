/*
 * Implements the binding for the file controller bar, which has a select-all button and rename,
 * move and delete frames but no bound expressions. mapBindings fills five slots from the id table:
 * the root ConstraintLayout in slot 0 and the four controls in slots 1 to 4. The constructor
 * passes those controls to the base class. The dirty flag only tracks invalidation;
 * executeBindings just clears it, and inside the fragment the parent binding runs that pass.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaFrameLayout;

public class TabFileLayoutFileControllerBindingImpl extends TabFileLayoutFileControllerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabfile_btn_select_all, 1);
        sViewsWithIds.put(R.id.tabfile_framelayout_rename, 2);
        sViewsWithIds.put(R.id.tabfile_framelayout_move, 3);
        sViewsWithIds.put(R.id.tabfile_framelayout_delete, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TabFileLayoutFileControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabFileLayoutFileControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The frames are passed as delete (slot 4),
        // move (slot 3), then rename (slot 2), matching the id table rather than slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (AlphaFrameLayout) bindings[4]
            , (AlphaFrameLayout) bindings[3]
            , (AlphaFrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root has no id, so it is kept only in this subclass field and its tag is cleared
        // once it has been looked up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true from here until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notices are never handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
