/*
 * Connects the common_empty_view layout to typed fields. inflate builds the layout and passes its
 * root to bind. bind finds the logo image and the tip text by ID and throws if either is absent.
 * The constructor fixes the three views as public final fields, and getRoot returns the
 * LinearLayout root.
 */
package com.cydafen.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final TextView tvEmptyTip;

  public CommonEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyLogo,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.emptyLogo = emptyLogo;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to parent afterwards. That way bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name, so a break reports the first view not found. For
    // example, a missing tv_empty_tip gives "Missing required view with ID: tvEmptyTip".
    missingId: {
      missingId = "emptyLogo";
      ImageView emptyLogo = rootView.findViewById(R.id.empty_logo);
      if (emptyLogo == null) {
        break missingId;
      }

      missingId = "tvEmptyTip";
      TextView tvEmptyTip = rootView.findViewById(R.id.tv_empty_tip);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new CommonEmptyViewBinding((LinearLayout) rootView, emptyLogo, tvEmptyTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
