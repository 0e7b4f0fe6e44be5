/*
 * Declares the abstract binding for a category row in the file list. It holds the bindable
 * FileInfoHolder and the icon, title, subtitle, checkbox, thumbnail and size views. inflate builds
 * it from tab_file_recycle_category_item, and setCategoryItem in the subclass drives the row's
 * updates.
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

public abstract class TabFileRecycleCategoryItemBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings reads this item. Set it through setCategoryItem so the change
   * is flagged and the row is rebound.
   */
  @Bindable
  public FileInfoHolder mCategoryItem;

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

  public TabFileRecycleCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, TextView titleText, TextView subtitleText,
      RoundRelativeLayout iconLayout, CheckBox selectCheckBox, ImageView thumbnailView,
      TextView sizeText, View viewItemDivider) {
    // The subclass passes 0 local fields, since the row observes no fields and only rebinds when
    // its item is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectCheckBox = selectCheckBox;
    this.thumbnailView = thumbnailView;
    this.sizeText = sizeText;
  }

  @NonNull
  public static TabFileRecycleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a parent lets a list adapter use the parent's layout params
    // without adding the row to it.
    return (TabFileRecycleCategoryItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tab_file_recycle_category_item, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setCategoryItem(@Nullable FileInfoHolder categoryItem);
}
