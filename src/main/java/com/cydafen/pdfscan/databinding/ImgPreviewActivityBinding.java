/*
 * View binding for the img_preview_activity layout: inflate builds that layout with no parent, and
 * bind finds its one child, the FrameLayout imgFlayoutRoot, under a FrameLayout root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class ImgPreviewActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout imgFlayoutRoot;

  public ImgPreviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imgFlayoutRoot) {
    this.rootView = rootView;
    this.imgFlayoutRoot = imgFlayoutRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.img_preview_activity, null, false));
  }

  @NonNull
  public static ImgPreviewActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imgFlayoutRoot";
      FrameLayout imgFlayoutRoot = rootView.findViewById(R.id.img_flayout_root);
      if (imgFlayoutRoot == null) {
        break missingId;
      }

      // The root and the child are both FrameLayouts: the root comes from casting rootView, and
      // the child from the img_flayout_root lookup.
      return new ImgPreviewActivityBinding((FrameLayout) rootView, imgFlayoutRoot);
    }
    // With only one lookup, the message can only end in imgFlayoutRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
