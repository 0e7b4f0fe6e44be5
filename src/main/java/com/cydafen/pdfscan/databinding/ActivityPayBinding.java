/*
 * Declares typed view fields and a bindable view model for the activity_pay layout. The binding
 * logic is left to a subclass that implements setViewModel. inflate creates the view tree through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaLinearLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.vippay.VipPayViewModel;
import com.cydafen.pdfscan.funclist.vippay.VipUserInfoView;

public abstract class ActivityPayBinding extends ViewDataBinding {

  @NonNull
  public final AlphaTextView payActivateButton;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final AlphaLinearLayout wxLayout;

  @NonNull
  public final CheckBox wxCheckBox;

  @NonNull
  public final AlphaLinearLayout payZfb;

  @NonNull
  public final CheckBox zfbCheckBox;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVipSavingTip;

  @NonNull
  public final VipUserInfoView userInfoView;

  /**
   * Assigned through setViewModel in the subclass, which also sets a dirty bit and requests a
   * rebind. Assigning the field directly would not refresh the check boxes.
   */
  @Bindable
  public VipPayViewModel mViewModel;

  /**
   * Some parameter names differ from the field names: zfbLayout is stored as payZfb, vipRightsList
   * as rvVipRights and vipSavingTipText as tvVipSavingTip.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView payActivateButton, RecyclerView payList, LinearLayout payTypeBtns,
      AlphaLinearLayout wxLayout, CheckBox wxCheckBox, AlphaLinearLayout zfbLayout,
      CheckBox zfbCheckBox, RecyclerView vipRightsList, TitleBar titleBar,
      TextView vipSavingTipText, VipUserInfoView userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payActivateButton = payActivateButton;
    this.payList = payList;
    this.wxLayout = wxLayout;
    this.wxCheckBox = wxCheckBox;
    this.payZfb = zfbLayout;
    this.zfbCheckBox = zfbCheckBox;
    this.rvVipRights = vipRightsList;
    this.titleBar = titleBar;
    this.tvVipSavingTip = vipSavingTipText;
    this.userInfoView = userInfoView;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model leaves both check boxes
   * unchecked on the next pass, because the missing LiveData values unbox to false.
   */
  public abstract void setViewModel(@Nullable VipPayViewModel viewModel);

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
