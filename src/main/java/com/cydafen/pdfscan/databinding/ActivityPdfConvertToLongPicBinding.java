/*
 * Declares view fields for the activity_pdf_convert_to_long_pic layout on top of ViewDataBinding,
 * leaving the binding logic to a subclass. The constructor accepts thirteen views in the order its
 * subclass casts them from slots. inflate builds the view tree through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;

public abstract class ActivityPdfConvertToLongPicBinding extends ViewDataBinding {

  @NonNull
  public final AlphaRelativeLayout backContainer;

  @NonNull
  public final AlphaRelativeLayout btnShare;

  @NonNull
  public final AlphaRelativeLayout rlComplete;

  @NonNull
  public final AlphaRelativeLayout rlSelect;

  @NonNull
  public final RecyclerView rvLongPic;


  /**
   * The parameter order must match the subclass's slot casts. For example, rlTitle receives slot 1
   * and rvLongPic receives slot 6.
   */
  public ActivityPdfConvertToLongPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaRelativeLayout backContainer, AlphaRelativeLayout btnShare,
      TextView fileName, FrameLayout flPicPrecinct, View line, LinearLayout llBottom,
      TextView pdfTxtEncryption, TextView pdfTxtSignature, AlphaRelativeLayout rlComplete,
      AlphaRelativeLayout rlSelect, RelativeLayout rlTitle, RecyclerView rvLongPic,
      View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.btnShare = btnShare;
    this.rlComplete = rlComplete;
    this.rlSelect = rlSelect;
    this.rvLongPic = rvLongPic;
  }

  @NonNull
  public static ActivityPdfConvertToLongPicBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityPdfConvertToLongPicBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_pdf_convert_to_long_pic, null, false, DataBindingUtil.getDefaultComponent());
  }
}
