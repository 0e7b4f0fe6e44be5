/*
 * Declares the binding for the dialog_receive_free_vip layout. It keeps the receive button, close
 * icon and description text as fields for callers to wire up, and inflate builds it through the
 * default binding component.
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

public abstract class DialogReceiveFreeVipBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonReceive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  /**
   * Of the views passed in, only buttonReceive, close and desc are stored. The others are
   * reachable only through the root view.
   */
  public DialogReceiveFreeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Button buttonReceive, View centerAnchor, ImageView close, TextView desc,
      TextView featureHd, TextView featureTranslate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReceive = buttonReceive;
    this.close = close;
    this.desc = desc;
  }

  @NonNull
  public static DialogReceiveFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root itself.
    return (DialogReceiveFreeVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_receive_free_vip,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
