/*
 * View binding for the camera_scan_business_license_guide2 layout, whose root is one TextView.
 * bind casts the given view to TextView and throws ClassCastException for anything else, and
 * getRoot returns it.
 */
package com.cydafen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class CameraScanBusinessLicenseGuide2Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CameraScanBusinessLicenseGuide2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanBusinessLicenseGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are dropped until the caller attaches the
    // view.
    return bind(inflater.inflate(R.layout.camera_scan_business_license_guide2, null, false));
  }

  @NonNull
  public static CameraScanBusinessLicenseGuide2Binding bind(@NonNull View rootView) {
    return new CameraScanBusinessLicenseGuide2Binding((TextView) rootView);
  }
}
