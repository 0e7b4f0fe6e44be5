/*
 * Binds one item layout that holds a single CheckBox and a bindable PageBean. The item reaches the
 * binding through the abstract setItem, which a concrete subclass implements; mItem starts null
 * because the constructor does not set it.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lib.scan.feature.pdf.PageBean;

public abstract class PdfExtractItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  public PageBean mItem;

  public PdfExtractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setItem(@Nullable PageBean item);
}
