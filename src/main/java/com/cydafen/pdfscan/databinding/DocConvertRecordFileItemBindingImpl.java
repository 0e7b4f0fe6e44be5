/*
 * Binds one record-file row of a list to a RecordFileTypeVM: the item's icon, file name and click
 * handlers, plus a checkbox and a progress bar that four observables on the item drive. Setting
 * the item, or a change in any of those observables, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the flags, re-registers the observables and
 * updates the views. The icon, name and listeners are rewritten only when the item itself changed
 * or everything was invalidated, while the checkbox and progress views are refreshed on every
 * pass.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydafen.pdfscan.funclist.docconvert.record.RecordFileTypeVM;

import java.io.File;

public class DocConvertRecordFileItemBindingImpl extends DocConvertRecordFileItemBinding {

  @NonNull
  private final LinearLayout mboundView0;

  // 0x1 checked, 0x2 selected (loading), 0x4 progress, 0x8 progress visible, 0x10 item, 0x20 full rebind
  private long mDirtyFlags = -1;

  public DocConvertRecordFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers five views into the array that the private constructor reads by index 0
    // to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private DocConvertRecordFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, which matches the registrations 0 to 3 in
    // executeBindings and the limit checked in onFieldChange.
    super(bindingComponent, root, 4, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[2],
        (ProgressBar) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.fileIcon.setTag(null);
    this.fileName.setTag(null);
    this.progressBar.setTag(null);
    this.checkBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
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
      setItem((RecordFileTypeVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable RecordFileTypeVM item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId > 3) {
      return false;
    }
    synchronized (this) {
      // Slot n sets bit 1 << n, so a progress change on slot 2 marks 0x4.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives during this
      // rebind schedules another pass and is not lost.
      mDirtyFlags = 0;
    }
    final RecordFileTypeVM item = mItem;
    ObservableBoolean checked = item != null ? item.getChecked() : null;
    final ObservableBoolean selected = item != null ? item.getLoading() : null;
    ObservableInt progress = item != null ? item.getProgress() : null;
    ObservableBoolean visible = item != null ? item.getVisible() : null;
    updateRegistration(0, checked);
    updateRegistration(1, selected);
    updateRegistration(2, progress);
    updateRegistration(3, visible);
    // Example: a change to progress alone gives 0x4 & 0x30 = 0, so the icon, text and listeners
    // stay as they are.
    if ((dirtyFlags & 0x30L) != 0) {
      if (item != null) {
        this.fileIcon.setImageResource(item.getBean().getResId());
        this.mboundView0.setOnClickListener(v -> item.getFileTypeItemClick().getConsumer().call(v));
        this.mboundView0.setOnLongClickListener(v -> {
          item.getStatusClick().getConsumer().call(v);
          return true;
        });
      }
      // The name shown is the last path segment, so /sdcard/out/report.pdf displays report.pdf,
      // and a null item clears the text.
      TextViewBindingAdapter.setText(this.fileName, item != null ? new File(item.getBean().getDownPath()).getName() : null);
      // Ticking the box writes into the item's loading flag. That change comes back through slot 1
      // into setChecked below, and the adapter skips a value that has not changed.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, (button, isChecked) -> {
        if (selected != null) {
          selected.set(isChecked);
        }
      }, null);
    }
    this.checkBox.setVisibility(checked != null && checked.get() ? View.VISIBLE : View.GONE);
    CompoundButtonBindingAdapter.setChecked(this.checkBox, selected != null && selected.get());
    this.progressBar.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
    this.progressBar.setProgress(progress != null ? progress.get() : 0);
  }
}
