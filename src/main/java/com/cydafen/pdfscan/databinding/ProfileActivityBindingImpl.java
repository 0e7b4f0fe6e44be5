/*
 * Concrete ProfileActivityBinding whose binding pass sets no view property. mapBindings fills slot
 * 0 with the LinearLayout root and slots 1 to 16 with views found by id, and these are cast and
 * passed to the parent constructor. After that, rebinding only sets and clears a dirty flag.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public class ProfileActivityBindingImpl extends ProfileActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. For example, tv_uid goes
    // to slot 15, which becomes the fifteenth view argument, cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_nick_name_label, 2);
    sViewsWithIds.put(R.id.label_divider, 3);
    sViewsWithIds.put(R.id.ll_avatar, 4);
    sViewsWithIds.put(R.id.ll_nick_name, 5);
    sViewsWithIds.put(R.id.ll_phone, 6);
    sViewsWithIds.put(R.id.ll_wechat, 7);
    sViewsWithIds.put(R.id.title_line, 8);
    sViewsWithIds.put(R.id.title_bar, 9);
    sViewsWithIds.put(R.id.tv_uid_label, 10);
    sViewsWithIds.put(R.id.tv_copy_user_info, 11);
    sViewsWithIds.put(R.id.tv_logout, 12);
    sViewsWithIds.put(R.id.tv_nick_name, 13);
    sViewsWithIds.put(R.id.tv_phone_num, 14);
    sViewsWithIds.put(R.id.tv_uid, 15);
    sViewsWithIds.put(R.id.tv_wechat_status, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll narrows the flag to 1.
   */
  private long mDirtyFlags = -1;

  public ProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 17 slots: slot 0 for the root and one for each id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
        (View) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
        (LinearLayout) bindings[6], (LinearLayout) bindings[7], (View) bindings[8],
        (TitleBar) bindings[9], (TextView) bindings[10], (AlphaTextView) bindings[11],
        (AlphaTextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
        (TextView) bindings[15], (TextView) bindings[16]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then records this binding on root,
    // and invalidateAll schedules the first pass.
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
    // Reports success for every id without storing anything; this class has no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the dirty flag, so hasPendingBindings turns false after a pass.
      mDirtyFlags = 0;
    }
  }
}
