/*
 * Declares the typed view fields and the bindable click listener of an image-filter list item,
 * with an inflate entry point that creates the concrete binding for that layout. The concrete
 * subclass decides how the listener reaches the views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.RoundCornerImageView;

public abstract class ImgEditFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView imgEditFilterImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView imgEditFilterTxt;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The constructor parameters filterImage and filterText are stored under the names
   * imgEditFilterImg and imgEditFilterTxt.
   */
  public ImgEditFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView filterImage, ConstraintLayout rootLayout, TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEditFilterImg = filterImage;
    this.rootLayout = rootLayout;
    this.imgEditFilterTxt = filterText;
  }

  @NonNull
  public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal chooses the binding class registered for this layout id, using the default
    // DataBindingComponent, and the result is cast to this base type.
    return (ImgEditFilterItemBinding) inflateInternal(inflater, R.layout.img_edit_filter_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
