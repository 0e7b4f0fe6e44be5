/*
 * Declares the conversion record screen's views: the bottom bar, three action buttons, the empty
 * view, the list and the title bar. It also holds a bindable RecordVM that a concrete subclass
 * receives through setViewModel, and it inflates doc_convert_record_activity into that subclass.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.EmptyView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.docconvert.record.RecordVM;
import com.health666.converter.R;

public abstract class DocConvertRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AlphaTextView btnCheckAll;

  @NonNull
  public final AlphaTextView btnDelete;

  @NonNull
  public final AlphaTextView btnShare;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Read by the concrete binding on each rebind. While it is null, that binding leaves the adapter
   * and click listeners untouched, but it still updates visibility.
   */
  @Bindable
  public RecordVM mViewModel;

  public DocConvertRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, AlphaTextView btnCheckAll, AlphaTextView btnDelete,
      AlphaTextView btnShare, EmptyView emptyView, RecyclerView recordList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.emptyView = emptyView;
    this.recordList = recordList;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RecordVM viewModel);

  @NonNull
  public static DocConvertRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, using the default binding component, so the caller
    // must attach the returned root itself.
    return ViewDataBinding.<DocConvertRecordActivityBinding>inflateInternal(inflater, R.layout.doc_convert_record_activity,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
