/*
 * Ties the slide_navigation_bar layout, a FrameLayout holding one RecyclerView, to typed fields.
 * inflate creates the layout and passes its root to bind. bind looks up the RecyclerView by ID and
 * throws naming slideRecycleView if it is absent.
 */
package com.cydafen.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.R;

public final class SlideNavigationBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView slideRecycleView;

  public SlideNavigationBarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView slideRecycleView) {
    this.rootView = rootView;
    this.slideRecycleView = slideRecycleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true the root is added
    // to parent afterwards, so bind always receives the FrameLayout.
    View root = inflater.inflate(R.layout.slide_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideNavigationBarBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "slideRecycleView";
      RecyclerView slideRecycleView = rootView.findViewById(R.id.slide_recycle_view);
      if (slideRecycleView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout without a check.
      return new SlideNavigationBarBinding((FrameLayout) rootView, slideRecycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
