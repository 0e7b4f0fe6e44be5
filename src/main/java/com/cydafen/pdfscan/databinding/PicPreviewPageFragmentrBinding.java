/*
 * Declares the binding for a picture preview page, holding the SubsamplingScaleImageView that
 * shows the image. inflate builds it from pic_preview_page_fragmentr without a parent, so the
 * caller attaches the returned root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.health666.converter.R;

public abstract class PicPreviewPageFragmentrBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView contentImage;

  public PicPreviewPageFragmentrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubsamplingScaleImageView contentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
  }

  @NonNull
  public static PicPreviewPageFragmentrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves placing getRoot() in a hierarchy to the caller.
    return ViewDataBinding.<PicPreviewPageFragmentrBinding>inflateInternal(inflater, R.layout.pic_preview_page_fragmentr, null, false, DataBindingUtil.getDefaultComponent());
  }
}
