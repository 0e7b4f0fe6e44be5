/*
 * Shows the result of a size-reduction step from a PdfSlimVM's two ObservableFloat sizes. One text
 * view shows a success or failure message, and the other shows both sizes and is made visible only
 * on success. The setter and the two change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-registers both
 * observables from the current view model, and recomputes every value together.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class PdfSlimActivityBindingImpl extends PdfSlimActivityBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title bar and share button are found by id into slots 3 and 4; slots 1 and 2 are
        // tagged text views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public PdfSlimActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are looked up under root, matching the five views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PdfSlimActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for targetSize and slot 1 for currentSize.
        super(bindingComponent, root, 2
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[4]
            , (com.cydafen.commonlib.ui.widget.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and both text views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x8, which is part of the single 0xf mask used in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Variable id 13 is the only one handled and matches the id passed to
        // notifyPropertyChanged; other ids return false.
        if (13 == variableId) {
            setViewModel((com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfSlimVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfSlimVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model, so both sizes are re-read and re-registered on the
            // next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration, 0 for targetSize and 1 for
        // currentSize; returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetSize(fieldId);
            case 1 :
                return onChangeViewModelCurrentSize(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTargetSize(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentSize(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step so a size change during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfSlimVM viewModel = this.viewModel;
        boolean viewModelCurrentSizeGtTargetSize = false;
        androidx.databinding.ObservableFloat viewModelTargetSize = null;
        androidx.databinding.ObservableFloat viewModelCurrentSize = null;
        float viewModelTargetSizeGet = 0;
        float viewModelCurrentSizeGet = 0;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;

        // A single mask 0xf covers all four bits, so a change to either size or to the view model
        // recomputes and rewrites every value.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.targetSize
                    viewModelTargetSize = viewModel.targetSize;
                    // read viewModel.currentSize
                    viewModelCurrentSize = viewModel.currentSize;
                }
                // Registering a null observable drops the watch on whatever that slot held before,
                // so an old view model stops driving the views.
                updateRegistration(0, viewModelTargetSize);
                updateRegistration(1, viewModelCurrentSize);


                if (viewModelTargetSize != null) {
                    // read viewModel.targetSize.get()
                    viewModelTargetSizeGet = viewModelTargetSize.get();
                }
                if (viewModelCurrentSize != null) {
                    // read viewModel.currentSize.get()
                    viewModelCurrentSizeGet = viewModelCurrentSize.get();
                }

                // A missing view model or size reads as 0; for example current 2.5 and target 1.0
                // gives true, while equal sizes give false.
                viewModelCurrentSizeGtTargetSize = viewModelCurrentSizeGet > viewModelTargetSizeGet;
                // Formats current size then target size, in that order, into the size string using
                // the default locale.
                mboundView2Text = java.lang.String.format(this.mboundView2.getResources().getString(R.string.pdf_slim_size), java.lang.Float.valueOf(viewModelCurrentSizeGet), java.lang.Float.valueOf(viewModelTargetSizeGet));
                if (viewModelCurrentSizeGtTargetSize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // True picks the success text and false the failure text, so equal sizes or a
                // missing model show the failure message.
                mboundView1Text = this.mboundView1.getResources().getString(viewModelCurrentSizeGtTargetSize ? R.string.pdf_slim_success : R.string.pdf_slim_failed);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            // The size line's visibility uses the same comparison result as the message, so the
            // sizes text is tied to the success case.
            app.ui.binding.ObjectBuilder.setVisible(this.mboundView2, viewModelCurrentSizeGtTargetSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
    }
    // dirty flag: 0x1 viewModel.targetSize, 0x2 viewModel.currentSize, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
