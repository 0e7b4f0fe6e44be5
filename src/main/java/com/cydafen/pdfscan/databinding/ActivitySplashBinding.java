/*
 * Holds the splash layout's root and icon view, which bind finds in an already inflated tree.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Names the view being looked up so the failure message can say which one is absent. Leaving
    // the labeled block with break skips the return and reaches the throw.
    String missingId;
    missingId: {
      missingId = "itemIcon";
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, itemIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
