/*
 * Resolves the puzzle fragment layout's views by ID into a nine-slot array and casts each slot to
 * its view type. The slots are handed to the parent in that constructor's order, and the
 * ConstraintLayout root comes from slot 0. No variables or observed fields are declared, so the
 * dirty flag only tracks whether a rebind was requested; executeBindings clears it without
 * touching any view.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas;
import com.cydafen.pdfscan.funclist.watermask.gallery.GalleryRecyclerView;

public class ImgFragmentPuzzleBindingImpl extends ImgFragmentPuzzleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: the title bar is 1, the preview list 2, the option row
        // 3, the action texts 4 to 6, the canvas 7 and the bottom panel 8.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rv_card_preview, 2);
        sViewsWithIds.put(R.id.img_llayout_opt, 3);
        sViewsWithIds.put(R.id.img_txt_add_watermark, 4);
        sViewsWithIds.put(R.id.img_txt_edit, 5);
        sViewsWithIds.put(R.id.img_txt_save, 6);
        sViewsWithIds.put(R.id.sc_watermark, 7);
        sViewsWithIds.put(R.id.rl_bottom_panel_container, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImgFragmentPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs nine slots because the highest index used is 8 and slot 0 holds the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ImgFragmentPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. For example, addWatermarkText is slot 4,
        // bottomPanelContainer is slot 8, and titleBar, slot 1, comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AlphaTextView) bindings[4]
            , (AlphaTextView) bindings[5]
            , (AlphaTextView) bindings[6]
            , (RelativeLayout) bindings[8]
            , (GalleryRecyclerView) bindings[2]
            , (SuperCanvas) bindings[7]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding pending, and hasPendingBindings stays true
        // until the scheduled executeBindings zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because this layout has nothing else to track.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
