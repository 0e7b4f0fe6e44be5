/*
 * Binds a layout rooted in a LinearLayout that holds a FrameLayout container and a TitleBar. There
 * is no inflate factory, so the caller inflates the layout and passes its root to bind. bind looks
 * up both views by id and throws NullPointerException naming the first one it cannot find.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final TitleBar titleBar;

  public ScanActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragContainer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, so if both views are absent the message names fragContainer.
    missingId: {
      missingId = "fragContainer";
      FrameLayout fragContainer = rootView.findViewById(R.id.frag_container);
      if (fragContainer == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new ScanActivityBinding((LinearLayout) rootView, fragContainer, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
