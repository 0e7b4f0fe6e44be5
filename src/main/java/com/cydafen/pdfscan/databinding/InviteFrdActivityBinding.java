/*
 * View binding for the invite_frd_activity layout: inflate builds that layout with no parent. bind
 * then finds the FrameLayout container and the back ImageView under a LinearLayout root, throwing
 * on the first one that is absent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class InviteFrdActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  public InviteFrdActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFrdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.invite_frd_activity, null, false));
  }

  @NonNull
  public static InviteFrdActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "container";
      // container is looked up first, so if neither id exists the error names container.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails the cast
      // here.
      return new InviteFrdActivityBinding((LinearLayout) rootView, container, imgBack);
    }
    // The message uses the field name, for example imgBack, not the resource id img_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
