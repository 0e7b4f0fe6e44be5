/*
 * Abstract data binding for one image item in a puzzle list, holding a PdfImgView and a bindable
 * PdfItemModel; setItem is left abstract for the concrete binding to implement.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.modules.func.pdf.item.PdfItemModel;
import com.cydafen.pdfscan.funclist.pdf.view.PdfImgView;

public abstract class ImgPluzzleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PdfImgView pdfImgView;

  @Bindable
  public PdfItemModel item;

  public ImgPluzzleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PdfImgView pdfImgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfImgView = pdfImgView;
  }

  public abstract void setItem(@Nullable PdfItemModel item);
}
