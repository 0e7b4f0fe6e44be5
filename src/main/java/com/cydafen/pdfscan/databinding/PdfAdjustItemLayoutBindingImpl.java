/*
 * Binds one page item of the adjust list. mapBindings fills four slots: slot 0 is the
 * RelativeLayout root, and slots 1 to 3 are the page view, the selection check box and the page
 * index text. No expressions are bound, so invalidateAll and executeBindings only set and clear
 * one dirty bit.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfAdjustItemLayoutBindingImpl extends PdfAdjustItemLayoutBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must agree with the casts in the private constructor, where the check box from
    // slot 2 is passed before the page view from slot 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_pdf_content, 1);
    sViewsWithIds.put(R.id.cb_selected, 2);
    sViewsWithIds.put(R.id.tv_page_index, 3);
  }

  public PdfAdjustItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PdfAdjustItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]
        , (com.cydafen.pdfscan.funclist.pdf.view.PageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.cydafen.pdfscan.funclist.pdf.view.SquareTextView) bindings[3]
        );
    // rootLayout is the superclass field set from slot 0. Its tag is cleared once mapBindings has
    // located it.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
