/*
 * Keeps the processing-mode button in step with ModeEditVM.isAuto. When isAuto is true the button
 * shows the img_processing_auto text and top drawable; otherwise it shows img_processing_all. A
 * change arrives in one of two ways: setModeEditVm sets bit 0x2, or the watched ObservableBoolean
 * fires and onFieldChange sets 0x1. Either path leads to executeBindings, which re-registers on
 * the current isAuto so that swapping view models moves the listener to the new object. The
 * constructor declares one local field for that observable and calls invalidateAll (0x4), so the
 * first pass sets both text and icon.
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
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel.ModeEditVM;

public class ModeEditFragmentBindingImpl extends ModeEditFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // processingModeText in slot 1 has no entry here and is found by its binding tag. Slots 2
        // to 4 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_txt_previous_page, 2);
        sViewsWithIds.put(R.id.img_txt_rotation, 3);
        sViewsWithIds.put(R.id.img_txt_next, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ModeEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ModeEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for isAuto, matching updateRegistration(0,
        // ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AlphaTextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (AlphaTextView) bindings[2]
            , (AlphaTextView) bindings[3]
        );
        // This clears the tag that mapBindings used to find the button.
        this.processingModeText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a refresh recomputes the text and drawable even
                // with no view model.
                mDirtyFlags = 0x4L;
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
        // Variable id 13 selects the view model. Any other id returns false.
        if (13 == variableId) {
            setModeEditVm((ModeEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeEditVm(@Nullable ModeEditVM ModeEditVm) {
        this.mModeEditVm = ModeEditVm;
        synchronized(this) {
            // OR-ing the bit keeps any pending isAuto or refresh bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                ObservableBoolean modeEditVmIsAuto = (ObservableBoolean) object;
                return onChangeModeEditVmIsAuto(fieldId);
        }
        return false;
    }
    public final boolean onChangeModeEditVmIsAuto(int fieldId) {
        // ObservableBoolean reports its changes with field id 0. Returning true marks the binding
        // for another pass; other ids are ignored.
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives mid-bind
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModeEditVM modeEditVm = mModeEditVm;
        java.lang.String modeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAutoModeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAll = null;
        ObservableBoolean modeEditVmIsAuto = null;
        boolean modeEditVmIsAutoGet = false;
        Drawable modeEditVmIsAutoDrawable = null;

        // Any of the three bits recomputes both text and drawable, because both depend only on
        // isAuto.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read modeEditVm != null
                    boolean modeEditVmJavaLangObjectNull = (modeEditVm) != (null);
                // A null view model leaves isAuto null, and the following registration call then
                // receives null.
                if (modeEditVmJavaLangObjectNull) {



                    // read modeEditVm.isAuto
                    modeEditVmIsAuto = modeEditVm.isAuto;
                }


                // This moves the slot-0 listener to the current observable. Passing null drops the
                // listener held on a previous model's isAuto.
                updateRegistration(0, modeEditVmIsAuto);


                // modeEditVmIsAutoGet starts false. With no model or no isAuto, the button
                // therefore shows the img_processing_all text and icon.
                if (modeEditVmIsAuto != null) {
                    // read modeEditVm.isAuto.get()
                    modeEditVmIsAutoGet = modeEditVmIsAuto.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modeEditVmIsAutoGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read modeEditVm.isAuto ? @string/img_processing_auto : @string/img_processing_all
                modeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAutoModeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAll = ((modeEditVmIsAutoGet) ? (processingModeText.getResources().getString(R.string.img_processing_auto)) : (processingModeText.getResources().getString(R.string.img_processing_all)));
                // read modeEditVm.isAuto ? @drawable/img_processing_auto : @drawable/img_processing_all
                modeEditVmIsAutoDrawable = ViewDataBinding.getDrawableFromResource(processingModeText, (modeEditVmIsAutoGet) ? (R.drawable.img_processing_auto) : (R.drawable.img_processing_all));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The drawable and text are applied together, so the icon and label never disagree
            // after a pass.
            TextViewBindingAdapter.setDrawableTop(this.processingModeText, modeEditVmIsAutoDrawable);
            TextViewBindingAdapter.setText(this.processingModeText, modeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAutoModeEditVmIsAutoBooleanTextJavaLangStringImgProcessingAll);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeEditVm.isAuto
        flag 1 (0x2L): modeEditVm
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): !modeEditVm.isAuto
        flag 4 (0x10L), flag 6 (0x40L): modeEditVm.isAuto
    flag mapping end*/
}
