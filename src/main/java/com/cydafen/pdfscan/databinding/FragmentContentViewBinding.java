/*
 * Holds typed references to the views of a content layout: a root frame, an inner content
 * container and a loading tip. Its static inflate method builds the layout and checks that each
 * required view id is present.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class FragmentContentViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout loadingTip;

  public FragmentContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ProgressBar dlgTipsLoading,
      @NonNull LinearLayout loadingTip) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.loadingTip = loadingTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller is the one who adds getRoot()
    // to a container.
    View rootView = inflater.inflate(R.layout.fragment_content_view, null, false);
    String missingId;
    // The labeled block lets each failed lookup jump straight to the exception, carrying the name
    // of the first missing view. The loading progress bar must also exist for inflate to succeed,
    // although no field keeps it.
    missingId: {
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        missingId = "contentContainer";
        break missingId;
      }

      ProgressBar dlgTipsLoading = rootView.findViewById(R.id.dlg_tips_loading);
      if (dlgTipsLoading == null) {
        missingId = "dlgTipsLoading";
        break missingId;
      }

      LinearLayout loadingTip = rootView.findViewById(R.id.loading_tip);
      if (loadingTip == null) {
        missingId = "loadingTip";
        break missingId;
      }

      return new FragmentContentViewBinding((FrameLayout) rootView, contentContainer,
          dlgTipsLoading, loadingTip);
    }
    // Reached only through a break. The message names the first view id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
