/*
 * Declares a record file item's check box, icon, name and progress bar, plus a bindable
 * RecordFileTypeVM that a concrete subclass receives through setItem. The constructor only stores
 * the views given to it.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.docconvert.record.RecordFileTypeVM;

public abstract class DocConvertRecordFileItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by the concrete binding's setItem, whose parameter is nullable, so a bound item can be
   * cleared.
   */
  @Bindable
  public RecordFileTypeVM mItem;

  public DocConvertRecordFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView fileIcon, TextView fileName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.progressBar = progressBar;
  }

  public abstract void setItem(@Nullable RecordFileTypeVM item);
}
