/*
 * Base type for the file selection screen binding. It holds typed references to the title bar, the
 * search bar pieces, the file list container and RecyclerView, the empty-state views and the
 * confirm button, plus the SelectFileVM the subclass binds. inflate creates it from the layout,
 * and setViewModel, implemented in the subclass, attaches the model.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.EmptyView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileVM;

public abstract class FilebrowserSelectFileActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearSearchButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayout fileListContainer;

    @NonNull
    public final RecyclerView fileListRecycler;

    @NonNull
    public final AlphaImageView moreIcon;

    @NonNull
    public final AlphaImageView searchIcon;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final ImageView searchExitIcon;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout mergeRootLayout;

    @Bindable
    public SelectFileVM mViewModel;

    /**
     * Parameters are named after the layout ids while the fields use other names; for example,
     * tvPdfMergeConfirm becomes confirmButton and edittextSearch becomes searchEdit. The subclass
     * passes views by position, so changing the parameter order means changing its argument list
     * too.
     */
    public FilebrowserSelectFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearSearchText, EditText edittextSearch, EmptyView emptyView, LinearLayout fileListContainer, RecyclerView fileListRecyclerview, AlphaImageView iconMore, AlphaImageView iconSearch, ConstraintLayout layoutSearch, ImageView searchExit, RelativeLayout selectList, TitleBar titleBar, TextView tvPdfMergeConfirm, TextView tvPdfMergeListEmpty, RelativeLayout tvPdfMergeRoot, View vDiveder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearchButton = clearSearchText;
        this.searchEdit = edittextSearch;
        this.emptyView = emptyView;
        this.fileListContainer = fileListContainer;
        this.fileListRecycler = fileListRecyclerview;
        this.moreIcon = iconMore;
        this.searchIcon = iconSearch;
        this.searchLayout = layoutSearch;
        this.searchExitIcon = searchExit;
        this.titleBar = titleBar;
        this.confirmButton = tvPdfMergeConfirm;
        this.emptyText = tvPdfMergeListEmpty;
        this.mergeRootLayout = tvPdfMergeRoot;
    }

    public abstract void setViewModel(@Nullable SelectFileVM viewModel);


    @NonNull
    public static FilebrowserSelectFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and the default binding component; the result is cast
        // to this base type and the caller attaches the root view.
        return (FilebrowserSelectFileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filebrowser_select_file_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
