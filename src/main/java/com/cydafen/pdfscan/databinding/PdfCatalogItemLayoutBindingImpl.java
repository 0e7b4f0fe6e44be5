/*
 * Binds one catalog entry row. Three TextViews found by id are handed to the superclass, and the
 * root AlphaLinearLayout from slot 0 is kept in this class's own rootLayout field. With nothing
 * bound, each rebind simply clears the dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfCatalogItemLayoutBindingImpl extends PdfCatalogItemLayoutBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 hold the name, padding and page number texts in that order, matching the cast
    // order in the private constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_catalog_name, 1);
    sViewsWithIds.put(R.id.tv_padding, 2);
    sViewsWithIds.put(R.id.tv_page_num, 3);
  }
  // views
  @NonNull
  public final com.cydafen.commonlib.ui.widget.AlphaLinearLayout rootLayout;

  public PdfCatalogItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PdfCatalogItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 is the layout root, which has no entry in sViewsWithIds.
    this.rootLayout = (com.cydafen.commonlib.ui.widget.AlphaLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the lone 0x1 bit, so hasPendingBindings reports true until the queued pass runs.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
