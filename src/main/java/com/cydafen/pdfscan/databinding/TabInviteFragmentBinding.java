/*
 * Abstract binding for the invite screen holding final references to its text views, buttons,
 * friend list and layout root, plus a bindable InviteVM that the subclass applies through
 * setViewModel. Callers create it through inflate, set the view model, and can read it back with
 * getViewModel.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVM;
import com.health666.converter.R;

public abstract class TabInviteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView fiveStarAward;

  @NonNull
  public final AlphaTextView fiveStarBtn;

  @NonNull
  public final TextView inviteActRule;

  @NonNull
  public final TextView inviteFreeDay;

  @NonNull
  public final LinearLayout inviteFrdRoot;

  @NonNull
  public final TextView inviteGuide;

  @NonNull
  public final AlphaTextView renameCallback;

  @NonNull
  public final RecyclerView rvFrdLayout;

  @NonNull
  public final AlphaTextView shareLinkBtn;

  @NonNull
  public final AlphaTextView shareNowBtn;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvExchangeTip;

  @NonNull
  public final TextView tvInviteRecord;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRule;

  @Bindable
  public InviteVM mViewModel;

  public TabInviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fiveStarAward, AlphaTextView fiveStarBtn, TextView inviteActRule,
      TextView inviteFreeDay, LinearLayout inviteFrdRoot, TextView inviteGuide,
      AlphaTextView renameCallback, RecyclerView rvFrdLayout, AlphaTextView shareLinkBtn,
      AlphaTextView shareNowBtn, TextView tvExchangeCode, TextView tvExchangeTip,
      TextView tvInviteRecord, TextView tvNotice, TextView tvRule) {
    // The view fields are assigned once in parameter order; the local field count tells the base
    // how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveStarAward = fiveStarAward;
    this.fiveStarBtn = fiveStarBtn;
    this.inviteActRule = inviteActRule;
    this.inviteFreeDay = inviteFreeDay;
    this.inviteFrdRoot = inviteFrdRoot;
    this.inviteGuide = inviteGuide;
    this.renameCallback = renameCallback;
    this.rvFrdLayout = rvFrdLayout;
    this.shareLinkBtn = shareLinkBtn;
    this.shareNowBtn = shareNowBtn;
    this.tvExchangeCode = tvExchangeCode;
    this.tvExchangeTip = tvExchangeTip;
    this.tvInviteRecord = tvInviteRecord;
    this.tvNotice = tvNotice;
    this.tvRule = tvRule;
  }

  /**
   * The implementation here stores the model, sets its dirty bit and requests a rebind; passing
   * null makes the bound texts null on the next bind.
   */
  public abstract void setViewModel(@Nullable InviteVM viewModel);

  @Nullable
  public InviteVM getViewModel() {
    // Returns whatever was last set, or null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static TabInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates tab_invite_fragment without a parent or attachment, using the default binding
    // component, so the caller must add the root to a view hierarchy.
    return ViewDataBinding.<TabInviteFragmentBinding>inflateInternal(inflater, R.layout.tab_invite_fragment,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
