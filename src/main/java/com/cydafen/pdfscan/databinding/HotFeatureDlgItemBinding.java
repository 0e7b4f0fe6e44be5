/*
 * View binding for one hot-feature dialog entry, whose root is an AlphaLinearLayout holding a
 * description, an icon and a title. inflate builds hot_feature_dlg_item without a parent, and bind
 * resolves the three children or throws, naming the first one that is missing.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaLinearLayout;
import com.health666.converter.R;

public final class HotFeatureDlgItemBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView featureTitle;

  public HotFeatureDlgItemBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull TextView featureDesc, @NonNull ImageView featureIcon,
      @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.featureIcon = featureIcon;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotFeatureDlgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout parameters,
    // so whatever adds this row decides its size.
    return bind(inflater.inflate(R.layout.hot_feature_dlg_item, null, false));
  }

  @NonNull
  public static HotFeatureDlgItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "featureDesc";
      TextView featureDesc = rootView.findViewById(R.id.feature_desc);
      if (featureDesc == null) {
        break missingId;
      }

      missingId = "featureIcon";
      ImageView featureIcon = rootView.findViewById(R.id.feature_icon);
      if (featureIcon == null) {
        break missingId;
      }

      missingId = "featureTitle";
      TextView featureTitle = rootView.findViewById(R.id.feature_title);
      if (featureTitle == null) {
        break missingId;
      }

      // The root cast requires an AlphaLinearLayout; a layout with a plain LinearLayout root would
      // throw ClassCastException here.
      return new HotFeatureDlgItemBinding((AlphaLinearLayout) rootView, featureDesc, featureIcon,
          featureTitle);
    }
    // Example: if only feature_title is absent, the first two lookups pass and the message ends in
    // featureTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
