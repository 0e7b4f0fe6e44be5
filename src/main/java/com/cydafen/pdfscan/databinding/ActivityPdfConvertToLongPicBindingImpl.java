/*
 * Concrete binding for the activity_pdf_convert_to_long_pic layout, which has no variables or
 * expressions. The constructor has mapBindings gather the root and thirteen identified views into
 * a 14-slot array. It then casts each slot into the matching parent argument, clears the root's
 * tag, attaches itself as the root tag and requests a first pass. Only the dirty flags change
 * after that, and executeBindings just resets them.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;

public class ActivityPdfConvertToLongPicBindingImpl extends ActivityPdfConvertToLongPicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide argument positions. For example, back_container is slot 2 and is
        // passed first as backContainer, and file_name in slot 3 goes to the fileName parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_container, 2);
        sViewsWithIds.put(R.id.file_name, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.rv_long_pic, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.rl_select, 8);
        sViewsWithIds.put(R.id.pdf_txt_signature, 9);
        sViewsWithIds.put(R.id.rl_complete, 10);
        sViewsWithIds.put(R.id.pdf_txt_encryption, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.fl_pic_precinct, 13);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityPdfConvertToLongPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityPdfConvertToLongPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaRelativeLayout) bindings[2]
            , (AlphaRelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[13]
            , (View) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (AlphaRelativeLayout) bindings[10]
            , (AlphaRelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (View) bindings[5]
            );
        // Slot 0 is the RelativeLayout root, which has no entry in the id table.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since nothing is bound separately.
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
            // Reports success for any id without storing anything, since no variable fields exist
            // here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no registered field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; all bits set until the first binding pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
