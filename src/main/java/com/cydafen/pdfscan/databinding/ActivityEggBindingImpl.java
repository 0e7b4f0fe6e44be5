/*
 * Concrete binding for the activity_egg layout, which has no variables or expressions. The
 * constructor has mapBindings collect the root and eight identified views into a 9-slot array. It
 * then casts each slot into the matching parent field, clears the root's tag, attaches itself as
 * the root tag and requests a first pass. The dirty flags are its only state, and executeBindings
 * only resets them.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;

public class ActivityEggBindingImpl extends ActivityEggBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers fix the order of the constructor arguments. For example, rb_test_server
        // lands in slot 2 and is passed as rbTestServer, while rb_release_server in slot 3 becomes
        // rbReleaseServer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dev_items, 1);
        sViewsWithIds.put(R.id.rb_test_server, 2);
        sViewsWithIds.put(R.id.rb_release_server, 3);
        sViewsWithIds.put(R.id.tv_cur_server_url, 4);
        sViewsWithIds.put(R.id.et_server_ip, 5);
        sViewsWithIds.put(R.id.add_vip, 6);
        sViewsWithIds.put(R.id.tv_device, 7);
        sViewsWithIds.put(R.id.send, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityEggBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the LinearLayout root and slots 1 to 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityEggBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaTextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (AlphaTextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Slot 0 is the layout's root, which is not in the id table.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout because there is nothing to bind
                // separately.
                mDirtyFlags = 0x1L;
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
            // Accepts any variable id while storing nothing, since no variable fields exist here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; all bits set until the first binding pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
