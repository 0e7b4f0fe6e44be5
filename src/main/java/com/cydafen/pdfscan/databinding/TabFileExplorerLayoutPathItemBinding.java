/*
 * Declares the abstract binding for one path item in the file explorer. It holds the bindable
 * FileStateHolder and inflates the tab_file_explorer_layout_path_item layout through the default
 * data-binding component, while the concrete subclass supplies setPathItem and the view updates.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

import g.a.a.a.u.filestate.FileStateHolder;

public abstract class TabFileExplorerLayoutPathItemBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings reads this item. Assign it through setPathItem, because writing
   * the field directly neither marks the binding dirty nor schedules a rebind.
   */
  @Bindable
  public FileStateHolder mPathItem;

  public TabFileExplorerLayoutPathItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (TabFileExplorerLayoutPathItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tab_file_explorer_layout_path_item, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setPathItem(@Nullable FileStateHolder pathItem);
}
