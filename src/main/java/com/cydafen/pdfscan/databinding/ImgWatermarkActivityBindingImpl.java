/*
 * Resolves the watermark screen layout's views by ID into an eight-slot array and casts each slot
 * to the type the parent expects. The slots are handed over in the parent's parameter order, and
 * the ConstraintLayout root is kept from slot 0. The layout declares no variables or observed
 * fields, so the dirty flag only records that a rebind was requested and executeBindings clears it
 * without updating any view.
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

public class ImgWatermarkActivityBindingImpl extends ImgWatermarkActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the title bar is 1, the preview list 2, the option row 3, the
        // add-watermark text 4, the save text 5, the canvas 6 and the bottom panel 7.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rv_card_preview, 2);
        sViewsWithIds.put(R.id.img_llayout_opt, 3);
        sViewsWithIds.put(R.id.img_txt_add_watermark, 4);
        sViewsWithIds.put(R.id.img_txt_save, 5);
        sViewsWithIds.put(R.id.sc_watermark, 6);
        sViewsWithIds.put(R.id.rl_bottom_panel_container, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImgWatermarkActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven mapped IDs, with index 7 as the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImgWatermarkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of sequence to fit the parent's parameters. For example,
        // bottomPanelContainer takes slot 7 before cardPreviewRecycler takes slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AlphaTextView) bindings[4]
            , (AlphaTextView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (GalleryRecyclerView) bindings[2]
            , (SuperCanvas) bindings[6]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding pending; the scheduled pass only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flag.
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
