package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabFileExplorerActivityBinding extends ViewDataBinding {
  public TabFileExplorerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
