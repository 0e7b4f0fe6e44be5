/*
 * View binding for a layout with a RelativeLayout root holding one TextView; inflate builds the
 * view tree and bind finds that text view by id, throwing if it is absent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class VipPayDiscountBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView vipDiscountBtn;

  public VipPayDiscountBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vipDiscountBtn) {
    this.rootView = rootView;
    this.vipDiscountBtn = vipDiscountBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayDiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it by addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_pay_discount_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPayDiscountBannerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Named before the lookup so that a failed search throws "Missing required view with ID:
      // vipDiscountBtn".
      missingId = "vipDiscountBtn";
      TextView vipDiscountBtn = rootView.findViewById(R.id.vip_discount_btn);
      if (vipDiscountBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException.
      return new VipPayDiscountBannerBinding((RelativeLayout) rootView, vipDiscountBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
