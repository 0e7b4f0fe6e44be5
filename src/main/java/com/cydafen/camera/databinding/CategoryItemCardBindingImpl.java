/*
 * Binds a PicModeConfig to the card. The config's icon and text ObservableFields are watched as
 * local fields 0 and 1. A change to either of them, or to the config itself, sets a dirty bit and
 * requests a rebind. executeBindings clears the bits, registers the fields of the current config
 * and writes the icon and text into the views.
 */
package com.cydafen.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.camera.takepicture.guide.PicModeConfig;

public class CategoryItemCardBindingImpl extends CategoryItemCardBinding {

  @NonNull
  private final LinearLayout mboundView0;

  // 0x1 icon, 0x2 text, 0x4 data, 0x8 full rebind
  private long mDirtyFlags = -1;

  public CategoryItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private CategoryItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardIcon.setTag(null);
    this.cardText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    return false;
  }

  @Override
  public void setData(@Nullable PicModeConfig data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ids 0 (icon) and 1 (text) are registered; for them 1L << id gives 0x1 or 0x2, so a text
    // change sets 0x2.
    if (localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Each pass rebinds both views whichever bit was set, so the flags only tell whether a
      // rebind is pending.
      mDirtyFlags = 0;
    }
    PicModeConfig data = mData;
    ObservableField<Integer> icon = data != null ? data.getIcon() : null;
    ObservableField<String> text = data != null ? data.getText() : null;
    // Re-registering follows a config swap: the old config's fields stop notifying this binding
    // and the new ones start.
    updateRegistration(0, icon);
    updateRegistration(1, text);
    Integer iconRes = icon != null ? icon.get() : null;
    // A null icon leaves the previous image in place, while a null text clears the label.
    if (iconRes != null) {
      this.cardIcon.setImageResource(iconRes);
    }
    TextViewBindingAdapter.setText(this.cardText, text != null ? text.get() : null);
  }
}
