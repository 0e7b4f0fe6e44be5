/*
 * Typed view references for a screen whose RelativeLayout root holds a title bar, an
 * OfficeReadView, two full-screen image views and a bottom bar with four AlphaTextViews. inflate
 * builds the tree with no parent, and bind finds the nine views by id, throwing if any is absent.
 * The screen that uses it typically sets getRoot as its content and then wires the fields.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.x5.OfficeReadView;
import com.health666.converter.R;

public final class X5OpenFileActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AlphaTextView convert2Pdf;

  @NonNull
  public final ImageView exitFullscreen;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Found by id like the platform views; findViewById returns it already typed as OfficeReadView.
   */
  @NonNull
  public final OfficeReadView officeReadView;

  @NonNull
  public final AlphaTextView saveAs;

  @NonNull
  public final AlphaTextView share;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView userOtherAppOpen;

  public X5OpenFileActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull AlphaTextView convert2Pdf,
      @NonNull ImageView exitFullscreen, @NonNull ImageView fullscreen,
      @NonNull OfficeReadView officeReadView, @NonNull AlphaTextView saveAs,
      @NonNull AlphaTextView share, @NonNull TitleBar titleBar,
      @NonNull AlphaTextView userOtherAppOpen) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.convert2Pdf = convert2Pdf;
    this.exitFullscreen = exitFullscreen;
    this.fullscreen = fullscreen;
    this.officeReadView = officeReadView;
    this.saveAs = saveAs;
    this.share = share;
    this.titleBar = titleBar;
    this.userOtherAppOpen = userOtherAppOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5OpenFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is never attached;
    // the caller must add it, for example as the content view.
    return bind(inflater.inflate(R.layout.x5_open_file_activity, null, false));
  }

  @NonNull
  public static X5OpenFileActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the view that failed; a
    // missing R.id.title_bar, for example, gives "Missing required view with ID: titleBar".
    missingId: {
      missingId = "bottomBar";
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "convert2Pdf";
      AlphaTextView convert2Pdf = rootView.findViewById(R.id.convert2_pdf);
      if (convert2Pdf == null) {
        break missingId;
      }

      missingId = "exitFullscreen";
      ImageView exitFullscreen = rootView.findViewById(R.id.exit_fullscreen);
      if (exitFullscreen == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "officeReadView";
      OfficeReadView officeReadView = rootView.findViewById(R.id.office_read_view);
      if (officeReadView == null) {
        break missingId;
      }

      missingId = "saveAs";
      AlphaTextView saveAs = rootView.findViewById(R.id.save_as);
      if (saveAs == null) {
        break missingId;
      }

      missingId = "share";
      AlphaTextView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "userOtherAppOpen";
      AlphaTextView userOtherAppOpen = rootView.findViewById(R.id.user_other_app_open);
      if (userOtherAppOpen == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException
      // rather than the NullPointerException below.
      return new X5OpenFileActivityBinding((RelativeLayout) rootView, bottomBar, convert2Pdf,
          exitFullscreen, fullscreen, officeReadView, saveAs, share, titleBar, userOtherAppOpen);
    }
    // Views after the first missing one are never sought, so only that one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
