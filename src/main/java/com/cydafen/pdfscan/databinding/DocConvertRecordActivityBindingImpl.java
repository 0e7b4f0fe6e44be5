/*
 * Keeps the record screen in step with a RecordVM. Setting the view model marks bit 0x8 and
 * requests a rebind. executeBindings then registers the model's items, loading flag and selection
 * status as observed fields 0 to 2, so a change to any of them sets its own bit through
 * onFieldChange. The adapter and button listeners are rebuilt only on a full or view-model rebind,
 * while the empty view and bottom bar visibility are recomputed on every pass.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.EmptyView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cydafen.pdfscan.funclist.docconvert.record.RecordVM;
import com.health666.converter.R;

import app.ui.binding.consumer.ConsumerHolder;
import app.ui.observers.ViewModelHolder;

public class DocConvertRecordActivityBindingImpl extends DocConvertRecordActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the title bar is looked up by id, into slot 7. The views whose tags are cleared in the
    // constructor fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // 0x1 items, 0x2 loading, 0x4 selected status, 0x8 view model, 0x10 full rebind
  private long mDirtyFlags = -1;

  public DocConvertRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DocConvertRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves three observed-field slots, matching the three updateRegistration calls in
    // executeBindings.
    super(bindingComponent, root, 3, (LinearLayout) bindings[1], (AlphaTextView) bindings[4],
        (AlphaTextView) bindings[6], (AlphaTextView) bindings[5], (EmptyView) bindings[2],
        (RecyclerView) bindings[3], (TitleBar) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bottomBar.setTag(null);
    this.emptyView.setTag(null);
    this.recordList.setTag(null);
    this.btnCheckAll.setTag(null);
    this.btnShare.setTag(null);
    this.btnDelete.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit, so the next pass rebuilds the adapter and listeners as well
      // as the visibility.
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
    if (10 == variableId) {
      setViewModel((RecordVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RecordVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; for example, a loading change arrives as id 1
    // and sets 0x2.
    if (localFieldId > 2) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  private static View.OnClickListener click(ConsumerHolder<View> holder) {
    // The consumer is fetched on each click, not when the listener is built.
    return v -> holder.getConsumer().call(v);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecordVM viewModel = mViewModel;
    ObservableArrayList<ViewModelHolder<RecordVM>> items = viewModel != null ? viewModel.getItems() : null;
    ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
    ObservableInt selectedStatus = viewModel != null ? viewModel.getSelectedStatus() : null;
    // Registering on every pass moves observation to the current model's fields, and a null value
    // leaves that slot unobserved.
    updateRegistration(0, items);
    updateRegistration(1, loading);
    updateRegistration(2, selectedStatus);
    // 0x18 combines the view-model and full-rebind bits. After invalidateAll the flags are 0x10,
    // so this block runs, but a pass triggered only by a loading change carries 0x2 and skips it.
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
      BindingRecyclerViewAdapter<ViewModelHolder<RecordVM>> adapter = viewModel.getAdapter();
      adapter.setItemBinding(viewModel.getItemBinding());
      adapter.setItems(items);
      this.recordList.setAdapter(adapter);
      this.btnCheckAll.setOnClickListener(click(viewModel.getCheckCommand()));
      this.btnShare.setOnClickListener(click(viewModel.getShareCommand()));
      this.btnDelete.setOnClickListener(click(viewModel.getDeleteCommand()));
    }
    // The empty view shows only when not loading and the list is absent or empty; for example,
    // loading false with zero items gives VISIBLE.
    boolean empty = (loading == null || !loading.get()) && (items == null || items.isEmpty());
    this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    // A selection status of -1 hides the bottom bar, and so does having no view model.
    boolean selecting = selectedStatus != null && selectedStatus.get() != -1;
    this.bottomBar.setVisibility(selecting ? View.VISIBLE : View.GONE);
  }
}
