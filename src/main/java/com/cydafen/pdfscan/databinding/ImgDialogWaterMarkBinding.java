/*
 * Abstract data binding for the watermark dialog, holding its description and title text views and
 * its button. It declares no bindable variables, so the constructor only stores the three views in
 * the order they are passed.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImgDialogWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button waterMarkDialogBtn;

  public ImgDialogWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView title, Button waterMarkDialogBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.title = title;
    this.waterMarkDialogBtn = waterMarkDialogBtn;
  }
}
