/*
 * Builds the page-adjust screen binding by locating nine views with mapBindings. Slots 1 to 8 are
 * cast into the superclass fields in the order its constructor expects, and slot 0 is kept as the
 * root LinearLayout. No variables or observable fields are bound, so the dirty flag only drives
 * one rebind after construction that does nothing but clear the flag.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfAdjustActivityBindingImpl extends PdfAdjustActivityBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the bindings array, and the private constructor must cast the same
    // slot to the matching view type. For example, tv_complete at 8 becomes the complete button.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_img_back, 1);
    sViewsWithIds.put(R.id.tv_select, 2);
    sViewsWithIds.put(R.id.guide_container, 3);
    sViewsWithIds.put(R.id.rv_content, 4);
    sViewsWithIds.put(R.id.ll_bottom, 5);
    sViewsWithIds.put(R.id.tv_add_page, 6);
    sViewsWithIds.put(R.id.tv_del_page, 7);
    sViewsWithIds.put(R.id.tv_complete, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PdfAdjustActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PdfAdjustActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor, not slot order. The guide container (3) comes
    // first, then the back button (1), the bottom layout (5) and the list (4), then the add (6),
    // complete (8), delete (7) and select (2) buttons.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[6]
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[8]
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[7]
        , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because executeBindings has no separate parts to refresh.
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
