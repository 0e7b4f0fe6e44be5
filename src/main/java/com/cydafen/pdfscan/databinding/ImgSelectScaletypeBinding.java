/*
 * View binding for the image scale-type selection panel and its compression controls. Its views
 * are two scale options and a radio button, a compress checkbox and its container, a seek bar with
 * its own container, a total size text and an OK button. inflate builds img_select_scaletype
 * without a parent, and bind resolves all nine children under a LinearLayout root. The lookups run
 * in a fixed order, and the first absent id stops the bind with a NullPointerException naming that
 * field.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public final class ImgSelectScaletypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoScaleWidth;

  @NonNull
  public final LinearLayout autoScaleWidthAndHeight;

  @NonNull
  public final RadioButton autoScaleWidthRadio;

  @NonNull
  public final AlphaTextView btnOk;

  @NonNull
  public final CheckBox compressCheckbox;

  @NonNull
  public final LinearLayout compressRoot;

  @NonNull
  public final SeekBar compressSeekBar;

  @NonNull
  public final LinearLayout compressSeekBarRoot;

  @NonNull
  public final TextView imgTotalSizeText;

  /**
   * Stores the views as given without checking them; bind does the id checks before it calls this
   * constructor.
   */
  public ImgSelectScaletypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoScaleWidth, @NonNull LinearLayout autoScaleWidthAndHeight,
      @NonNull RadioButton autoScaleWidthRadio, @NonNull AlphaTextView btnOk,
      @NonNull CheckBox compressCheckbox, @NonNull LinearLayout compressRoot,
      @NonNull SeekBar compressSeekBar, @NonNull LinearLayout compressSeekBarRoot,
      @NonNull TextView imgTotalSizeText) {
    this.rootView = rootView;
    this.autoScaleWidth = autoScaleWidth;
    this.autoScaleWidthAndHeight = autoScaleWidthAndHeight;
    this.autoScaleWidthRadio = autoScaleWidthRadio;
    this.btnOk = btnOk;
    this.compressCheckbox = compressCheckbox;
    this.compressRoot = compressRoot;
    this.compressSeekBar = compressSeekBar;
    this.compressSeekBarRoot = compressSeekBarRoot;
    this.imgTotalSizeText = imgTotalSizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgSelectScaletypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToRoot false and a null parent, the inflater returns the root itself, detached,
    // and bind then casts it.
    return bind(inflater.inflate(R.layout.img_select_scaletype, null, false));
  }

  @NonNull
  public static ImgSelectScaletypeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The order of these nine lookups decides which name is reported when several ids are
      // missing: the earliest one in this list wins.
      missingId = "autoScaleWidth";
      LinearLayout autoScaleWidth = rootView.findViewById(R.id.auto_scale_width);
      if (autoScaleWidth == null) {
        break missingId;
      }

      missingId = "autoScaleWidthAndHeight";
      LinearLayout autoScaleWidthAndHeight = rootView.findViewById(R.id.auto_scale_width_and_height);
      if (autoScaleWidthAndHeight == null) {
        break missingId;
      }

      missingId = "autoScaleWidthRadio";
      RadioButton autoScaleWidthRadio = rootView.findViewById(R.id.auto_scale_width_radio);
      if (autoScaleWidthRadio == null) {
        break missingId;
      }

      missingId = "btnOk";
      AlphaTextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "compressCheckbox";
      CheckBox compressCheckbox = rootView.findViewById(R.id.compress_checkbox);
      if (compressCheckbox == null) {
        break missingId;
      }

      missingId = "compressRoot";
      LinearLayout compressRoot = rootView.findViewById(R.id.compress_root);
      if (compressRoot == null) {
        break missingId;
      }

      missingId = "compressSeekBar";
      // The SeekBar and its container compressSeekBarRoot are separate lookups, so the layout must
      // define both ids.
      SeekBar compressSeekBar = rootView.findViewById(R.id.compress_seek_bar);
      if (compressSeekBar == null) {
        break missingId;
      }

      missingId = "compressSeekBarRoot";
      LinearLayout compressSeekBarRoot = rootView.findViewById(R.id.compress_seek_bar_root);
      if (compressSeekBarRoot == null) {
        break missingId;
      }

      missingId = "imgTotalSizeText";
      TextView imgTotalSizeText = rootView.findViewById(R.id.img_total_size_text);
      if (imgTotalSizeText == null) {
        break missingId;
      }

      // The argument order must match the constructor. autoScaleWidth, autoScaleWidthAndHeight,
      // compressRoot and compressSeekBarRoot are all LinearLayouts, so a swap among them compiles
      // but binds the wrong views.
      return new ImgSelectScaletypeBinding((LinearLayout) rootView, autoScaleWidth,
          autoScaleWidthAndHeight, autoScaleWidthRadio, btnOk, compressCheckbox, compressRoot,
          compressSeekBar, compressSeekBarRoot, imgTotalSizeText);
    }
    // Example: a layout that lacks both compress_seek_bar and btn_ok reports btnOk, because that
    // lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
