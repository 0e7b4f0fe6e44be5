/*
 * Keeps an AlphaTextView and a TitleBar from one layout, plus a bindable PdfSlimVM. The concrete
 * subclass implements setViewModel, and the public viewModel field stays null until something
 * assigns it, since the constructor does not.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfSlimVM;

public abstract class PdfSlimActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView buttonShare;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public PdfSlimVM viewModel;

  public PdfSlimActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView buttonShare, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShare = buttonShare;
    this.titleBar = titleBar;
  }

  /**
   * The annotation permits null, so callers may clear the model through this setter.
   */
  public abstract void setViewModel(@Nullable PdfSlimVM viewModel);
}
