/*
 * Binds one item layout, a FrameLayout root in slot 0 holding a PdfImgView in slot 1, with the
 * item model as its only variable. setItem stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock, then calls ImageBindingAdapters.loadImageUrl on the image view when either bit is set.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.pdf.view.PdfImgView;

import app.ui.binding.ImageBindingAdapters;
import app.core.modules.func.pdf.item.PdfItemModel;

public class ImgPluzzleItemLayoutBindingImpl extends ImgPluzzleItemLayoutBinding {

    @NonNull
    public final FrameLayout mboundView0;

    public ImgPluzzleItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID map is passed because both views are found through the tags the layout carries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImgPluzzleItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PdfImgView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both the root and the image view had layout tags, and both are cleared.
        this.pdfImgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything invalid; 0x1 is reserved for item changes made through
                // setItem.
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
        // 13 is the id of the item variable
        if (13 == variableId) {
            setItem((PdfItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PdfItemModel Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps bits that are already pending: the constructor's 0x2 combined with this 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 13 are notified before the rebind is scheduled.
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
            // Copying and clearing in one locked block means a setItem made during the view update
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After setItem alone the flags are 0x1, after invalidateAll
        // they are 0x2, and either one triggers the load.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImageUrl(this.pdfImgView, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
