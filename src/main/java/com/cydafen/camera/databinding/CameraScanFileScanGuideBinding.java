/*
 * Wraps the camera_scan_file_scan_guide layout, a lone TextView, as a view binding. inflate builds
 * a detached copy, while bind only casts and fails on a root of another type.
 */
package com.cydafen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class CameraScanFileScanGuideBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CameraScanFileScanGuideBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanFileScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root to a container itself.
    return bind(inflater.inflate(R.layout.camera_scan_file_scan_guide, null, false));
  }

  @NonNull
  public static CameraScanFileScanGuideBinding bind(@NonNull View rootView) {
    return new CameraScanFileScanGuideBinding((TextView) rootView);
  }
}
