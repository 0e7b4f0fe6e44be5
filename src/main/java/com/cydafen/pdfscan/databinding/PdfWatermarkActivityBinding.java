/*
 * Declares the binding for the watermark screen. The back, share, add-watermark and complete
 * controls, the bottom panel, the page list and the watermark text view are final fields filled
 * once by the constructor. inflate builds it from pdf_watermark_activity without a parent, so the
 * caller attaches the returned root itself.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;

public abstract class PdfWatermarkActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout backContainer;

  @NonNull
  public final AlphaRelativeLayout shareButton;

  @NonNull
  public final AlphaRelativeLayout addWatermarkLayout;

  @NonNull
  public final RelativeLayout bottomPanelContainer;

  @NonNull
  public final AlphaRelativeLayout completeLayout;

  /**
   * List that holds the document pages for watermarking.
   */
  @NonNull
  public final RecyclerView watermarkRecyclerView;

  @NonNull
  public final TextView watermarkText;

  /**
   * Views arrive in the order the implementing subclass resolves them from its bindings array;
   * _localFieldCount is the number of observable slots that subclass uses.
   */
  public PdfWatermarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaRelativeLayout backContainer, AlphaRelativeLayout shareButton, TextView fileName,
      View line, TextView pdfTxtEncryption, AlphaRelativeLayout addWatermarkLayout,
      RelativeLayout bottomPanelContainer, AlphaRelativeLayout completeLayout,
      RecyclerView watermarkRecyclerView, View titleLine, TextView watermarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.shareButton = shareButton;
    this.addWatermarkLayout = addWatermarkLayout;
    this.bottomPanelContainer = bottomPanelContainer;
    this.completeLayout = completeLayout;
    this.watermarkRecyclerView = watermarkRecyclerView;
    this.watermarkText = watermarkText;
  }

  @NonNull
  public static PdfWatermarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller must place getRoot() into a view hierarchy itself.
    return ViewDataBinding.<PdfWatermarkActivityBinding>inflateInternal(inflater, R.layout.pdf_watermark_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
