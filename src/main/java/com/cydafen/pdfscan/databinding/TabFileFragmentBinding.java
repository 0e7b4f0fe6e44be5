/*
 * Declares the abstract binding for the file tab fragment layout. It exposes the empty-state
 * views, the custom root layout, the file list with its swipe refresh, and the included
 * file-controller binding. inflate builds it from tab_file_fragment with no parent, so the caller
 * must attach the returned root itself.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.tabfile.view.CustomRelativeLayout;

public abstract class TabFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CustomRelativeLayout customLayout;

  /**
   * This field holds the binding object of the included controller layout, not a view; the
   * controller's own buttons are reached through it.
   */
  @NonNull
  public final TabFileLayoutFileControllerBinding fileController;

  @NonNull
  public final RecyclerView tabfileRecyclerviewFileList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public TabFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyContainer, ImageView emptyLogo, TextView emptyText,
      FrameLayout guideContainer, CustomRelativeLayout customLayout,
      TabFileLayoutFileControllerBinding fileController, RecyclerView fileList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyLogo = emptyLogo;
    this.emptyText = emptyText;
    this.customLayout = customLayout;
    this.fileController = fileController;
    // Registering the included binding as contained routes the controller's rebind requests
    // through this parent binding, so both update in one pass.
    setContainedBinding(this.fileController);
    this.tabfileRecyclerviewFileList = fileList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static TabFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns an unattached root view.
    return (TabFileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_file_fragment, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
