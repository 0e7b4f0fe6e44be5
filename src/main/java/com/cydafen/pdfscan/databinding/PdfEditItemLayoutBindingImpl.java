/*
 * Binds one PageBean item to a page cell: a frame layout that holds a page image view and a
 * watermark canvas. Pending work is kept as bits in mDirtyFlags. setItem sets bit 0 and
 * invalidateAll sets bit 1, and both then request a rebind. executeBindings takes and clears the
 * bits under the object's lock and, if either bit was set, runs the image-loading adapter on the
 * page image view.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.scan.feature.pdf.PageBean;
import app.ui.binding.ImageBindingAdapters;

public class PdfEditItemLayoutBindingImpl extends PdfEditItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the watermark canvas is located by id, into slot 2. Slot 1, the page image view,
        // has no entry here; it is found by its tag, which the constructor then clears.
        sViewsWithIds.put(com.health666.converter.R.id.sc_watermark, 2);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PdfEditItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfEditItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydafen.pdfscan.funclist.pdf.view.PdfImgView) bindings[1]
            , (com.cydafen.pdfscan.funclist.watermask.SuperCanvas) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pdfImgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the starting all-ones value, so only bit 1
                // is pending after construction. 0x2 & 0x3 is 2, so the first pass still reaches
                // the image call.
                mDirtyFlags = 0x2L;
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
        if (13 == variableId) {
            setItem((PageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock means a setItem that arrives mid-pass sets a fresh
            // bit for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImageUrl(this.pdfImgView, null);
        }
    }
    // bit 0: item changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
