/*
 * Declares the edit-mode toolbar's views and a bindable ModeEditVM slot. Subclasses supply the
 * views through the constructor and implement setModeEditVm so that a new view model leads to a
 * rebind. inflate creates the mode_edit_fragment layout detached from any parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModeEditVM;

public abstract class ModeEditFragmentBinding extends ViewDataBinding {
  @Bindable
  public ModeEditVM mModeEditVm;

  @NonNull
  public final AlphaTextView processingModeText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final AlphaTextView previousPageText;

  @NonNull
  public final AlphaTextView rotationText;

  /**
   * All four views are stored as final fields in the order they are passed.
   */
  public ModeEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView processingModeText, LinearLayout toolbarLayout, AlphaTextView previousPageText,
      AlphaTextView rotationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.processingModeText = processingModeText;
    this.toolbarLayout = toolbarLayout;
    this.previousPageText = previousPageText;
    this.rotationText = rotationText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the processing-mode
   * button reflects it.
   */
  public abstract void setModeEditVm(@Nullable ModeEditVM modeEditVm);

  @NonNull
  public static ModeEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ModeEditFragmentBinding>inflateInternal(inflater, R.layout.mode_edit_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
