/*
 * View binding for the all-files browser layout, exposing its RecyclerView, its slide navigation
 * bar and its title bar. inflate inflates filebrowser_all_file_activity without a parent and hands
 * the root to bind. bind looks up the three children in a fixed order and throws on the first one
 * that is absent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.slidenavigate.SlideNavigationBar;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public final class FilebrowserAllFileActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView allFileRecyclerview;

  @NonNull
  public final SlideNavigationBar slideBar;

  @NonNull
  public final TitleBar titleBar;

  public FilebrowserAllFileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allFileRecyclerview, @NonNull SlideNavigationBar slideBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.allFileRecyclerview = allFileRecyclerview;
    this.slideBar = slideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilebrowserAllFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.filebrowser_all_file_activity, null, false));
  }

  @NonNull
  public static FilebrowserAllFileActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first, here
      // allFileRecyclerview, is reported.
      missingId = "allFileRecyclerview";
      RecyclerView allFileRecyclerview = rootView.findViewById(R.id.all_file_recyclerview);
      if (allFileRecyclerview == null) {
        break missingId;
      }

      missingId = "slideBar";
      SlideNavigationBar slideBar = rootView.findViewById(R.id.slide_bar);
      if (slideBar == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new FilebrowserAllFileActivityBinding((LinearLayout) rootView, allFileRecyclerview,
          slideBar, titleBar);
    }
    // The label works as a goto: each break lands here with missingId naming the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
