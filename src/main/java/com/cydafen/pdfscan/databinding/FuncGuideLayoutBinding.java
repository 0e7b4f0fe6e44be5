/*
 * Wraps an already-inflated guide layout, keeping typed references to its root, its content layout
 * and two shadow layouts. bind checks in order that seven view ids exist under the given root,
 * then builds the wrapper; if any id is missing it throws with that view's name.
 */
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
import com.health666.converter.R;

public final class FuncGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaLinearLayout contentLayout;

  @NonNull
  public final ShadowLayout shadowLayoutLeft;

  @NonNull
  public final ShadowLayout shadowLayoutRight;

  /**
   * Takes seven views, but only the content layout and the two shadow layouts are kept as fields,
   * together with the root.
   */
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

  @NonNull
  public static FuncGuideLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Here missingId is set before each lookup rather than after a failure, so at any break it
      // already names the view that was just searched for.
      missingId = "contentLayout";
      AlphaLinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "arrowLayout";
      LinearLayout arrowLayout = rootView.findViewById(R.id.arrow_layout);
      if (arrowLayout == null) {
        break missingId;
      }

      missingId = "leftIcon";
      ImageView leftIcon = rootView.findViewById(R.id.left_icon);
      if (leftIcon == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "rightIcon";
      ImageView rightIcon = rootView.findViewById(R.id.right_icon);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "shadowLayoutLeft";
      ShadowLayout shadowLayoutLeft = rootView.findViewById(R.id.shadow_layout_left);
      if (shadowLayoutLeft == null) {
        break missingId;
      }

      missingId = "shadowLayoutRight";
      ShadowLayout shadowLayoutRight = rootView.findViewById(R.id.shadow_layout_right);
      if (shadowLayoutRight == null) {
        break missingId;
      }

      return new FuncGuideLayoutBinding((RelativeLayout) rootView, contentLayout, arrowLayout, leftIcon,
          titleText, rightIcon, shadowLayoutLeft, shadowLayoutRight);
    }
    // Reached only through a break, with missingId naming the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
