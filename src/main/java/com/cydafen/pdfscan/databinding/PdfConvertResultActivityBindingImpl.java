/*
 * Connects the conversion result screen's views to the binding. mapBindings fills seven slots: six
 * are cast in the superclass constructor's order, and slot 0, the root LinearLayout, is kept here.
 * No values are bound, so invalidateAll queues one rebind that only clears the dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfConvertResultActivityBindingImpl extends PdfConvertResultActivityBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These slot numbers are what the private constructor indexes. For example, btn_preview at 5
    // and btn_share at 6 become the preview and share buttons.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.converted_container, 2);
    sViewsWithIds.put(R.id.img_target_file, 3);
    sViewsWithIds.put(R.id.txt_converted_name, 4);
    sViewsWithIds.put(R.id.btn_preview, 5);
    sViewsWithIds.put(R.id.btn_share, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PdfConvertResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PdfConvertResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[5]
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.cydafen.commonlib.ui.widget.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after the root tag is set, so the first pending pass covers the fully built
    // binding.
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
        // Any set bit counts as pending. The lock pairs with the writes in invalidateAll and
        // executeBindings.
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
    // Clearing the flags is the whole pass, because no view here reads a bound value.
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
