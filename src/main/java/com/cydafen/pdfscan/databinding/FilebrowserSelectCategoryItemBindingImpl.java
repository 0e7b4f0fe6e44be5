/*
 * Fills a category row from a SelectFileCategoryVM: the title goes to nameText, and the category
 * bean's name goes to subtitleText. The model's iconHolder is handed to ObjectBuilder.onClickImpl
 * together with the root layout. Nothing observable is registered, so the row refreshes only when
 * setViewModel or invalidateAll sets a dirty bit and executeBindings runs. Changing the model's
 * fields afterwards does not update the views by itself.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileCategoryVM;

import app.ui.binding.ObjectBuilder;
import app.ui.binding.consumer.ConsumerHolder;

public class FilebrowserSelectCategoryItemBindingImpl extends FilebrowserSelectCategoryItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 3);
        sViewsWithIds.put(R.id.item_divider, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilebrowserSelectCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FilebrowserSelectCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2, inside mask 0x3, so the first pass binds all three
                // targets.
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
        // Only variable id 13 is accepted; other ids return false and leave the model unchanged.
        if (13 == variableId) {
            setViewModel((SelectFileCategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectFileCategoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched slots, every call returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCategoryBeanCategoryName = null;
        com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean viewModelCategoryBean = null;
        com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileCategoryVM viewModel = mViewModel;
        ConsumerHolder<android.view.View> viewModelIconHolder = null;

        // Both bits (0x1 model, 0x2 invalidate) fall in 0x3, so either one rebinds every target;
        // there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves title, holder and bean null, so both texts are set to null
                // and a null holder is passed on.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.iconHolder
                    viewModelIconHolder = viewModel.iconHolder;
                    // read viewModel.categoryBean
                    viewModelCategoryBean = viewModel.categoryBean;
                }


                // The bean is checked separately because a model may hold no bean; in that case
                // only the subtitle gets null.
                if (viewModelCategoryBean != null) {
                    // read viewModel.categoryBean.categoryName
                    viewModelCategoryBeanCategoryName = viewModelCategoryBean.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelCategoryBeanCategoryName);
            ObjectBuilder.onClickImpl(this.rootLayout, viewModelIconHolder, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
