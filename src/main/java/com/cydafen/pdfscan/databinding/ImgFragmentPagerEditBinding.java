/*
 * Holds the pager edit fragment layout's content RelativeLayout and the binding of its included
 * common layout. inflate creates the layout without a parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class ImgFragmentPagerEditBinding extends ViewDataBinding {
  @NonNull
  public final ImgEditCommLayoutBinding commLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  public ImgFragmentPagerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImgEditCommLayoutBinding commLayout, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLayout = commLayout;
    // Registering the include as a contained binding forwards rebind requests made by the nested
    // binding up to this one.
    setContainedBinding(this.commLayout);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ImgFragmentPagerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ImgFragmentPagerEditBinding>inflateInternal(inflater, R.layout.img_fragment_pager_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
