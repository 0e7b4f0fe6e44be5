/*
 * Keeps final references to a PageView, the RelativeLayout root and a SquareTextView of one item
 * layout. It extends ViewDataBinding but declares no variables, so after construction it serves
 * only to reach these views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PageView;
import com.cydafen.pdfscan.funclist.pdf.view.SquareTextView;

public abstract class PdfItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageView ivPagePreview;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SquareTextView txtPageIndex;

  public PdfItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageView ivPagePreview, RelativeLayout rootLayout, SquareTextView txtPageIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPagePreview = ivPagePreview;
    this.rootLayout = rootLayout;
    this.txtPageIndex = txtPageIndex;
  }
}
