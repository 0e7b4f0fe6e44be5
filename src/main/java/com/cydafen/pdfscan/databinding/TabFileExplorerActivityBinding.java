/*
 * Abstract binding for the file-explorer layout that holds the title bar, root-path label, both
 * lists and the move button as final references supplied by the subclass constructor; callers
 * obtain an instance through inflate.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public abstract class TabFileExplorerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView rootPath;

  @NonNull
  public final RecyclerView pathList;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView moveButton;

  public TabFileExplorerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, TextView rootPath, RecyclerView pathList,
      RecyclerView fileList, TextView moveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.rootPath = rootPath;
    this.pathList = pathList;
    this.fileList = fileList;
    this.moveButton = moveButton;
  }

  @NonNull
  public static TabFileExplorerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component; the cast
    // holds because the returned binding is the one generated for this layout.
    return (TabFileExplorerActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tab_file_explorer_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
