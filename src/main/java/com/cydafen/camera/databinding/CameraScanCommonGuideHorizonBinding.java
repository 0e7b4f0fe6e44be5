/*
 * Binds camera_scan_common_guide_horizon, a layout made of a single TextView. inflate creates it
 * detached, bind wraps an existing root by casting it, and getRoot hands the TextView back.
 */
package com.cydafen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class CameraScanCommonGuideHorizonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CameraScanCommonGuideHorizonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanCommonGuideHorizonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attaching, so the caller adds the view itself.
    return bind(inflater.inflate(R.layout.camera_scan_common_guide_horizon, null, false));
  }

  @NonNull
  public static CameraScanCommonGuideHorizonBinding bind(@NonNull View rootView) {
    return new CameraScanCommonGuideHorizonBinding((TextView) rootView);
  }
}
