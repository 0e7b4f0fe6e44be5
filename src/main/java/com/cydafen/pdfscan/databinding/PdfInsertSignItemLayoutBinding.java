/*
 * Wraps a single PdfImgView from one item layout in a ViewDataBinding without bindable variables;
 * the constructor forwards the base-class arguments and stores the view.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PdfImgView;

public abstract class PdfInsertSignItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PdfImgView pdfItem;

  public PdfInsertSignItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PdfImgView pdfItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfItem = pdfItem;
  }
}
