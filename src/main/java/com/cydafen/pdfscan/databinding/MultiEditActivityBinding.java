/*
 * Abstract binding for the multi-edit activity layout; its constructor passes the component, root
 * view and observed-field count on to ViewDataBinding.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class MultiEditActivityBinding extends ViewDataBinding {
  public MultiEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout documentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MultiEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates multi_edit_activity with no parent and without attaching it, using the default
    // binding component.
    return ViewDataBinding.<MultiEditActivityBinding>inflateInternal(inflater, R.layout.multi_edit_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
