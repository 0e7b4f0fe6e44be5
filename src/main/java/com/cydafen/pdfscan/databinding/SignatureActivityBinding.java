/*
 * Binds a layout rooted in a LinearLayout with two AlphaTextView buttons, a PicEditView and a
 * TitleBar. inflate builds the layout without a parent and passes the root to bind. bind finds the
 * four views by id and throws NullPointerException naming the first missing one; otherwise it
 * wraps them with the root, which getRoot returns.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.PicEditView;
import com.health666.converter.R;

public final class SignatureActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaTextView signatureConfirm;

  @NonNull
  public final PicEditView signaturePicEditView;

  @NonNull
  public final AlphaTextView signatureRotation;

  @NonNull
  public final TitleBar signatureTitleBar;

  public SignatureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView signatureConfirm, @NonNull PicEditView signaturePicEditView,
      @NonNull AlphaTextView signatureRotation, @NonNull TitleBar signatureTitleBar) {
    this.rootView = rootView;
    this.signatureConfirm = signatureConfirm;
    this.signaturePicEditView = signaturePicEditView;
    this.signatureRotation = signatureRotation;
    this.signatureTitleBar = signatureTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot into its window or
    // container.
    return bind(inflater.inflate(R.layout.signature_activity, null, false));
  }

  @NonNull
  public static SignatureActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the view currently being sought, and a null from findViewById breaks to the
    // throw below. For a layout lacking signature_rotation, the message ends in signatureRotation.
    missingId: {
      missingId = "signatureConfirm";
      AlphaTextView signatureConfirm = rootView.findViewById(R.id.signature_confirm);
      if (signatureConfirm == null) {
        break missingId;
      }

      missingId = "signaturePicEditView";
      PicEditView signaturePicEditView = rootView.findViewById(R.id.signature_pic_edit_view);
      if (signaturePicEditView == null) {
        break missingId;
      }

      missingId = "signatureRotation";
      AlphaTextView signatureRotation = rootView.findViewById(R.id.signature_rotation);
      if (signatureRotation == null) {
        break missingId;
      }

      missingId = "signatureTitleBar";
      TitleBar signatureTitleBar = rootView.findViewById(R.id.signature_title_bar);
      if (signatureTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SignatureActivityBinding((LinearLayout) rootView, signatureConfirm,
          signaturePicEditView, signatureRotation, signatureTitleBar);
    }
    // Reached only by a break, with missingId already naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
