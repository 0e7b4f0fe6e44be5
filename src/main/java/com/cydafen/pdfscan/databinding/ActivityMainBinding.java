/*
 * Binds the main screen layout. inflate builds it unattached, and bind looks up the camera icon,
 * the two tab containers, the page pager and the discount picture by id, then wraps them with the
 * RelativeLayout root. A missing view fails at once with its field name, instead of causing a null
 * dereference later.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.health666.converter.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeIconCamera;

  @NonNull
  public final LinearLayout homeTabContainer;

  @NonNull
  public final LinearLayout homeTabLayoutRoot;

  @NonNull
  public final ViewPager2 homeViewpager;

  @NonNull
  public final ImageView vipDiscountGif;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeIconCamera,
      @NonNull LinearLayout homeTabContainer, @NonNull LinearLayout homeTabLayoutRoot,
      @NonNull ViewPager2 homeViewpager, @NonNull ImageView vipDiscountGif) {
    this.rootView = rootView;
    this.homeIconCamera = homeIconCamera;
    this.homeTabContainer = homeTabContainer;
    this.homeTabLayoutRoot = homeTabLayoutRoot;
    this.homeViewpager = homeViewpager;
    this.vipDiscountGif = vipDiscountGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the caller places the returned root itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // A labelled block: each lookup first records its field name, and a null result breaks out to
    // the throw below, so the message names the first missing view; e.g. without
    // home_tab_container the error reads Missing required view with ID: homeTabContainer.
    missingId: {
      missingId = "homeIconCamera";
      ImageView homeIconCamera = rootView.findViewById(R.id.home_icon_camera);
      if (homeIconCamera == null) {
        break missingId;
      }

      missingId = "homeTabContainer";
      LinearLayout homeTabContainer = rootView.findViewById(R.id.home_tab_container);
      if (homeTabContainer == null) {
        break missingId;
      }

      missingId = "homeTabLayoutRoot";
      LinearLayout homeTabLayoutRoot = rootView.findViewById(R.id.home_tab_layout_root);
      if (homeTabLayoutRoot == null) {
        break missingId;
      }

      missingId = "homeViewpager";
      ViewPager2 homeViewpager = rootView.findViewById(R.id.home_viewpager);
      if (homeViewpager == null) {
        break missingId;
      }

      missingId = "vipDiscountGif";
      ImageView vipDiscountGif = rootView.findViewById(R.id.vip_discount_gif);
      if (vipDiscountGif == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, homeIconCamera, homeTabContainer,
          homeTabLayoutRoot, homeViewpager, vipDiscountGif);
    }
    // Reachable only through a break, so missingId holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
