/*
 * Exposes the page-adjust screen's views as typed fields: a back button, a content RecyclerView, a
 * guide container, and the add, delete, select and complete buttons. The constructor receives the
 * views in the order the concrete binding casts them. inflate builds the binding from the layout
 * resource without a parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.AlphaImageView;

public abstract class PdfAdjustActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView backButton;

  /**
   * Filled from the contentList constructor parameter, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final AlphaTextView addPageBtn;

  @NonNull
  public final AlphaTextView completeBtn;

  @NonNull
  public final AlphaTextView deletePageBtn;

  @NonNull
  public final AlphaTextView selectBtn;

  public PdfAdjustActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideContainer, AlphaImageView backButton, LinearLayout linearLayout,
      RecyclerView contentList, AlphaTextView addPageBtn, AlphaTextView completeBtn,
      AlphaTextView deletePageBtn, AlphaTextView selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContainer = guideContainer;
    this.backButton = backButton;
    this.rvContent = contentList;
    this.addPageBtn = addPageBtn;
    this.completeBtn = completeBtn;
    this.deletePageBtn = deletePageBtn;
    this.selectBtn = selectBtn;
  }

  @NonNull
  public static PdfAdjustActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must install it, for
    // example as an activity's content view.
    return ViewDataBinding.<PdfAdjustActivityBinding>inflateInternal(inflater, R.layout.pdf_adjust_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
