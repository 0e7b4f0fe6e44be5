/*
 * Declares the binding for a preview list item. It holds the preview image and page-count text
 * views, set once by the constructor, plus the observable selected flag. setSelected is left to
 * the implementing subclass, and inflate builds the item from its layout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class PdfPreviewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIvPreview;

  @NonNull
  public final TextView tv4Pages;

  /**
   * Current selection flag; the subclass setter stores it here and executeBindings reads it, with
   * null treated as not selected.
   */
  @Bindable
  public ObservableBoolean mSelected;

  public PdfPreviewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIvPreview, TextView tv4Pages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIvPreview = imgIvPreview;
    this.tv4Pages = tv4Pages;
  }

  public abstract void setSelected(@Nullable ObservableBoolean selected);

  @NonNull
  public static PdfPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates pdf_preview_item_layout with the default binding component; root supplies layout
    // params, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<PdfPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.pdf_preview_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
