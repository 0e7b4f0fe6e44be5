package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.shadowlayout.ShadowLayout;
import com.cydafen.commonlib.ui.widget.AlphaLinearLayout;

/**
 * Keeps the root, the content layout and both shadow layouts. The arrow layout, the two icons and
 * the title passed to the constructor are not stored.
 */
public final class FuncGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaLinearLayout contentLayout;

  @NonNull
  public final ShadowLayout shadowLayoutLeft;

  @NonNull
  public final ShadowLayout shadowLayoutRight;

  public FuncGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaLinearLayout contentLayout, @NonNull LinearLayout arrowLayout,
      @NonNull ImageView leftIcon, @NonNull TextView titleText, @NonNull ImageView rightIcon,
      @NonNull ShadowLayout shadowLayoutLeft, @NonNull ShadowLayout shadowLayoutRight) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shadowLayoutLeft = shadowLayoutLeft;
    this.shadowLayoutRight = shadowLayoutRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
