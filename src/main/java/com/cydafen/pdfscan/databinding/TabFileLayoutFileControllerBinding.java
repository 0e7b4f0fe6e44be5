/*
 * Abstract binding for a file controller bar exposing a check-all button and delete, move and
 * rename controls; the subclass constructor supplies each view, and the fields never change
 * afterwards.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaFrameLayout;

public abstract class TabFileLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckAll;

  @NonNull
  public final AlphaFrameLayout btnDelete;

  @NonNull
  public final AlphaFrameLayout btnMove;

  @NonNull
  public final AlphaFrameLayout btnRename;

  public TabFileLayoutFileControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckAll, AlphaFrameLayout btnDelete,
      AlphaFrameLayout btnMove, AlphaFrameLayout btnRename) {
    // Each view is assigned once here; being final, the fields cannot be pointed at other views
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.btnRename = btnRename;
  }
}
