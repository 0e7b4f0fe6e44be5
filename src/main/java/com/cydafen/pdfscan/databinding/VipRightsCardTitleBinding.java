/*
 * View binding for a layout whose LinearLayout root holds one TextView; bind finds that view by id
 * and wraps it with the root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class VipRightsCardTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardTitleText;

  public VipRightsCardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTitleText) {
    this.rootView = rootView;
    this.cardTitleText = cardTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRightsCardTitleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Named first so that a failed lookup throws "Missing required view with ID: cardTitleText".
      missingId = "cardTitleText";
      TextView cardTitleText = rootView.findViewById(R.id.card_title_text);
      if (cardTitleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new VipRightsCardTitleBinding((LinearLayout) rootView, cardTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
