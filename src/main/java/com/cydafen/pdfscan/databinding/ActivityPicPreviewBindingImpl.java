/*
 * Binds the picture preview screen's views to fields once. There are no variables or observed
 * fields, so a rebind only clears the dirty flag. The constructor maps the view tree into a
 * nine-slot array and hands the slots to the superclass in a fixed order. It then marks everything
 * dirty so a first rebind is scheduled.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, and slots
   * 1 to 8 must match the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pic_pager, 1);
    sViewsWithIds.put(R.id.page_count_text, 2);
    sViewsWithIds.put(R.id.page_number_text, 3);
    sViewsWithIds.put(R.id.previous_text, 4);
    sViewsWithIds.put(R.id.title_bar, 5);
    sViewsWithIds.put(R.id.next_text, 6);
    sViewsWithIds.put(R.id.delete_text, 7);
    sViewsWithIds.put(R.id.share_text, 8);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityPicPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ViewPager2) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
        (TitleBar) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[8]);
    // rootLayout is slot 0, the root itself, and its tag is cleared before setRootTag stores this
    // binding on it.
    this.rootLayout.setTag(null);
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
