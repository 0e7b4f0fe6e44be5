/*
 * Keeps the two payment check boxes in step with the view model's wxPayChecked and zfbPayChecked
 * LiveData. setViewModel and LiveData changes reported through onFieldChange set bits in
 * mDirtyFlags, and requestRebind leads to executeBindings. That pass snapshots and clears the
 * flags, re-registers the observed LiveData, reads their values and pushes them to the check
 * boxes. The other views are only looked up and stored.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaLinearLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.vippay.VipPayViewModel;
import com.cydafen.pdfscan.funclist.vippay.VipUserInfoView;

public class ActivityPayBindingImpl extends ActivityPayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 3 because slots 1 and 2 hold the two check boxes. Those are not in
        // this table, and their tags are cleared after construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.vip_user_info_view, 4);
        sViewsWithIds.put(R.id.pay_list, 5);
        sViewsWithIds.put(R.id.btn_activate_vip_now, 6);
        sViewsWithIds.put(R.id.tv_vip_saving_tip, 7);
        sViewsWithIds.put(R.id.pay_type_btns, 8);
        sViewsWithIds.put(R.id.pay_wx, 9);
        sViewsWithIds.put(R.id.pay_zfb, 10);
        sViewsWithIds.put(R.id.rv_vip_rights, 11);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the two check boxes and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching LiveData registrations 0 for wxPayChecked and 1 for
        // zfbPayChecked in executeBindings.
        super(bindingComponent, root, 2
            , (AlphaTextView) bindings[6]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[8]
            , (AlphaLinearLayout) bindings[9]
            , (CheckBox) bindings[1]
            , (AlphaLinearLayout) bindings[10]
            , (CheckBox) bindings[2]
            , (RecyclerView) bindings[11]
            , (TitleBar) bindings[3]
            , (TextView) bindings[7]
            , (VipUserInfoView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The check boxes are bound views, so their tags are cleared just as the root's is.
        this.wxCheckBox.setTag(null);
        this.zfbCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside both the 0xd and 0xe masks, so the
                // next pass refreshes both check boxes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled here. Any other id returns false so the caller can tell
        // the value was not applied.
        if (10 == variableId) {
            setViewModel((VipPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new model. It is in both masks, so both LiveData values are read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 for wxPayChecked
        // and 1 for zfbPayChecked.
        switch (localFieldId) {
            case 0 :
                return onWxPayCheckedChanged(fieldId);
            case 1 :
                return onZfbPayCheckedChanged(fieldId);
        }
        return false;
    }
    public final boolean onWxPayCheckedChanged(int fieldId) {
        // Only fieldId 0 counts as a change and sets the bit. Any other id returns false,
        // reporting no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onZfbPayCheckedChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset under the lock. Changes that arrive during the pass
            // therefore set fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so both check boxes are bound from the same model within one
        // pass.
        VipPayViewModel viewModel = mViewModel;
        boolean wxChecked = false;
        boolean zfbChecked = false;

        // 0xf covers all four dirty bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the wx LiveData, the model or a full rebind. Example: after
            // only a zfb change (0x2), 0x2 & 0xd is 0, so the wx check box is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> wxPayChecked = viewModel != null ? viewModel.wxPayChecked : null;
                // Registering under index 0 points observation at the current model's LiveData, so
                // its later changes come back through onFieldChange.
                updateLiveDataRegistration(0, wxPayChecked);
                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // leaves the box unchecked.
                wxChecked = ViewDataBinding.safeUnbox(wxPayChecked != null ? wxPayChecked.getValue() : null);
                dirtyFlags |= wxChecked ? 0x20L : 0x10L;
            }
            // 0xe is 0x2 | 0x4 | 0x8, the zfb counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> zfbPayChecked = viewModel != null ? viewModel.zfbPayChecked : null;
                updateLiveDataRegistration(1, zfbPayChecked);
                zfbChecked = ViewDataBinding.safeUnbox(zfbPayChecked != null ? zfbPayChecked.getValue() : null);
                dirtyFlags |= zfbChecked ? 0x80L : 0x40L;
            }
        }
        // The same mask is tested again, so a box is written only when its source was read in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.wxCheckBox, wxChecked);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.zfbCheckBox, zfbChecked);
        }
    }
    // Pending rebind flags: 0x1 wxPayChecked, 0x2 zfbPayChecked, 0x4 view model, 0x8 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
