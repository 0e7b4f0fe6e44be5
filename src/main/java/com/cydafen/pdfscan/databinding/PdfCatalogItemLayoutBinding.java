/*
 * Exposes three TextView references of one layout through final fields and extends ViewDataBinding
 * without any bindable variable. The constructor hands the binding component, root and
 * observed-field count to the base class before storing the views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfCatalogItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPadding;

  @NonNull
  public final TextView tvPageNum;

  public PdfCatalogItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCatalogName, TextView tvPadding, TextView tvPageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCatalogName = tvCatalogName;
    this.tvPadding = tvPadding;
    this.tvPageNum = tvPageNum;
  }
}
