/*
 * Holds the four views of an item layout: a CheckBox, a PageView, the RelativeLayout root and a
 * SquareTextView. It extends ViewDataBinding but declares no bindable variables, so it only
 * exposes views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PageView;
import com.cydafen.pdfscan.funclist.pdf.view.SquareTextView;

public abstract class PdfAdjustItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final PageView ivPdfContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SquareTextView tvPageIndex;

  /**
   * Stores each passed view unchanged once the base constructor has taken the root and the field
   * count.
   */
  public PdfAdjustItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelected, PageView ivPdfContent, RelativeLayout rootLayout,
      SquareTextView tvPageIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.ivPdfContent = ivPdfContent;
    this.rootLayout = rootLayout;
    this.tvPageIndex = tvPageIndex;
  }
}
