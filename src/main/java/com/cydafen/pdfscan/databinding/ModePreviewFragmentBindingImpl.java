/*
 * Finds the preview toolbar's views by id and hands them to ModePreviewFragmentBinding. It
 * declares no variables and watches no observables. Each bind pass only clears the refresh bit,
 * and all content and listeners are handled through the public fields.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;

public class ModePreviewFragmentBindingImpl extends ModePreviewFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 10, and slot 0 is the root RelativeLayout. The constructor's casts
        // depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_txt_back, 1);
        sViewsWithIds.put(R.id.img_preview_rotation, 2);
        sViewsWithIds.put(R.id.img_txt_filter, 3);
        sViewsWithIds.put(R.id.img_txt_adj, 4);
        sViewsWithIds.put(R.id.img_txt_ocr_save, 5);
        sViewsWithIds.put(R.id.img_txt_translate_ocr_save, 6);
        sViewsWithIds.put(R.id.img_txt_excel_ocr_save, 7);
        sViewsWithIds.put(R.id.img_txt_save, 8);
        sViewsWithIds.put(R.id.save_text, 9);
        sViewsWithIds.put(R.id.img_add_pdf_page, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ModePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed: ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ModePreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters. For example, bindings[10]
        // (img_add_pdf_page) becomes addPdfPageLayout, bindings[8] (img_txt_save) becomes
        // saveLayout and bindings[9] (save_text) becomes saveText.
        super(bindingComponent, root, 0
            , (AlphaRelativeLayout) bindings[10]
            , (AlphaTextView) bindings[2]
            , (AlphaTextView) bindings[4]
            , (AlphaTextView) bindings[1]
            , (AlphaTextView) bindings[7]
            , (AlphaTextView) bindings[3]
            , (AlphaTextView) bindings[5]
            , (AlphaRelativeLayout) bindings[8]
            , (AlphaTextView) bindings[6]
            , (TextView) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set. It is cleared by the next executeBindings.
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
            // This returns true for every id, although the layout declares no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report here.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
