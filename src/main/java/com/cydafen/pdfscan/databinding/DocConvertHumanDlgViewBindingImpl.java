/*
 * Concrete binding for doc_convert_human_dlg_view that maps the root LinearLayout and five views
 * into six slots. It hands slots 1 to 5 to the superclass in order (cancel, contact, year VIP,
 * status, title) and keeps the root privately. With no variables or observed fields, construction
 * and rebinding only manage the dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public class DocConvertHumanDlgViewBindingImpl extends DocConvertHumanDlgViewBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Every named view is found by id, and these slot numbers decide which cast in the private
    // constructor each view receives.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_cancel, 1);
    sViewsWithIds.put(R.id.btn_contact_customer, 2);
    sViewsWithIds.put(R.id.btn_open_year_vip, 3);
    sViewsWithIds.put(R.id.txt_status, 4);
    sViewsWithIds.put(R.id.txt_title, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at start. The constructor's invalidateAll replaces this with 0x1, and
   * executeBindings resets it to zero.
   */
  private long mDirtyFlags = -1;

  public DocConvertHumanDlgViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DocConvertHumanDlgViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AlphaTextView) bindings[1], (AlphaTextView) bindings[2],
        (AlphaTextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
