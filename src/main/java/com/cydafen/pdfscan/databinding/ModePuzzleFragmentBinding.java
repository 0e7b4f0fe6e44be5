/*
 * Declares the puzzle-mode toolbar's two text buttons and a bindable ModePuzzleVM slot. A subclass
 * supplies the views and implements setModePuzzleVm to store the model and trigger a rebind.
 * inflate builds mode_puzzle_fragment detached from any parent.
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
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModePuzzleVM;

public abstract class ModePuzzleFragmentBinding extends ViewDataBinding {
  @Bindable
  public ModePuzzleVM mModePuzzleVm;

  @NonNull
  public final AlphaTextView firstText;

  @NonNull
  public final AlphaTextView secondText;

  /**
   * toolbarLayout is accepted but not kept, so only firstText and secondText are stored as fields.
   */
  public ModePuzzleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbarLayout, AlphaTextView firstText, AlphaTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setModePuzzleVm(@Nullable ModePuzzleVM modePuzzleVm);

  @NonNull
  public static ModePuzzleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ModePuzzleFragmentBinding>inflateInternal(inflater, R.layout.mode_puzzle_fragment, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
