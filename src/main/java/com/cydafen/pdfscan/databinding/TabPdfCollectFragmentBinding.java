/*
 * Declares the abstract data-binding type for the tab_pdf_collect_fragment layout, exposing its
 * empty-state view and file list. inflate builds an instance from that layout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.EmptyView;

public abstract class TabPdfCollectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyContainer;

  @NonNull
  public final RecyclerView fileListRecyclerview;

  /**
   * The views arrive as emptyView and fileList and are stored as emptyContainer and
   * fileListRecyclerview.
   */
  public TabPdfCollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView fileList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyView;
    this.fileListRecyclerview = fileList;
  }

  @NonNull
  public static TabPdfCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one. Data binding picks the concrete
    // class from the layout id and the default component.
    return (TabPdfCollectFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_pdf_collect_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
