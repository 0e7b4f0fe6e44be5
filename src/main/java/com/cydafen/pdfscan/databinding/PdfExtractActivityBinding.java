/*
 * Exposes six views of one layout: a FrameLayout, an AlphaImageView, a RecyclerView and three
 * AlphaTextView controls, together with a bindable PdfExtractVM. Callers read the views through
 * the final fields and hand over the model with setViewModel, whose body lives in a concrete
 * subclass. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before storing the views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfExtractVM;

public abstract class PdfExtractActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final AlphaImageView ivImgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AlphaTextView tvMultiSelect;

  @NonNull
  public final AlphaTextView btnExtract;

  @NonNull
  public final AlphaTextView tvSelectAll;

  /**
   * Starts null, because the constructor never assigns it.
   */
  @Bindable
  public PdfExtractVM mViewModel;

  public PdfExtractActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideContainer, AlphaImageView ivImgBack, RecyclerView recyclerView,
      AlphaTextView tvMultiSelect, AlphaTextView btnExtract, AlphaTextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContainer = guideContainer;
    this.ivImgBack = ivImgBack;
    this.recyclerView = recyclerView;
    this.tvMultiSelect = tvMultiSelect;
    this.btnExtract = btnExtract;
    this.tvSelectAll = tvSelectAll;
  }

  public abstract void setViewModel(@Nullable PdfExtractVM viewModel);
}
