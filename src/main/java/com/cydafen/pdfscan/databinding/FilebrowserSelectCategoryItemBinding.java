/*
 * Base type for a category row binding. It keeps typed references to the row's name text, icon
 * image and subtitle text, plus the SelectFileCategoryVM that the subclass reads when binding.
 * Callers create it through inflate and assign the model through setViewModel.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileCategoryVM;

public abstract class FilebrowserSelectCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public SelectFileCategoryVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will watch.
     */
    public FilebrowserSelectCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, View divider, ImageView itemIcon, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.itemIcon = itemIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable SelectFileCategoryVM viewModel);


    @NonNull
    public static FilebrowserSelectCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component, so
        // the caller must add the returned root view itself.
        return (FilebrowserSelectCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filebrowser_select_category_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
