/*
 * Concrete binding for the file-explorer layout: it maps five id-bearing views to array slots 1 to
 * 5, passes them to the base constructor and keeps the root LinearLayout at slot 0. With no
 * variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import com.health666.converter.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TabFileExplorerActivityBindingImpl extends TabFileExplorerActivityBinding {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each slot number here must match the index the constructor casts; for example title_bar at
    // slot 1 becomes the TitleBar argument.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.root_path, 2);
    sViewsWithIds.put(R.id.path_list, 3);
    sViewsWithIds.put(R.id.file_list, 4);
    sViewsWithIds.put(R.id.move_button, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TabFileExplorerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TabFileExplorerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.cydafen.commonlib.ui.widget.TitleBar) bindings[1],
        (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the root's layout tag and then storing this binding on it lets the binding be
    // looked up from the root view later.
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
