/*
 * Holds direct references to the image split screen's views: the title row with back and mode
 * controls and file name, the image list, the bottom bar with its save button, and two divider
 * lines. It only stores the views handed to its constructor and returns the RelativeLayout root as
 * getRoot. It has no inflate or bind, so whoever constructs it must find every view first.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;

public final class ActivityImageSplitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaRelativeLayout backContainer;

  @NonNull
  public final AlphaRelativeLayout btnSelectMode;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AlphaTextView save;

  @NonNull
  public final TextView splitMode;

  @NonNull
  public final View titleLine;

  /**
   * All eleven views are required to be non-null, and rootView is what getRoot returns.
   */
  public ActivityImageSplitBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaRelativeLayout backContainer, @NonNull AlphaRelativeLayout btnSelectMode,
      @NonNull TextView fileName, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage, @NonNull AlphaTextView save,
      @NonNull TextView splitMode, @NonNull View titleLine) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.btnSelectMode = btnSelectMode;
    this.fileName = fileName;
    this.line = line;
    this.llBottom = llBottom;
    this.rlTitle = rlTitle;
    this.rvImage = rvImage;
    this.save = save;
    this.splitMode = splitMode;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
