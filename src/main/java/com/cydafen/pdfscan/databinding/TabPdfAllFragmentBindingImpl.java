/*
 * Implements the binding for tab_pdf_all_fragment, which embeds the file-controller layout as an
 * included binding. mapBindings fills four slots: the root at 0, the included binding at 1 (from
 * sIncludes), and the empty view and file list at 2 and 3 (from sViewsWithIds). Invalidation, the
 * pending check, the lifecycle owner and execution are each passed on to the included binding. A
 * change reported by that binding arrives as local field 0 and sets bit 0x1, so this binding
 * rebinds.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public class TabPdfAllFragmentBindingImpl extends TabPdfAllFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all four slots. The call records that the view in slot 0 (the root) contains
        // one include, the layout tab_pdf_layout_file_controller, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"tab_pdf_layout_file_controller"},
            new int[] {1},
            new int[] {R.layout.tab_pdf_layout_file_controller});
        // These ids take slots 2 and 3, after the root and the include. The numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.file_list_recyclerview, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TabPdfAllFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPdfAllFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.cydafen.commonlib.ui.widget.EmptyView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cydafen.pdfscan.databinding.TabPdfLayoutFileControllerBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is kept for changes reported by
                // fileController. After construction the word is 0x2; a later child change makes
                // it 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included layout.
        fileController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has any, so anything
        // waiting on the parent also waits for the child.
        if (fileController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle as the parent.
        fileController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables: every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched. Any other id is reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                com.cydafen.pdfscan.databinding.TabPdfLayoutFileControllerBinding fileControllerBinding = (com.cydafen.pdfscan.databinding.TabPdfLayoutFileControllerBinding) object;
                return onFileControllerChanged(fieldId);
        }
        return false;
    }
    public final boolean onFileControllerChanged(int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets the child-change bit. Returning true tells the library that a
                        // rebind is needed.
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
        // The flags are cleared before the child's pending bindings run, so a change the child
        // reports during that run sets a fresh bit instead of being wiped.
        executeBindingsOn(fileController);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
