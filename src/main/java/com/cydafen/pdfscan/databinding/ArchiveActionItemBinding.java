/*
 * Base binding for the archive action item layout, which has no named views or variables; the
 * implementation supplies the root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ArchiveActionItemBinding extends ViewDataBinding {
  public ArchiveActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
