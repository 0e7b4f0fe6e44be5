/*
 * Fills a record title row with the item's title, followed by its live count in parentheses.
 * setItem, or a change to the observed count, sets a dirty bit and requests a rebind.
 * executeBindings then rebuilds the whole text each time, whichever bit was set.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.convert.record.RecordTitleItem;

public class DocConvertRecordTitleBindingImpl extends DocConvertRecordTitleBinding {

  // 0x1 count, 0x2 item, 0x4 full rebind
  private long mDirtyFlags = -1;

  public DocConvertRecordTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DocConvertRecordTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable slot, used for the item's number; onFieldChange ignores a change on
    // any other slot id.
    super(bindingComponent, root, 1, (TextView) bindings[0]);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (13 == variableId) {
      setItem((RecordTitleItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable RecordTitleItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read, because every pass rewrites the single text
      // view.
      mDirtyFlags = 0;
    }
    RecordTitleItem item = mItem;
    ObservableInt number = item != null ? item.getNumber() : null;
    // Re-registering slot 0 moves the listener to the new item's counter, or drops it when the
    // item is null.
    updateRegistration(0, number);
    // Example: title Word with count 3 gives "Word (3)"; a null item clears the text.
    TextViewBindingAdapter.setText(this.titleText,
        item != null ? item.getTitleBean().getTitle() + " (" + number.get() + ")" : null);
  }
}
