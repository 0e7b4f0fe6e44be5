/*
 * Base type for a row in the file selection list. It keeps typed references to the row's checkbox,
 * thumbnail, two further images, name and date texts, type icon and action text, plus the
 * SelectFileItemVM that the subclass binds. inflate builds it from the row layout, and
 * setViewModel is left to the subclass.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM;

public abstract class FilebrowserSelectFileItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatImageView typeIcon;

    @NonNull
    public final AlphaTextView actionText;

    @NonNull
    public final TextView dateText;

    @Bindable
    public SelectFileItemVM mViewModel;

    /**
     * Fields take new names from the layout-id parameters, such as fileMergeIcon to thumbnailImage
     * and tvPdfTime to dateText. The subclass supplies views by position, so the parameter order
     * must match its arguments.
     */
    public FilebrowserSelectFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox fileMergeCheckbox, View fileMergeDiveder, ImageView fileMergeIcon, ImageView fileMergeIconVip, ImageView fileMergeProgresswheel, TextView fileMergeName, LinearLayout fileMergeRightContainer, AppCompatImageView fileMergeType, AlphaTextView fileMergeViewFile, LinearLayout mergeFileLl, TextView tvPdfTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = fileMergeCheckbox;
        this.thumbnailImage = fileMergeIcon;
        this.actionIcon = fileMergeIconVip;
        this.statusIcon = fileMergeProgresswheel;
        this.nameText = fileMergeName;
        this.typeIcon = fileMergeType;
        this.actionText = fileMergeViewFile;
        this.dateText = tvPdfTime;
    }

    public abstract void setViewModel(@Nullable SelectFileItemVM viewModel);


    @NonNull
    public static FilebrowserSelectFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, using the default binding component; the caller
        // is responsible for attaching the returned root view.
        return (FilebrowserSelectFileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filebrowser_select_file_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
