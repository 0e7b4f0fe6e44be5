/*
 * Abstract data-binding holder for a layout with three AlphaTextViews, a Button and a TextView; a
 * subclass builds it and passes every view into the one constructor, which keeps each as a public
 * final field. It adds no behaviour of its own beyond what ViewDataBinding supplies.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;

public abstract class TabPdfLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView tabpdfBottomPanelDelete;

  @NonNull
  public final AlphaTextView tabpdfBottomPanelRename;

  @NonNull
  public final AlphaTextView tabpdfBottomPanelShare;

  @NonNull
  public final Button selectAllView;

  @NonNull
  public final TextView selectNumView;

  public TabPdfLayoutFileControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaTextView tabpdfBottomPanelDelete,
      AlphaTextView tabpdfBottomPanelRename, AlphaTextView tabpdfBottomPanelShare,
      Button selectAllView, TextView selectNumView) {
    // ViewDataBinding must be set up first; the view fields are plain assignments that need
    // nothing from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabpdfBottomPanelDelete = tabpdfBottomPanelDelete;
    this.tabpdfBottomPanelRename = tabpdfBottomPanelRename;
    this.tabpdfBottomPanelShare = tabpdfBottomPanelShare;
    this.selectAllView = selectAllView;
    this.selectNumView = selectNumView;
  }
}
