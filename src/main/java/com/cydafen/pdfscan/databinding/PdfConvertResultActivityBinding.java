/*
 * Exposes the conversion result screen's title bar, converted file name text, and preview and
 * share buttons as typed fields. The concrete binding's constructor fills them in its argument
 * order. inflate creates the binding from the result layout with no parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;

public abstract class PdfConvertResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView previewBtn;

  @NonNull
  public final AlphaTextView shareBtn;

  @NonNull
  public final TextView txtConvertedName;

  @NonNull
  public final TitleBar titleBar;

  public PdfConvertResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaTextView previewBtn, AlphaTextView shareBtn,
      LinearLayout convertedContainer, ImageView imgTargetFile, TitleBar titleBar,
      TextView convertedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewBtn = previewBtn;
    this.shareBtn = shareBtn;
    this.titleBar = titleBar;
    // The name text field is filled from the convertedName parameter.
    this.txtConvertedName = convertedName;
  }

  @NonNull
  public static PdfConvertResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither parented nor attached, so the caller must install it as content itself.
    return ViewDataBinding.<PdfConvertResultActivityBinding>inflateInternal(inflater, R.layout.pdf_convert_result_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
