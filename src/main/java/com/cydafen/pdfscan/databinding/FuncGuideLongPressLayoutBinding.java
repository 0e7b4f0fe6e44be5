/*
 * Inflates a long-press guide layout and keeps typed references to its root, a close icon and a
 * title text. Both child views must be found, or inflate throws with the name of the missing one.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.ColorFilterImageView;

public final class FuncGuideLongPressLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ColorFilterImageView closeIcon;

  @NonNull
  public final TextView itemTitle;

  public FuncGuideLongPressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorFilterImageView closeIcon, @NonNull TextView itemTitle) {
    // The root passed in as rootView is stored as rootLayout, and getRoot returns it.
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FuncGuideLongPressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    View rootView = inflater.inflate(R.layout.func_guide_long_press_layout, null, false);
    String missingId;
    missingId: {
      ColorFilterImageView closeIcon = rootView.findViewById(R.id.close_icon);
      if (closeIcon == null) {
        missingId = "closeIcon";
        break missingId;
      }

      TextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        missingId = "itemTitle";
        break missingId;
      }

      return new FuncGuideLongPressLayoutBinding((RelativeLayout) rootView, closeIcon, itemTitle);
    }
    // Reached only through a break, naming whichever of the two views was not found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
