package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.base.feature.pdf.item.PdfItemModel;
import com.cydafen.pdfscan.funclist.pdf.view.PdfImgView;
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas;

public abstract class PdfEditItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PdfImgView pdfImgView;

  @NonNull
  public final SuperCanvas scWatermark;

  @Bindable
  public PdfItemModel mItem;

  public PdfEditItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PdfImgView pdfImgView, SuperCanvas scWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfImgView = pdfImgView;
    this.scWatermark = scWatermark;
  }

  public abstract void setItem(@Nullable PdfItemModel item);
}
