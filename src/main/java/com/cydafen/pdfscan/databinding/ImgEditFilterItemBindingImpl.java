/*
 * Attaches the item's click listener to its root ConstraintLayout. setClickListener stores the
 * listener, sets flag 0x1 and asks for a rebind. executeBindings then puts the listener on the
 * root whenever that flag or the full-invalidation flag 0x2 is set.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class ImgEditFilterItemBindingImpl extends ImgEditFilterItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image and text ids take slots 1 and 2. Slot 0 is the root, which is also the bound
        // rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_edit_filter_img, 1);
        sViewsWithIds.put(R.id.img_edit_filter_txt, 2);
    }

    public ImgEditFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImgEditFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, passed in as rootLayout, so the click listener goes on
        // the whole item.
        super(bindingComponent, root, 0
            , (com.cydafen.pdfscan.funclist.imgprocess.edit.view.RoundCornerImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used on the root so that no stale tag remains.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-invalidation bit, and it alone is enough to pass the 0x3
                // check in executeBindings.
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
        // 3 is the click listener's variable id. Any other id is not used by this layout and
        // returns false.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener as changed. The notify and rebind that follow apply it on the
            // next pass rather than right away.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so the pass uses whichever listener was set last.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 fires on a new listener (0x1) or a full invalidation (0x2). A null listener is
        // passed through as well, which removes any previous click listener from the root.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
