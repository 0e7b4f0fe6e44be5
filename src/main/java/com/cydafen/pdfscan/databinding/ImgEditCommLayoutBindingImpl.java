/*
 * Holds the views of an image-editing canvas: a loading spinner, a rotating image view, a
 * quadrangle cut view, a path view and four shade views around the cut area. None is bound to
 * data. Construction maps the views into fixed slots and marks the binding dirty, and
 * executeBindings only clears that flag.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class ImgEditCommLayoutBindingImpl extends ImgEditCommLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These eight ids have no data expression and are found through this table. They take
        // slots 1 to 8 in the order listed, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.awesome_tips_loading, 1);
        sViewsWithIds.put(R.id.img_iv_rotation, 2);
        sViewsWithIds.put(R.id.img_canvas_view, 3);
        sViewsWithIds.put(R.id.img_path_view, 4);
        sViewsWithIds.put(R.id.cut_shade_top, 5);
        sViewsWithIds.put(R.id.cut_shade_bottom, 6);
        sViewsWithIds.put(R.id.cut_shade_left, 7);
        sViewsWithIds.put(R.id.cut_shade_right, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ImgEditCommLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root RelativeLayout plus the eight views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ImgEditCommLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. The shades are
        // passed as slots 6, 7, 8, 5 (bottom, left, right, top id), followed by the cut view (3),
        // the rotation view (2) and the path view (4).
        super(bindingComponent, root, 0
            , (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (com.cydafen.pdfscan.funclist.imgprocess.edit.view.QuadrangleCutView) bindings[3]
            , (com.cydafen.pdfscan.funclist.imgprocess.edit.view.RotationImageView) bindings[2]
            , (com.cydafen.pdfscan.funclist.imgprocess.edit.view.PathView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists. Setting it makes hasPendingBindings true until the next
                // executeBindings.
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
        // There are no variables to store, so any id returns true without changing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
