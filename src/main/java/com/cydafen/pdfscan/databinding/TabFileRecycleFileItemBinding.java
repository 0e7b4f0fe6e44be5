/*
 * Declares the abstract binding for a file row in the file list, with the same six view fields as
 * the category row but a bindable FileInfoHolder named mFileItem. inflate builds it from
 * tab_file_recycle_file_item, and the abstract setFileItem is the declared way to give the row its
 * item.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.round.RoundRelativeLayout;

import g.a.a.a.u.filestate.FileInfoHolder;

public abstract class TabFileRecycleFileItemBinding extends ViewDataBinding {
  /**
   * Holds the row's item. Assign it through setFileItem, the declared setter, rather than writing
   * the field directly.
   */
  @Bindable
  public FileInfoHolder mFileItem;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView sizeText;

  public TabFileRecycleFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, TextView titleText, TextView subtitleText,
      RoundRelativeLayout iconLayout, CheckBox selectCheckBox, ImageView thumbnailView,
      TextView sizeText, View viewItemDivider) {
    // iconLayout and viewItemDivider arrive as arguments, but only the six listed views are kept
    // as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectCheckBox = selectCheckBox;
    this.thumbnailView = thumbnailView;
    this.sizeText = sizeText;
  }

  @NonNull
  public static TabFileRecycleFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a parent lets a list adapter size the row from the parent's layout
    // params without adding the row to it.
    return (TabFileRecycleFileItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tab_file_recycle_file_item, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setFileItem(@Nullable FileInfoHolder fileItem);
}
