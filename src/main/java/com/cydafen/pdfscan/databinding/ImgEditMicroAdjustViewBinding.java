/*
 * Holds the micro-adjust layout's reset button and three seek bar and label pairs, named A, B and
 * C, as final fields. A concrete subclass passes the views in once through the constructor.
 * inflate builds an instance from the img_edit_micro_adjust_view layout with the default binding
 * component.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class ImgEditMicroAdjustViewBinding extends ViewDataBinding {
  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView progressTextA;

  @NonNull
  public final TextView progressTextB;

  @NonNull
  public final TextView progressTextC;

  @NonNull
  public final SeekBar seekBarA;

  @NonNull
  public final SeekBar seekBarB;

  @NonNull
  public final SeekBar seekBarC;

  /**
   * Subclasses must pass the button first, then the three labels, then the three seek bars.
   * Arguments of the same type that are swapped still compile but bind the wrong view.
   */
  public ImgEditMicroAdjustViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button resetButton, TextView progressTextA, TextView progressTextB, TextView progressTextC,
      SeekBar seekBarA, SeekBar seekBarB, SeekBar seekBarC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.progressTextA = progressTextA;
    this.progressTextB = progressTextB;
    this.progressTextC = progressTextC;
    this.seekBarA = seekBarA;
    this.seekBarB = seekBarB;
    this.seekBarC = seekBarC;
  }

  @NonNull
  public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout params unless attachToRoot is true; when it is false, the
    // returned binding's root is not added to the given parent.
    return ViewDataBinding.<ImgEditMicroAdjustViewBinding>inflateInternal(inflater, R.layout.img_edit_micro_adjust_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
