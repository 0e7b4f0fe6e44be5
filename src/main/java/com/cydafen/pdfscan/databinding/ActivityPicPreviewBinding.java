/*
 * Declares typed fields for the views of the activity_pic_preview layout: a ViewPager2, a title
 * bar and several text views under a LinearLayout. inflate builds the tree through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type. A subclass supplies the views in constructor order and provides the binding logic.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.TitleBar;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 picPager;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final TextView pageNumberText;

  @NonNull
  public final TextView previousText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView shareText;


  /**
   * Every view parameter is stored in the field of the same name, and _localFieldCount is passed
   * to ViewDataBinding as is.
   */
  public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ViewPager2 picPager, TextView pageCountText,
      TextView pageNumberText, TextView previousText, TitleBar titleBar, TextView nextText,
      TextView deleteText, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.picPager = picPager;
    this.pageCountText = pageCountText;
    this.pageNumberText = pageNumberText;
    this.previousText = previousText;
    this.titleBar = titleBar;
    this.nextText = nextText;
    this.deleteText = deleteText;
    this.shareText = shareText;
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attach set to false, so the caller attaches the
    // root itself.
    return (ActivityPicPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_preview,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
