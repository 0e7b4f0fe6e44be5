/*
 * Binds the pager edit fragment layout, whose root RelativeLayout sits in slot 0 and whose
 * included common layout is a nested binding in slot 1. Pending-state work is forwarded to the
 * nested binding: invalidateAll invalidates it, hasPendingBindings checks it, setLifecycleOwner
 * passes the owner down, and executeBindings runs it after clearing this binding's own flags. The
 * nested binding is watched as local field 0, and a whole-object change reported by it sets dirty
 * bit 0x1.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.health666.converter.R;

public class ImgFragmentPagerEditBindingImpl extends ImgFragmentPagerEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots, the root and the include. setIncludes(0, ...) places an include of
        // img_edit_comm_layout under slot 0 and puts its binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"img_edit_comm_layout"},
            new int[] {1},
            new int[] {R.layout.img_edit_comm_layout});
        // No views are looked up by plain ID; the only views needed are the root and the include.
        sViewsWithIds = null;
    }

    public ImgFragmentPagerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImgFragmentPagerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange handles as
        // localFieldId 0 for the nested binding.
        super(bindingComponent, root, 1
            , (ImgEditCommLayoutBinding) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // The root itself is contentLayout, so its tag is cleared through that field instead of a
        // separate root field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; 0x1 is reserved for changes reported by the
                // nested binding.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings have pending work and are refreshed
        // together.
        commLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are 0, pending work in the include keeps the whole
        // binding reported as pending.
        if (commLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe the same lifecycle as this one.
        commLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ImgEditCommLayoutBinding binding = (ImgEditCommLayoutBinding) object;
                // Only local field 0 is known; any other id falls through and returns false, so no
                // rebind is triggered.
                return onCommLayoutChanged(fieldId);
        }
        return false;
    }
    public final boolean onCommLayoutChanged(int fieldId) {
        // 0 is the id for "all properties changed"
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; every other field id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pass right after this binding's own flags are cleared, so one
        // call updates both.
        ViewDataBinding.executeBindingsOn(commLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
