/*
 * Declares the binding for the dialog_receive_verify_vip layout. It exposes the receive button and
 * close icon as fields, and inflate builds it through the default binding component.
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

public abstract class DialogReceiveVerifyVipBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonReceive;

  @NonNull
  public final ImageView close;

  public DialogReceiveVerifyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonReceive, ImageView close, ImageView headBg, TextView hint, TextView title) {
    // headBg, hint and title are accepted but not stored, so they can be reached only through the
    // root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReceive = buttonReceive;
    this.close = close;
  }

  @NonNull
  public static DialogReceiveVerifyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return (DialogReceiveVerifyVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_receive_verify_vip, null, false, DataBindingUtil.getDefaultComponent());
  }
}
