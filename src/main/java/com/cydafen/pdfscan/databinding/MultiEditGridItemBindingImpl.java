/*
 * Binds the grid item's edit-mode flag to its check box. setEditMode stores the flag, marks dirty
 * bit 0x1 and schedules a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock, then sets the box's checked state. The views are located once in the constructor
 * through mapBindings and the id-to-index table. invalidateAll marks bit 0x2, so the first pass
 * runs even before any flag is set.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class MultiEditGridItemBindingImpl extends MultiEditGridItemBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps layout view ids to slots in the array that mapBindings fills. Slots 0 and 1, used for
    // the root layout and the check box, have no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 2);
    sViewsWithIds.put(R.id.document_grid_img, 3);
    sViewsWithIds.put(R.id.scan_complete_txt, 4);
    sViewsWithIds.put(R.id.excel_finish, 5);
  }

  public MultiEditGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indices 0 to 5, which the casts in the private constructor read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private MultiEditGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags on the check box and the root layout once mapBindings has located them.
    this.checkBox.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the constant bit 0x2, which lies inside the 0x3 mask that executeBindings
        // tests. So a full pass runs even if setEditMode was never called.
        mDirtyFlags = 0x2L;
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
    // Only id 2, the same id setEditMode passes to notifyPropertyChanged, is accepted. Any other
    // id returns false and stores nothing.
    if (2 == variableId) {
      setEditMode((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditMode(@Nullable Boolean EditMode) {
    this.mEditMode = EditMode;
    synchronized(this) {
      // Bit 0x1 marks the flag as changed. The lock keeps this write from racing with
      // executeBindings, which reads and zeroes the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean editMode = mEditMode;
    boolean androidxDatabindingViewDataBindingSafeUnboxEditMode = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxNullEdit = false;

    // Trace: editMode true unboxes to true, so the negation sets the box unchecked. false or null
    // leaves the unboxed value false, so the box is set checked.
    if ((dirtyFlags & 0x3L) != 0) {



        if (editMode != null) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(editMode)
            androidxDatabindingViewDataBindingSafeUnboxEditMode = androidx.databinding.ViewDataBinding.safeUnbox(editMode);
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(editMode))
        androidxDatabindingViewDataBindingSafeUnboxNullEdit = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxEditMode);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxNullEdit);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): editMode
      flag 1 (0x2L): null
    flag mapping end*/
}
