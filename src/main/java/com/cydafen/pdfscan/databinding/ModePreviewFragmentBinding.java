/*
 * Declares typed fields for the preview toolbar's controls and has no data variable. The controls
 * are back, rotation, filter, adjust, three OCR save variants, the save layout and its text, and
 * the add-page layout. The subclass finds the views and passes them in, and inflate creates
 * mode_preview_fragment detached from any parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;

public abstract class ModePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout addPdfPageLayout;

  @NonNull
  public final AlphaTextView previewRotationText;

  @NonNull
  public final AlphaTextView adjText;

  @NonNull
  public final AlphaTextView backText;

  @NonNull
  public final AlphaTextView excelOcrSaveText;

  @NonNull
  public final AlphaTextView filterText;

  @NonNull
  public final AlphaTextView ocrSaveText;

  @NonNull
  public final AlphaRelativeLayout saveLayout;

  @NonNull
  public final AlphaTextView translateOcrSaveText;

  @NonNull
  public final TextView saveText;

  /**
   * The subclass must pass views in exactly this order. Many parameters share a type: two are
   * AlphaRelativeLayout and seven are AlphaTextView. A swapped argument therefore compiles but
   * binds the wrong view.
   */
  public ModePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaRelativeLayout addPdfPageLayout, AlphaTextView previewRotationText,
      AlphaTextView adjText, AlphaTextView backText, AlphaTextView excelOcrSaveText,
      AlphaTextView filterText, AlphaTextView ocrSaveText, AlphaRelativeLayout saveLayout,
      AlphaTextView translateOcrSaveText, TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPdfPageLayout = addPdfPageLayout;
    this.previewRotationText = previewRotationText;
    this.adjText = adjText;
    this.backText = backText;
    this.excelOcrSaveText = excelOcrSaveText;
    this.filterText = filterText;
    this.ocrSaveText = ocrSaveText;
    this.saveLayout = saveLayout;
    this.translateOcrSaveText = translateOcrSaveText;
    this.saveText = saveText;
  }

  @NonNull
  public static ModePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root unattached, so the caller adds it to
    // its container.
    return ViewDataBinding.<ModePreviewFragmentBinding>inflateInternal(inflater, R.layout.mode_preview_fragment, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
