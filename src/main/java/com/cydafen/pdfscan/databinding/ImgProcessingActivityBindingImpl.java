/*
 * Binds the image-processing screen's layout: nine views found by ID, plus the RelativeLayout root
 * at slot 0, are passed to the parent in its argument order. setVariable accepts the view-model
 * variable without changing any state. No views are bound to expressions, so executeBindings only
 * clears the dirty flag that invalidateAll set to 0x2.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.ColorFilterImageView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessVM;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.FilterListView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.MicroAdjustView;

public class ImgProcessingActivityBindingImpl extends ImgProcessingActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the title bar is 1, the pager 2, the micro-adjust view 3, the
        // filter list 4 and the bottom root 5. The long-click tip row is 6, with its title at 7
        // and close icon at 8, and fl_disable_click is 9.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.img_viewpager, 2);
        sViewsWithIds.put(R.id.img_edit_mc_view, 3);
        sViewsWithIds.put(R.id.img_edit_filter_recyclerview, 4);
        sViewsWithIds.put(R.id.img_bottom_root, 5);
        sViewsWithIds.put(R.id.rl_long_click_tip, 6);
        sViewsWithIds.put(R.id.item_title, 7);
        sViewsWithIds.put(R.id.close_icon, 8);
        sViewsWithIds.put(R.id.fl_disable_click, 9);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ImgProcessingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ImgProcessingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order starts with the close icon (slot 8) and fl_disable_click (slot 9) and ends
        // with the title bar (slot 1), so the indices are not sequential.
        super(bindingComponent, root, 0
            , (ColorFilterImageView) bindings[8]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (FilterListView) bindings[4]
            , (MicroAdjustView) bindings[3]
            , (ViewPager2) bindings[2]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set, but executeBindings clears every bit, so this value only serves
                // to mark the binding pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the view model variable; its value is not kept
        if (13 == variableId) {
            ImgProcessVM vm = (ImgProcessVM) variable;
        }
        else {
            // Unknown variable ids return false, so the caller can tell the variable is not
            // declared in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
