/*
 * Holds typed references to the views of the multi-edit grid item layout, plus one bindable
 * edit-mode flag. The flag's effect on the views is left to a concrete subclass through the
 * abstract setEditMode. Callers get an instance through inflate, which inflates the layout
 * resource and returns the binding the data binding library builds for it.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class MultiEditGridItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView excelFinish;

  @NonNull
  public final ImageView documentGridImg;

  @NonNull
  public final TextView scanCompleteTxt;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Boxed Boolean, so it can be null. setEditMode stores it here, and the subclass reads it when
   * bindings run.
   */
  @Bindable
  public Boolean mEditMode;

  public MultiEditGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentGridImg, CheckBox checkBox, TextView excelFinish,
      ConstraintLayout rootLayout, RelativeLayout relativeLayout, TextView scanCompleteTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentGridImg = documentGridImg;
    this.checkBox = checkBox;
    this.excelFinish = excelFinish;
    this.rootLayout = rootLayout;
    this.scanCompleteTxt = scanCompleteTxt;
  }

  public abstract void setEditMode(@Nullable Boolean EditMode);

  @NonNull
  public static MultiEditGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself. The default binding component is passed, so no custom
    // component takes part.
    return ViewDataBinding.<MultiEditGridItemBinding>inflateInternal(inflater, R.layout.multi_edit_grid_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
