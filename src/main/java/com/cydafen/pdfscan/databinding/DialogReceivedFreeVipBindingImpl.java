/*
 * Binds the free-VIP dialog's layout. A seven-slot lookup finds the root ConstraintLayout and six
 * views by id. The six views are passed to the superclass in slot order, and the root is kept
 * privately. There are no variables, so rebinding only clears the dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.health666.converter.R;

public class DialogReceivedFreeVipBindingImpl extends DialogReceivedFreeVipBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 must line up with the casts in the private constructor; for example, slot 2 is
    // cast to Button and slot 3 to ImageView. A mismatch fails with ClassCastException at
    // construction.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_bg, 1);
    sViewsWithIds.put(R.id.button_receive, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public DialogReceivedFreeVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogReceivedFreeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[2],
        (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5],
        (TextView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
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
    // Returns true for any id and ignores the value.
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
