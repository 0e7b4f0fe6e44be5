/*
 * Holds a watermark item layout's views for data binding: the constructor gives the binding
 * component, root view and local field count to ViewDataBinding, then keeps the PageView, root
 * RelativeLayout and SuperCanvas as final fields.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PageView;
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas;

public abstract class PdfWatermarkItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageView ivPdfContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SuperCanvas scWatermark;

  /**
   * The three view fields are final, so this constructor is the only place they are set; each is
   * marked NonNull.
   */
  public PdfWatermarkItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageView ivPdfContent, RelativeLayout rootLayout, SuperCanvas scWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPdfContent = ivPdfContent;
    this.rootLayout = rootLayout;
    this.scWatermark = scWatermark;
  }
}
