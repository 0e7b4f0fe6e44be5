/*
 * Abstract data binding for a preview item that holds a PageView and its RelativeLayout root; it
 * declares no bindable variables, so the constructor only stores the two views as given.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PageView;

public abstract class ItemLongPicPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageView pagePreview;

  @NonNull
  public final RelativeLayout rootLayout;

  public ItemLongPicPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageView pagePreview, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagePreview = pagePreview;
    this.rootLayout = rootLayout;
  }
}
