/*
 * Binds the header views of a view-binding layout whose root is a LinearLayout. bind looks up nine
 * views by id, in a fixed order, inside a labelled block. The first lookup that returns null
 * breaks out of the block, and the name recorded just before that lookup becomes the message of a
 * NullPointerException. A binding is built only when all nine views are found.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.shadowlayout.ShadowLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.ColorFilterImageView;

public final class TabScanHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ColorFilterImageView excelOcrHelp;

  @NonNull
  public final ShadowLayout excelOcrRoot;

  @NonNull
  public final ShadowLayout fileScanRoot;

  @NonNull
  public final ShadowLayout ocrRoot;

  @NonNull
  public final AlphaTextView openGlobalOcr;

  @NonNull
  public final ShadowLayout translateRoot;

  /**
   * Parameters come in alphabetical order of their view names, which is the same order in which
   * bind finds and passes them.
   */
  public TabScanHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull ColorFilterImageView excelOcrHelp, @NonNull RelativeLayout excelOcrIconRoot,
      @NonNull ShadowLayout excelOcrRoot, @NonNull RelativeLayout fileScanIconRoot,
      @NonNull ShadowLayout fileScanRoot, @NonNull ShadowLayout ocrRoot,
      @NonNull AlphaTextView openGlobalOcr, @NonNull RelativeLayout translateIconRoot,
      @NonNull ShadowLayout translateRoot) {
    this.rootLayout = rootLayout;
    this.excelOcrHelp = excelOcrHelp;
    this.excelOcrRoot = excelOcrRoot;
    this.fileScanRoot = fileScanRoot;
    this.ocrRoot = ocrRoot;
    this.openGlobalOcr = openGlobalOcr;
    this.translateRoot = translateRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabScanHeaderBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so after a break it names the view that was
    // missing.
    String missingId;
    // Breaking out of this block skips the return and lands on the throw below. The block never
    // completes normally, because it ends in a return.
    missingId: {
      // Each step sets the name before its lookup. For example, if excel_ocr_icon_root is absent,
      // missingId is excelOcrIconRoot when the break fires, and the later steps never run.
      missingId = "excelOcrHelp";
      ColorFilterImageView excelOcrHelp = rootView.findViewById(R.id.excel_ocr_help);
      if (excelOcrHelp == null) {
        break missingId;
      }

      missingId = "excelOcrIconRoot";
      RelativeLayout excelOcrIconRoot = rootView.findViewById(R.id.excel_ocr_icon_root);
      if (excelOcrIconRoot == null) {
        break missingId;
      }

      missingId = "excelOcrRoot";
      ShadowLayout excelOcrRoot = rootView.findViewById(R.id.excel_ocr_root);
      if (excelOcrRoot == null) {
        break missingId;
      }

      missingId = "fileScanIconRoot";
      RelativeLayout fileScanIconRoot = rootView.findViewById(R.id.file_scan_icon_root);
      if (fileScanIconRoot == null) {
        break missingId;
      }

      missingId = "fileScanRoot";
      ShadowLayout fileScanRoot = rootView.findViewById(R.id.file_scan_root);
      if (fileScanRoot == null) {
        break missingId;
      }

      missingId = "ocrRoot";
      ShadowLayout ocrRoot = rootView.findViewById(R.id.ocr_root);
      if (ocrRoot == null) {
        break missingId;
      }

      missingId = "openGlobalOcr";
      AlphaTextView openGlobalOcr = rootView.findViewById(R.id.open_global_ocr);
      if (openGlobalOcr == null) {
        break missingId;
      }

      missingId = "translateIconRoot";
      RelativeLayout translateIconRoot = rootView.findViewById(R.id.translate_icon_root);
      if (translateIconRoot == null) {
        break missingId;
      }

      missingId = "translateRoot";
      ShadowLayout translateRoot = rootView.findViewById(R.id.translate_root);
      if (translateRoot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other type.
      return new TabScanHeaderBinding((LinearLayout) rootView, excelOcrHelp, excelOcrIconRoot,
          excelOcrRoot, fileScanIconRoot, fileScanRoot, ocrRoot, openGlobalOcr, translateIconRoot,
          translateRoot);
    }
    // Reached only through a break. It produces a message such as "Missing required view with ID:
    // ocrRoot" when ocr_root is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
