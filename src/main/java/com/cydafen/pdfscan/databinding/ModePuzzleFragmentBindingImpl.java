/*
 * Keeps one text view of the puzzle-mode fragment layout in step with the auto-mode flag of a
 * ModePuzzleVM, switching its label and top drawable between the auto and all resources. A view
 * model arrives through setModePuzzleVm or setVariable, which set a dirty bit and ask for a
 * rebind. executeBindings then reads the view model's ObservableBoolean, registers for its changes
 * and writes the text and drawable. Later flag changes come back through onFieldChange, which sets
 * another dirty bit so the next pass refreshes the view. The dirty bits live in mDirtyFlags and
 * are changed inside synchronized blocks.
 */
package com.cydafen.pdfscan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModePuzzleVM;

public class ModePuzzleFragmentBindingImpl extends ModePuzzleFragmentBinding  {
    /**
     * Bit 0x1 marks a change of the auto-mode flag, 0x2 a new view model and 0x4 a full
     * invalidate. Starting at -1 sets every bit, so the binding counts as pending until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.img_bm_layout, 2);
        sViewsWithIds.put(R.id.img_preview_save, 3);
    }

    public ModePuzzleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: the root at 0, the id-mapped views at 2 and 3, and the remaining
        // AlphaTextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ModePuzzleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single registration slot, 0, that executeBindings uses for the
        // auto-mode flag. The casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[3]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[1]
            );
        // Clears the markers that mapping used to find these views, once they are assigned to
        // fields.
        this.secondText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because it sets the full-invalidate bit and
        // schedules the first executeBindings, which reads those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x4 alone falls within the 0x7 mask that
                // reruns every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a rebind is still owed.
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
        // 13 is the id this binding uses for its view model, and setModePuzzleVm reports changes
        // under the same id. Any other id returns false, so the caller learns the variable was not
        // taken.
        if (13 == variableId) {
            setModePuzzleVm((ModePuzzleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModePuzzleVm(@Nullable ModePuzzleVM ModePuzzleVm) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mModePuzzleVm = ModePuzzleVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the auto-mode ObservableBoolean, is the only registered observable. Any other
        // slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                ObservableBoolean modePuzzleVmAutoMode = (ObservableBoolean) object;
                return onChangeModePuzzleVmB(fieldId);
        }
        return false;
    }

    public final boolean onChangeModePuzzleVmB(int fieldId) {
        // Only field id 0 counts as a change and sets bit 0x1. Other ids return false and leave
        // the dirty bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while the views are written sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean modePuzzleVmAutoMode = null;
        boolean autoMode = false;
        String autoModeText = null;
        Drawable autoModeDrawable = null;
        ModePuzzleVM modePuzzleVm = mModePuzzleVm;

        // 0x7 covers all three dirty bits, so a view-model change, a flag change or a full
        // invalidate each recompute the text and drawable.
        if ((dirtyFlags & 0x7L) != 0) {
                if (modePuzzleVm != null) {
                    modePuzzleVmAutoMode = modePuzzleVm.autoMode;
                }
                // Runs even when the view model is null, so registration slot 0 follows whichever
                // observable is current. Its later changes reach onFieldChange as local field 0.
                updateRegistration(0, modePuzzleVmAutoMode);

                if (modePuzzleVmAutoMode != null) {
                    autoMode = modePuzzleVmAutoMode.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(autoMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // With no view model or no flag, autoMode stays false and the all resources are used.
            // For example, true selects img_processing_auto for both the text and the drawable.
            autoModeText = autoMode ? secondText.getResources().getString(R.string.img_processing_auto) : secondText.getResources().getString(R.string.img_processing_all);

            autoModeDrawable = ViewDataBinding.getDrawableFromResource(secondText,
                    autoMode ? R.drawable.img_processing_auto : R.drawable.img_processing_all);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.secondText, autoModeDrawable);
            TextViewBindingAdapter.setText(this.secondText, autoModeText);
        }
    }
}
