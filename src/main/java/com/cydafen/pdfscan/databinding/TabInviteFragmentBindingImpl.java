/*
 * Concrete invite-screen binding that copies three observable values from InviteVM into views: the
 * marquee text into tvNotice, the exchange code into tvExchangeCode and the shared-today flag into
 * fiveStarBtn's enabled state. setViewModel and onFieldChange set dirty bits and request a rebind;
 * executeBindings then re-registers each observable it needs under local field slots 0 to 2 and
 * writes only views whose bits are set. Views in slots 4 to 15 are only mapped by id and passed to
 * the base class.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVM;
import com.health666.converter.R;

public class TabInviteFragmentBindingImpl extends TabInviteFragmentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.five_star_award, 4);
    sViewsWithIds.put(R.id.invite_act_rule, 5);
    sViewsWithIds.put(R.id.invite_free_day, 6);
    sViewsWithIds.put(R.id.invite_frd_root, 7);
    sViewsWithIds.put(R.id.invite_guide, 8);
    sViewsWithIds.put(R.id.rename_callback, 9);
    sViewsWithIds.put(R.id.rv_frd_layout, 10);
    sViewsWithIds.put(R.id.share_link_btn, 11);
    sViewsWithIds.put(R.id.share_now_btn, 12);
    sViewsWithIds.put(R.id.tv_exchange_tip, 13);
    sViewsWithIds.put(R.id.tv_invite_record, 14);
    sViewsWithIds.put(R.id.tv_rule, 15);
  }

  @NonNull
  private final ScrollView mboundView0;

  // 0x1 marquee text, 0x2 exchange code, 0x4 shared today, 0x8 view model, 0x10 full rebind
  private long mDirtyFlags = -1;

  public TabInviteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the ScrollView root at 0, the three bound views at 1 to 3 and the id-only
    // views at 4 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private TabInviteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 reserves the registration slots updateRegistration uses for the
    // marquee, exchange-code and shared-today observables.
    super(bindingComponent, root, 3, (TextView) bindings[4], (AlphaTextView) bindings[3],
        (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8],
        (AlphaTextView) bindings[9], (RecyclerView) bindings[10], (AlphaTextView) bindings[11],
        (AlphaTextView) bindings[12], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[14],
        (TextView) bindings[1], (TextView) bindings[15]);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNotice.setTag(null);
    this.tvExchangeCode.setTag(null);
    this.fiveStarBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 10 is handled; it matches the id passed to notifyPropertyChanged in
    // setViewModel.
    if (10 == variableId) {
      setViewModel((InviteVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InviteVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 from local fields 0 to 2 is handled; the matching bit is 1 << localFieldId,
    // so the exchange-code observable in slot 1 sets 0x2.
    if (fieldId != 0 || localFieldId > 2) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InviteVM viewModel = mViewModel;
    String marquee = null;
    String exchangeCode = null;
    boolean sharedToday = false;
    // Mask 0x19 combines the marquee bit with the view-model and full-rebind bits, so a new view
    // model or invalidateAll re-reads the marquee too.
    if ((dirtyFlags & 0x19L) != 0) {
      ObservableField<String> field = viewModel != null ? viewModel.getMarqueeText() : null;
      // Registering here moves observation to the current view model's field, or drops it when the
      // field is null, so changes from a replaced model stop arriving.
      updateRegistration(0, field);
      marquee = field != null ? field.get() : null;
    }
    if ((dirtyFlags & 0x1AL) != 0) {
      ObservableField<String> field = viewModel != null ? viewModel.getExchangeCode() : null;
      updateRegistration(1, field);
      exchangeCode = field != null ? field.get() : null;
    }
    if ((dirtyFlags & 0x1CL) != 0) {
      ObservableBoolean field = viewModel != null ? viewModel.getSharedToday() : null;
      updateRegistration(2, field);
      // A null view model or field counts as not shared, which leaves fiveStarBtn enabled.
      sharedToday = field != null && field.get();
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.tvNotice, marquee);
    }
    if ((dirtyFlags & 0x1AL) != 0) {
      TextViewBindingAdapter.setText(this.tvExchangeCode, exchangeCode);
    }
    if ((dirtyFlags & 0x1CL) != 0) {
      this.fiveStarBtn.setEnabled(!sharedToday);
    }
  }
}
