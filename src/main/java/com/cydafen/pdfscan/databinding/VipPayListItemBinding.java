/*
 * Typed references for a list item whose root is an AlphaRelativeLayout, holding a FrameLayout, an
 * ImageView and several TextViews. Here the views are not looked up: whoever calls the constructor
 * must find them, and getRoot returns the root it was given.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;

public final class VipPayListItemBinding implements ViewBinding {
  @NonNull
  public final AlphaRelativeLayout rootView;

  @NonNull
  public final FrameLayout footerImage;

  @NonNull
  public final TextView headerTip;

  @NonNull
  public final ImageView itemBg;

  /**
   * A reference apart from rootView, of the same type; the constructor does not check whether the
   * two are the same view.
   */
  @NonNull
  public final AlphaRelativeLayout itemRoot;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView payCurPrice;

  @NonNull
  public final TextView payItemBtn;

  @NonNull
  public final TextView payOriPrice;

  @NonNull
  public final TextView vipDiscountText;

  /**
   * Keeps each argument as is; no lookup or null check happens here.
   */
  public VipPayListItemBinding(@NonNull AlphaRelativeLayout rootView,
      @NonNull FrameLayout footerImage, @NonNull TextView headerTip, @NonNull ImageView itemBg,
      @NonNull AlphaRelativeLayout itemRoot, @NonNull TextView itemTitle,
      @NonNull TextView payCurPrice, @NonNull TextView payItemBtn, @NonNull TextView payOriPrice,
      @NonNull TextView vipDiscountText) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.headerTip = headerTip;
    this.itemBg = itemBg;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
    this.payCurPrice = payCurPrice;
    this.payItemBtn = payItemBtn;
    this.payOriPrice = payOriPrice;
    this.vipDiscountText = vipDiscountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
