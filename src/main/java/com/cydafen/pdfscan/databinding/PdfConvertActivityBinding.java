/*
 * Binds a layout that holds a close ImageView and a progress TextView, and carries a bindable
 * PdfDisposeVM. A concrete subclass implements setViewModel.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfDisposeVM;

public abstract class PdfConvertActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView progressText;

  @Bindable
  public PdfDisposeVM mViewModel;

  public PdfConvertActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progressText = progressText;
  }

  public abstract void setViewModel(@Nullable PdfDisposeVM viewModel);
}
