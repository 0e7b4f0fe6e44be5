/*
 * Binds an already inflated title-bar layout to typed fields: a back image, a title text, two more
 * images and a more text. bind looks up the five IDs in a fixed order inside a labelled block. It
 * builds the binding only when all five are found; otherwise it throws, naming the first missing
 * one. No inflate method is offered, so callers must supply a root view that is a RelativeLayout.
 */
package com.cydafen.commonlib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView commonTitleBarImgBack;

  @NonNull
  public final TextView commonTitleBarTxtTitle;

  @NonNull
  public final ImageView commonTitleBarImgMore;

  @NonNull
  public final ImageView commonTitleBarImgMore2;

  @NonNull
  public final TextView commonTitleBarTextMore;

  /**
   * Takes views already found and checks nothing, so callers other than bind must pass the
   * matching children themselves.
   */
  public CommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonTitleBarImgBack, @NonNull TextView commonTitleBarTxtTitle,
      @NonNull ImageView commonTitleBarImgMore, @NonNull ImageView commonTitleBarImgMore2,
      @NonNull TextView commonTitleBarTextMore) {
    this.rootView = rootView;
    this.commonTitleBarImgBack = commonTitleBarImgBack;
    this.commonTitleBarTxtTitle = commonTitleBarTxtTitle;
    this.commonTitleBarImgMore = commonTitleBarImgMore;
    this.commonTitleBarImgMore2 = commonTitleBarImgMore2;
    this.commonTitleBarTextMore = commonTitleBarTextMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten just before each lookup, so after a break it holds the name of the
    // view that came back null. For example, if the back image exists but the title text is
    // absent, the exception names commonTitleBarTxtTitle.
    missingId: {
      missingId = "commonTitleBarImgBack";
      ImageView commonTitleBarImgBack = rootView.findViewById(R.id.common_title_bar_img_back);
      if (commonTitleBarImgBack == null) {
        break missingId;
      }

      missingId = "commonTitleBarTxtTitle";
      TextView commonTitleBarTxtTitle = rootView.findViewById(R.id.common_title_bar_txt_title);
      if (commonTitleBarTxtTitle == null) {
        break missingId;
      }

      missingId = "commonTitleBarImgMore";
      ImageView commonTitleBarImgMore = rootView.findViewById(R.id.common_title_bar_img_more);
      if (commonTitleBarImgMore == null) {
        break missingId;
      }

      missingId = "commonTitleBarImgMore2";
      ImageView commonTitleBarImgMore2 = rootView.findViewById(R.id.common_title_bar_img_more2);
      if (commonTitleBarImgMore2 == null) {
        break missingId;
      }

      missingId = "commonTitleBarTextMore";
      TextView commonTitleBarTextMore = rootView.findViewById(R.id.common_title_bar_text_more);
      if (commonTitleBarTextMore == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      return new CommonTitleBarBinding((RelativeLayout) rootView, commonTitleBarImgBack,
          commonTitleBarTxtTitle, commonTitleBarImgMore, commonTitleBarImgMore2,
          commonTitleBarTextMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
