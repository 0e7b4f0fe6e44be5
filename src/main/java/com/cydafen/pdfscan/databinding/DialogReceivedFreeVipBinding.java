/*
 * Declares the binding for the dialog_received_free_vip layout. It exposes the receive button,
 * close icon and message text as fields, and inflate builds it through the default binding
 * component.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class DialogReceivedFreeVipBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonReceive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  public DialogReceivedFreeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headBg, Button buttonReceive, ImageView close, TextView message, ImageView icon,
      TextView title) {
    // Only buttonReceive, close and message are stored. headBg, icon and title stay reachable only
    // through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReceive = buttonReceive;
    this.close = close;
    this.message = message;
  }

  @NonNull
  public static DialogReceivedFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return (DialogReceivedFreeVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_received_free_vip, null, false, DataBindingUtil.getDefaultComponent());
  }
}
