/*
 * Holds typed references to thirteen views of one layout, plus a bindable PdfInsertSignVM. Among
 * the views are three AlphaRelativeLayout buttons, two RecyclerView lists, a StickerView, a
 * FrameLayout, a RelativeLayout, three TextView labels and two plain View elements. The class is
 * abstract: a concrete subclass passes the views to this constructor in the declared order and
 * implements setViewModel.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.pdfscan.funclist.pdf.view.StickerView;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM;

public abstract class PdfInsertSignActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout back;

  @NonNull
  public final AlphaRelativeLayout share;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final FrameLayout flPdfSignPannel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView pageIndex;

  @NonNull
  public final RecyclerView pdfEditRoot;

  @NonNull
  public final StickerView pdfSticker;

  @NonNull
  public final TextView pdfTxtSignature;

  @NonNull
  public final AlphaRelativeLayout complete;

  @NonNull
  public final RelativeLayout addSignature;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final View titleLine;

  /**
   * Starts null, since the constructor never assigns it; it holds a model only after something
   * sets it.
   */
  @Bindable
  public PdfInsertSignVM mViewModel;

  /**
   * The parameters are positional, and several share a type: line and titleLine are both plain
   * View, and there are three AlphaRelativeLayout and two RecyclerView arguments. Swapping two
   * arguments of the same type still compiles but wires the wrong view to a field.
   */
  public PdfInsertSignActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaRelativeLayout back, AlphaRelativeLayout share, TextView fileName,
      FrameLayout flPdfSignPannel, View line, TextView pageIndex, RecyclerView pdfEditRoot,
      StickerView pdfSticker, TextView pdfTxtSignature, AlphaRelativeLayout complete,
      RelativeLayout addSignature, RecyclerView rvSign, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.share = share;
    this.fileName = fileName;
    this.flPdfSignPannel = flPdfSignPannel;
    this.line = line;
    this.pageIndex = pageIndex;
    this.pdfEditRoot = pdfEditRoot;
    this.pdfSticker = pdfSticker;
    this.pdfTxtSignature = pdfTxtSignature;
    this.complete = complete;
    this.addSignature = addSignature;
    this.rvSign = rvSign;
    this.titleLine = titleLine;
  }

  public abstract void setViewModel(@Nullable PdfInsertSignVM viewModel);
}
