/*
 * Binds a layout rooted in a RelativeLayout with twelve required child views: four AlphaTextView
 * buttons, three ImageView elements, a CropView, two RelativeLayout containers, a FrameLayout and
 * a LinearLayout. Only bind is offered, so the caller inflates the layout and passes its root.
 * bind resolves each id in turn and either returns a binding holding all twelve views or throws
 * NullPointerException naming the first absent one. getRoot hands back that same root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.CropView;
import com.health666.converter.R;

public final class ScreenshotOcrActivityBinding implements ViewBinding {
  /**
   * The root is stored alongside its children, so getRoot needs no lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaTextView cancelCrop;

  @NonNull
  public final RelativeLayout cropRoot;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AlphaTextView immediatelyOcr;

  @NonNull
  public final AlphaTextView saveAndOcr;

  @NonNull
  public final FrameLayout scanAnimRoot;

  @NonNull
  public final ImageView scanAnimView;

  @NonNull
  public final ImageView scanAnimView2;

  @NonNull
  public final LinearLayout screenOcrMenubar;

  @NonNull
  public final ImageView screenshotExit;

  @NonNull
  public final AlphaTextView screenshotFullscreen;

  @NonNull
  public final RelativeLayout screenshotGuideRoot;

  /**
   * Every parameter is non-null by annotation; bind ensures this, and a direct caller must ensure
   * it too. Several parameters share a type, such as the four AlphaTextView and three ImageView
   * arguments, so their order must match the field list exactly.
   */
  public ScreenshotOcrActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaTextView cancelCrop, @NonNull RelativeLayout cropRoot, @NonNull CropView cropView,
      @NonNull AlphaTextView immediatelyOcr, @NonNull AlphaTextView saveAndOcr,
      @NonNull FrameLayout scanAnimRoot, @NonNull ImageView scanAnimView,
      @NonNull ImageView scanAnimView2, @NonNull LinearLayout screenOcrMenubar,
      @NonNull ImageView screenshotExit, @NonNull AlphaTextView screenshotFullscreen,
      @NonNull RelativeLayout screenshotGuideRoot) {
    this.rootView = rootView;
    this.cancelCrop = cancelCrop;
    this.cropRoot = cropRoot;
    this.cropView = cropView;
    this.immediatelyOcr = immediatelyOcr;
    this.saveAndOcr = saveAndOcr;
    this.scanAnimRoot = scanAnimRoot;
    this.scanAnimView = scanAnimView;
    this.scanAnimView2 = scanAnimView2;
    this.screenOcrMenubar = screenOcrMenubar;
    this.screenshotExit = screenshotExit;
    this.screenshotFullscreen = screenshotFullscreen;
    this.screenshotGuideRoot = screenshotGuideRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root passed to bind, which is also the rootView field.
    return rootView;
  }

  @NonNull
  public static ScreenshotOcrActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name in missingId and breaks out on null, so the
    // exception text names the first failing view in this order. With crop_root absent, the
    // message ends in cropRoot even if later views are also missing.
    missingId: {
      missingId = "cancelCrop";
      AlphaTextView cancelCrop = rootView.findViewById(R.id.cancel_crop);
      if (cancelCrop == null) {
        break missingId;
      }

      missingId = "cropRoot";
      RelativeLayout cropRoot = rootView.findViewById(R.id.crop_root);
      if (cropRoot == null) {
        break missingId;
      }

      missingId = "cropView";
      CropView cropView = rootView.findViewById(R.id.crop_view);
      if (cropView == null) {
        break missingId;
      }

      missingId = "immediatelyOcr";
      AlphaTextView immediatelyOcr = rootView.findViewById(R.id.immediately_ocr);
      if (immediatelyOcr == null) {
        break missingId;
      }

      missingId = "saveAndOcr";
      AlphaTextView saveAndOcr = rootView.findViewById(R.id.save_and_ocr);
      if (saveAndOcr == null) {
        break missingId;
      }

      missingId = "scanAnimRoot";
      FrameLayout scanAnimRoot = rootView.findViewById(R.id.scan_anim_root);
      if (scanAnimRoot == null) {
        break missingId;
      }

      missingId = "scanAnimView";
      ImageView scanAnimView = rootView.findViewById(R.id.scan_anim_view);
      if (scanAnimView == null) {
        break missingId;
      }

      missingId = "scanAnimView2";
      ImageView scanAnimView2 = rootView.findViewById(R.id.scan_anim_view2);
      if (scanAnimView2 == null) {
        break missingId;
      }

      missingId = "screenOcrMenubar";
      LinearLayout screenOcrMenubar = rootView.findViewById(R.id.screen_ocr_menubar);
      if (screenOcrMenubar == null) {
        break missingId;
      }

      missingId = "screenshotExit";
      ImageView screenshotExit = rootView.findViewById(R.id.screenshot_exit);
      if (screenshotExit == null) {
        break missingId;
      }

      missingId = "screenshotFullscreen";
      AlphaTextView screenshotFullscreen = rootView.findViewById(R.id.screenshot_fullscreen);
      if (screenshotFullscreen == null) {
        break missingId;
      }

      missingId = "screenshotGuideRoot";
      RelativeLayout screenshotGuideRoot = rootView.findViewById(R.id.screenshot_guide_root);
      if (screenshotGuideRoot == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ScreenshotOcrActivityBinding((RelativeLayout) rootView, cancelCrop, cropRoot,
          cropView, immediatelyOcr, saveAndOcr, scanAnimRoot, scanAnimView, scanAnimView2,
          screenOcrMenubar, screenshotExit, screenshotFullscreen, screenshotGuideRoot);
    }
    // Reached only through a break, when findViewById returned null for the view named in
    // missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
