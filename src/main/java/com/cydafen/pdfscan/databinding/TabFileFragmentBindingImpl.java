/*
 * Implements the fragment binding. Static tables place the included controller layout in slot 1
 * and six id'd views in slots 2 to 7, mapBindings fills an eight-slot array from them, and the
 * constructor hands those slots to the base class. The fragment has no bound expressions of its
 * own, so executeBindings only clears its flags and runs the controller's bindings. The controller
 * is observed as local field 0: onFieldChange routes its change notices into dirty bit 0x1, and
 * invalidateAll and setLifecycleOwner are forwarded to it.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.tabfile.view.CustomRelativeLayout;
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.FileTabViewModel;

public class TabFileFragmentBindingImpl extends TabFileFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included controller fills slot 1 with a binding object rather than a view, which is
        // why the constructor casts that slot to TabFileLayoutFileControllerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"tab_file_layout_file_controller"},
            new int[] {1},
            new int[] {R.layout.tab_file_layout_file_controller});
        // These views have ids but no expressions. Each number is the view's slot index in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.func_guide_container, 2);
        sViewsWithIds.put(R.id.tabfile_swipe_refresh, 3);
        sViewsWithIds.put(R.id.tabfile_recyclerview_file_list, 4);
        sViewsWithIds.put(R.id.empty_container, 5);
        sViewsWithIds.put(R.id.empty_logo, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
    }
    public long mDirtyFlags = -1L;

    public TabFileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TabFileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included controller binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[2]
            , (CustomRelativeLayout) bindings[0]
            , (TabFileLayoutFileControllerBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.customLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the included controller binding as changed when all of its fields change.
    public final boolean onChangeFileController(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears its own flags, then executes the controller's bindings in the same pass, because
        // a contained binding is driven by its parent.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(fileController);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included controller is stale.
        if (fileController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own full-invalidation bit, separate from the 0x1
                // controller-change bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the first pass rebind both layouts.
        fileController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included controller, is observed; notices for any other id are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        TabFileLayoutFileControllerBinding FileController = (TabFileLayoutFileControllerBinding) object;
        return onChangeFileController(fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle as the fragment's
        // binding.
        fileController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (11 == variableId) {
            FileTabViewModel Vm = (FileTabViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
