/*
 * Binds the activity_about layout to typed view references; the layout has no variables or
 * expressions to evaluate. The static id table gives each identified view a slot. The public
 * constructor has mapBindings fill a 15-slot array from the root, and the private constructor
 * casts those slots into the parent's fields, with slot 0 holding the ScrollView root. The dirty
 * flags are the only changing state: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them because there is nothing to bind.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.TitleBar;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide which constructor argument each view becomes. For example, title_bar
        // goes to slot 1 and is passed as the TitleBar. Any changed number must be matched in the
        // private constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_about_logo, 2);
        sViewsWithIds.put(R.id.iv_app_name, 3);
        sViewsWithIds.put(R.id.app_desc, 4);
        sViewsWithIds.put(R.id.ll_app_version, 5);
        sViewsWithIds.put(R.id.tv_app_version, 6);
        sViewsWithIds.put(R.id.app_version_divider, 7);
        sViewsWithIds.put(R.id.customer_service_root, 8);
        sViewsWithIds.put(R.id.customer_service_title, 9);
        sViewsWithIds.put(R.id.ll_user_agreement, 10);
        sViewsWithIds.put(R.id.user_agreement_divider, 11);
        sViewsWithIds.put(R.id.ll_privacy_agreement, 12);
        sViewsWithIds.put(R.id.ll_destroy_count, 13);
        sViewsWithIds.put(R.id.send_log_root, 14);
    }
    @NonNull
    public final ScrollView mboundView0;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the 14 id slots. A smaller count would leave the highest slots
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[11]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR because 0x1 is the only flag this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. The read is locked so it sees flags
            // written by other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id while storing nothing, since this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered, so no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags lets hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; all bits set until the first binding pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
