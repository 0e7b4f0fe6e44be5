/*
 * Declares the single RecyclerView of the image-filter list layout, along with an inflate entry
 * point that creates the concrete binding class for that layout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;

public abstract class ImgEditFilterListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ImgEditFilterListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the list so callers can attach an adapter and layout manager; this class sets neither.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is resolved to its binding class through the default DataBindingComponent, and
    // the result is cast back to this base type.
    return (ImgEditFilterListViewBinding) inflateInternal(inflater, R.layout.img_edit_filter_list_view,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
