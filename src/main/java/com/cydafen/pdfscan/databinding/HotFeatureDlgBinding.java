/*
 * View binding for the hot_feature_dlg layout. inflate builds that layout with no parent, then
 * bind finds the path TextView and the item container LinearLayout under a LinearLayout root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class HotFeatureDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotFeaturePath;

  @NonNull
  public final LinearLayout itemContainer;

  public HotFeatureDlgBinding(@NonNull LinearLayout rootView, @NonNull TextView hotFeaturePath,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.hotFeaturePath = hotFeaturePath;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotFeatureDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.hot_feature_dlg, null, false));
  }

  @NonNull
  public static HotFeatureDlgBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "hotFeaturePath";
      TextView hotFeaturePath = rootView.findViewById(R.id.hot_feature_path);
      if (hotFeaturePath == null) {
        break missingId;
      }

      missingId = "itemContainer";
      // itemContainer is looked up after hotFeaturePath, so if both are absent the error names
      // hotFeaturePath.
      LinearLayout itemContainer = rootView.findViewById(R.id.item_container);
      if (itemContainer == null) {
        break missingId;
      }

      return new HotFeatureDlgBinding((LinearLayout) rootView, hotFeaturePath, itemContainer);
    }
    // Throwing here turns a layout that lacks a required id into an immediate failure at bind
    // time, not a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
