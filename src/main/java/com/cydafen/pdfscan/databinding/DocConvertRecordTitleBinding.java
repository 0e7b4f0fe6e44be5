/*
 * Abstract data binding for a record list title row: it holds the title TextView and the bindable
 * RecordTitleItem, and leaves setItem to the concrete subclass, which stores the item and
 * schedules a rebind.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.convert.record.RecordTitleItem;

public abstract class DocConvertRecordTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public RecordTitleItem mItem;

  public DocConvertRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable RecordTitleItem item);
}
