/*
 * Binds the views of the OCR result layout to typed fields. bind looks up each required child by
 * id in a fixed order and builds the binding only when all of them are found. inflate inflates the
 * layout with no parent and passes its root to bind, and getRoot returns that LinearLayout root.
 */
package com.cydafen.mlkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.mlkit.R;

/**
 * Holds the root and nine child views; every field is final and non-null once bind has succeeded.
 */
public final class CommonOcrResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaTextView autoSplitWords;

  @NonNull
  public final RecyclerView autoSplitWordsContent;

  @NonNull
  public final AlphaTextView autoTypesetting;

  @NonNull
  public final EditText autoTypesettingContent;

  @NonNull
  public final AlphaTextView imgTxtCopy;

  @NonNull
  public final AlphaTextView imgTxtShare;

  @NonNull
  public final AlphaTextView imgTxtTranslate;

  @NonNull
  public final AlphaTextView ocrExportAsTxt;

  @NonNull
  public final AlphaTextView selectAll;

  /**
   * Takes the views as bind found them and does no checks of its own.
   */
  public CommonOcrResultBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView autoSplitWords, @NonNull RecyclerView autoSplitWordsContent,
      @NonNull AlphaTextView autoTypesetting, @NonNull EditText autoTypesettingContent,
      @NonNull AlphaTextView imgTxtCopy, @NonNull AlphaTextView imgTxtShare,
      @NonNull AlphaTextView imgTxtTranslate, @NonNull AlphaTextView ocrExportAsTxt,
      @NonNull AlphaTextView selectAll) {
    this.rootView = rootView;
    this.autoSplitWords = autoSplitWords;
    this.autoSplitWordsContent = autoSplitWordsContent;
    this.autoTypesetting = autoTypesetting;
    this.autoTypesettingContent = autoTypesettingContent;
    this.imgTxtCopy = imgTxtCopy;
    this.imgTxtShare = imgTxtShare;
    this.imgTxtTranslate = imgTxtTranslate;
    this.ocrExportAsTxt = ocrExportAsTxt;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // comes back unattached.
    return bind(inflater.inflate(R.layout.common_ocr_result, null, false));
  }

  @NonNull
  public static CommonOcrResultBinding bind(@NonNull View rootView) {
    // missingId is set to the field name before each lookup, so breaking out of the labelled block
    // carries the name of the first view not found.
    String missingId;
    missingId: {
      missingId = "autoSplitWords";
      // findViewById searches the whole tree under rootView, so these views need not be direct
      // children.
      AlphaTextView autoSplitWords = rootView.findViewById(R.id.auto_split_words);
      if (autoSplitWords == null) {
        break missingId;
      }

      missingId = "autoSplitWordsContent";
      RecyclerView autoSplitWordsContent = rootView.findViewById(R.id.auto_split_words_content);
      if (autoSplitWordsContent == null) {
        break missingId;
      }

      missingId = "autoTypesetting";
      AlphaTextView autoTypesetting = rootView.findViewById(R.id.auto_typesetting);
      if (autoTypesetting == null) {
        break missingId;
      }

      missingId = "autoTypesettingContent";
      EditText autoTypesettingContent = rootView.findViewById(R.id.auto_typesetting_content);
      if (autoTypesettingContent == null) {
        break missingId;
      }

      missingId = "imgTxtCopy";
      AlphaTextView imgTxtCopy = rootView.findViewById(R.id.img_txt_copy);
      if (imgTxtCopy == null) {
        break missingId;
      }

      missingId = "imgTxtShare";
      AlphaTextView imgTxtShare = rootView.findViewById(R.id.img_txt_share);
      if (imgTxtShare == null) {
        break missingId;
      }

      missingId = "imgTxtTranslate";
      AlphaTextView imgTxtTranslate = rootView.findViewById(R.id.img_txt_translate);
      if (imgTxtTranslate == null) {
        break missingId;
      }

      missingId = "ocrExportAsTxt";
      AlphaTextView ocrExportAsTxt = rootView.findViewById(R.id.ocr_export_as_txt);
      if (ocrExportAsTxt == null) {
        break missingId;
      }

      missingId = "selectAll";
      AlphaTextView selectAll = rootView.findViewById(R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast expects the layout's root to be a
      // LinearLayout and throws ClassCastException if it is not.
      return new CommonOcrResultBinding((LinearLayout) rootView, autoSplitWords,
          autoSplitWordsContent, autoTypesetting, autoTypesettingContent, imgTxtCopy, imgTxtShare,
          imgTxtTranslate, ocrExportAsTxt, selectAll);
    }
    // A layout without one of the ids fails here; for example, one lacking R.id.select_all gives
    // "Missing required view with ID: selectAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
