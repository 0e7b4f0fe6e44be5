/*
 * Exposes an AlphaImageView, a RecyclerView, an AlphaTextView and a TextView of one layout, along
 * with a bindable PdfPrecinctVM. A concrete subclass implements setViewModel, and the constructor
 * only calls the ViewDataBinding constructor and stores the four views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPrecinctVM;

public abstract class PdfPrecinctFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivImgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AlphaTextView confirmButton;

  @NonNull
  public final TextView selectAllText;

  /**
   * This field is named viewModel rather than mViewModel, unlike most bindings here. It starts
   * null because the constructor does not set it.
   */
  @Bindable
  public PdfPrecinctVM viewModel;

  public PdfPrecinctFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivImgBack, RecyclerView recyclerView, AlphaTextView confirmButton,
      TextView selectAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgBack = ivImgBack;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.selectAllText = selectAllText;
  }

  public abstract void setViewModel(@Nullable PdfPrecinctVM viewModel);
}
