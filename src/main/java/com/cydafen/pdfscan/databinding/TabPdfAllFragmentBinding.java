/*
 * Declares the abstract data-binding type for the tab_pdf_all_fragment layout. It holds the
 * empty-state view, the file list and the included file-controller binding, and inflate builds an
 * instance from that layout resource.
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

public abstract class TabPdfAllFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView fileListRecyclerview;

  @NonNull
  public final TabPdfLayoutFileControllerBinding fileController;

  /**
   * The RecyclerView arrives as fileList and is stored as fileListRecyclerview.
   */
  public TabPdfAllFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView fileList,
      TabPdfLayoutFileControllerBinding fileController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fileListRecyclerview = fileList;
    this.fileController = fileController;
    // Registers fileController as a child of this binding, so the child's rebinds are driven by
    // this parent binding.
    setContainedBinding(this.fileController);
  }

  @NonNull
  public static TabPdfAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one. Data binding chooses the concrete
    // binding class from the layout id, using the default component, which may be null.
    return (TabPdfAllFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_pdf_all_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
