package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.base.feature.pdf.item.PdfExtractItemModel;

public abstract class PdfExtractItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  public PdfExtractItemModel mItem;

  public PdfExtractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setItem(@Nullable PdfExtractItemModel item);
}
