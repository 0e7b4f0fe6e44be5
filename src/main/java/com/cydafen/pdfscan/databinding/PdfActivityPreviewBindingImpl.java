/*
 * Wires the PDF preview screen's views into the binding without any bound expressions. The
 * constructor finds seven views through mapBindings and the id-to-index table, passes six to the
 * superclass and keeps the root LinearLayout itself. Dirty-flag handling follows the usual
 * pattern, but executeBindings has no view to update, so each pass only clears the flags.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfActivityPreviewBindingImpl extends PdfActivityPreviewBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 6 name the views to find by id. Index 0 is left for the root, which is read
    // back as mboundView0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.back_container, 1);
    sViewsWithIds.put(R.id.file_name, 2);
    sViewsWithIds.put(R.id.btn_share, 3);
    sViewsWithIds.put(R.id.pdf_preview_root, 4);
    sViewsWithIds.put(R.id.txt_bubble, 5);
    sViewsWithIds.put(R.id.convert_to_word, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PdfActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 sizes the bindings array for indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PdfActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[1]
        , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[3]
        , (com.cydafen.commonlib.ui.widget.AlphaImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so hasPendingBindings stays true until the next
        // executeBindings clears it.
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is the whole pass, since no view here depends on a
    // variable.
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
