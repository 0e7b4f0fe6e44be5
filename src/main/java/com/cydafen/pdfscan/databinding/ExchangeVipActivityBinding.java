/*
 * View binding for the exchange_vip_activity layout: inflate builds that layout, and bind looks up
 * its four required child views, failing at once with the name of the first one that is absent.
 * Callers then use the public fields instead of findViewById, and getRoot returns the layout's
 * LinearLayout root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public final class ExchangeVipActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final AlphaTextView exchangeBtn;

  @NonNull
  public final TitleBar titleBar;

  public ExchangeVipActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull EditText editTextSearch, @NonNull AlphaTextView exchangeBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.editTextSearch = editTextSearch;
    this.exchangeBtn = exchangeBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the detached root, so the
    // caller must add it to a window or container itself.
    return bind(inflater.inflate(R.layout.exchange_vip_activity, null, false));
  }

  @NonNull
  public static ExchangeVipActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block carries the name
    // of the view that was not found.
    missingId: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "editTextSearch";
      EditText editTextSearch = rootView.findViewById(R.id.edit_text_search);
      if (editTextSearch == null) {
        break missingId;
      }

      missingId = "exchangeBtn";
      AlphaTextView exchangeBtn = rootView.findViewById(R.id.exchange_btn);
      if (exchangeBtn == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new ExchangeVipActivityBinding((LinearLayout) rootView, desc, editTextSearch,
          exchangeBtn, titleBar);
    }
    // Example: with no edit_text_search view the message ends in editTextSearch, which is the
    // field name and not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
