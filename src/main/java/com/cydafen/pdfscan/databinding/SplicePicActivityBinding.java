/*
 * Abstract ViewDataBinding exposing a FrameLayout container and a TitleBar of one layout. It
 * declares no variables, and its concrete subclass supplies both views to the constructor.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.TitleBar;

public abstract class SplicePicActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout puzzleContainer;

  @NonNull
  public final TitleBar titleBar;

  public SplicePicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout puzzleContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.puzzleContainer = puzzleContainer;
    this.titleBar = titleBar;
  }
}
