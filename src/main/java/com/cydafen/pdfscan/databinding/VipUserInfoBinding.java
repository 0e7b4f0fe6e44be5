/*
 * Typed view references for a user-info block with a LinearLayout root: images, texts and
 * sublayouts that callers later show or fill. inflate builds the tree and passes it to bind, which
 * looks up eleven views by id in a fixed order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first absent view. Callers then reach
 * the views only through the public final fields, and getRoot hands the root back.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class VipUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notVipOpenTip;

  @NonNull
  public final LinearLayout notVipTipLayout;

  @NonNull
  public final ImageView refreshUserinfo;

  @NonNull
  public final ImageView userInfoImg;

  /**
   * A RelativeLayout found inside the root, not the root itself; the root is the LinearLayout in
   * rootView.
   */
  @NonNull
  public final RelativeLayout userInfoRoot;

  @NonNull
  public final TextView userInfoTitle;

  @NonNull
  public final LinearLayout userInfoVipLayout;

  @NonNull
  public final TextView userInfoVipRenewal;

  @NonNull
  public final LinearLayout userLoginTipLayout;

  @NonNull
  public final TextView userVipExpiredTime;

  @NonNull
  public final TextView userVipState;

  public VipUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView notVipOpenTip,
      @NonNull LinearLayout notVipTipLayout, @NonNull ImageView refreshUserinfo,
      @NonNull ImageView userInfoImg, @NonNull RelativeLayout userInfoRoot,
      @NonNull TextView userInfoTitle, @NonNull LinearLayout userInfoVipLayout,
      @NonNull TextView userInfoVipRenewal, @NonNull LinearLayout userLoginTipLayout,
      @NonNull TextView userVipExpiredTime, @NonNull TextView userVipState) {
    this.rootView = rootView;
    this.notVipOpenTip = notVipOpenTip;
    this.notVipTipLayout = notVipTipLayout;
    this.refreshUserinfo = refreshUserinfo;
    this.userInfoImg = userInfoImg;
    this.userInfoRoot = userInfoRoot;
    this.userInfoTitle = userInfoTitle;
    this.userInfoVipLayout = userInfoVipLayout;
    this.userInfoVipRenewal = userInfoVipRenewal;
    this.userLoginTipLayout = userLoginTipLayout;
    this.userVipExpiredTime = userVipExpiredTime;
    this.userVipState = userVipState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given so the root's layout params suit it; the root is added by addView only
    // when attachToParent is true, not by the inflater.
    View root = inflater.inflate(R.layout.vip_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a view inflated here or elsewhere is checked the same way.
    return bind(root);
  }

  @NonNull
  public static VipUserInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before searching, so a break carries the name of the view that
    // failed, for example "userInfoImg" when R.id.user_info_img is absent.
    missingId: {
      missingId = "notVipOpenTip";
      TextView notVipOpenTip = rootView.findViewById(R.id.not_vip_open_tip);
      if (notVipOpenTip == null) {
        break missingId;
      }

      missingId = "notVipTipLayout";
      LinearLayout notVipTipLayout = rootView.findViewById(R.id.not_vip_tip_layout);
      if (notVipTipLayout == null) {
        break missingId;
      }

      missingId = "refreshUserinfo";
      ImageView refreshUserinfo = rootView.findViewById(R.id.refresh_userinfo);
      if (refreshUserinfo == null) {
        break missingId;
      }

      missingId = "userInfoImg";
      ImageView userInfoImg = rootView.findViewById(R.id.user_info_img);
      if (userInfoImg == null) {
        break missingId;
      }

      missingId = "userInfoRoot";
      RelativeLayout userInfoRoot = rootView.findViewById(R.id.user_info_root);
      if (userInfoRoot == null) {
        break missingId;
      }

      missingId = "userInfoTitle";
      TextView userInfoTitle = rootView.findViewById(R.id.user_info_title);
      if (userInfoTitle == null) {
        break missingId;
      }

      missingId = "userInfoVipLayout";
      LinearLayout userInfoVipLayout = rootView.findViewById(R.id.user_info_vip_layout);
      if (userInfoVipLayout == null) {
        break missingId;
      }

      missingId = "userInfoVipRenewal";
      TextView userInfoVipRenewal = rootView.findViewById(R.id.user_info_vip_renewal);
      if (userInfoVipRenewal == null) {
        break missingId;
      }

      missingId = "userLoginTipLayout";
      LinearLayout userLoginTipLayout = rootView.findViewById(R.id.user_login_tip_layout);
      if (userLoginTipLayout == null) {
        break missingId;
      }

      missingId = "userVipExpiredTime";
      TextView userVipExpiredTime = rootView.findViewById(R.id.user_vip_expired_time);
      if (userVipExpiredTime == null) {
        break missingId;
      }

      missingId = "userVipState";
      TextView userVipState = rootView.findViewById(R.id.user_vip_state);
      if (userVipState == null) {
        break missingId;
      }

      // All eleven lookups found their views; the root is cast to LinearLayout, so a root of
      // another type throws ClassCastException instead.
      return new VipUserInfoBinding((LinearLayout) rootView, notVipOpenTip, notVipTipLayout,
          refreshUserinfo, userInfoImg, userInfoRoot, userInfoTitle, userInfoVipLayout,
          userInfoVipRenewal, userLoginTipLayout, userVipExpiredTime, userVipState);
    }
    // Only the first absent view is named, because the lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
