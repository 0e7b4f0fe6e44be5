/*
 * Abstract data binding for the conversion result layout. It holds that layout's buttons, its
 * converting and converted panels, its progress views and its text views, plus the bindable
 * ResultViewModel. The constructor only stores the views it is given, and setViewModel is left
 * abstract for the concrete binding to implement.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel;
import com.cydafen.pdfscan.funclist.docconvert.view.CircleProgress;
import com.cydafen.pdfscan.funclist.docconvert.view.CircleTickView;

public abstract class DocConvertResultActivityBinding extends ViewDataBinding {
  /**
   * The views are public and final, so a screen reaches them directly, with no lookup when they
   * are used.
   */
  @NonNull
  public final AlphaTextView btnBack;

  @NonNull
  public final AlphaTextView btnHumanConvert1;

  @NonNull
  public final RelativeLayout btnHumanConvert2;

  @NonNull
  public final AlphaTextView btnOpen;

  @NonNull
  public final AlphaTextView btnShare;

  @NonNull
  public final LinearLayout convertedContainer;

  @NonNull
  public final CircleTickView convertedView;

  @NonNull
  public final LinearLayout layoutConverting;

  /**
   * circleProgress and convertedView are typed as the custom docconvert views, so callers can use
   * those views' own methods without a cast.
   */
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final RelativeLayout descContainer;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtConvertState;

  /**
   * titleView, namesView and headerView are all plain TextViews and are told apart only by their
   * position in the constructor.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView namesView;

  @NonNull
  public final TextView headerView;

  /**
   * Kept here so the concrete binding can read the current view model when it rebinds.
   */
  @Bindable
  public ResultViewModel mViewModel;

  /**
   * The arguments are stored in the order given, so callers must pass the views in exactly this
   * order. The three trailing TextViews share a type, so swapping them still compiles but binds
   * the wrong views.
   */
  public DocConvertResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView btnBack, AlphaTextView btnHumanConvert1, RelativeLayout btnHumanConvert2,
      AlphaTextView btnOpen, AlphaTextView btnShare, LinearLayout convertedContainer,
      CircleTickView convertedView, LinearLayout layoutConverting, CircleProgress circleProgress,
      RelativeLayout descContainer, ImageView ivDocIcon, RelativeLayout progressContainer,
      TitleBar titleBar, TextView txtConvertState, TextView titleView, TextView namesView,
      TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHumanConvert1 = btnHumanConvert1;
    this.btnHumanConvert2 = btnHumanConvert2;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.convertedContainer = convertedContainer;
    this.convertedView = convertedView;
    this.layoutConverting = layoutConverting;
    this.circleProgress = circleProgress;
    this.descContainer = descContainer;
    this.ivDocIcon = ivDocIcon;
    this.progressContainer = progressContainer;
    this.titleBar = titleBar;
    this.txtConvertState = txtConvertState;
    this.titleView = titleView;
    this.namesView = namesView;
    this.headerView = headerView;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);
}
