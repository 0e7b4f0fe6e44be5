/*
 * Abstract binding for the multi-edit capture item layout; it hands the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class MultiEditCaptureItemBinding extends ViewDataBinding {
  public MultiEditCaptureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentCaptureImg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MultiEditCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes a parent and an attach flag, so the item can be inflated against a container for its
    // layout params while attachToRoot decides whether it is added. Uses the default binding
    // component.
    return ViewDataBinding.<MultiEditCaptureItemBinding>inflateInternal(inflater, R.layout.multi_edit_capture_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
