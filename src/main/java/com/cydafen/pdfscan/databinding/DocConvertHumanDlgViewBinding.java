/*
 * Declares the views of the doc_convert_human_dlg_view layout, which are three AlphaTextView
 * actions and two TextViews. It also inflates that layout into a concrete binding.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public abstract class DocConvertHumanDlgViewBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView btnCancel;

  @NonNull
  public final AlphaTextView btnContactCustomer;

  @NonNull
  public final AlphaTextView btnOpenYearVip;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  public DocConvertHumanDlgViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView btnCancel, AlphaTextView btnContactCustomer, AlphaTextView btnOpenYearVip,
      TextView txtStatus, TextView txtTitle) {
    // The views arrive already located, so the constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContactCustomer = btnContactCustomer;
    this.btnOpenYearVip = btnOpenYearVip;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DocConvertHumanDlgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the activity inflaters, this takes a parent and an attach flag, so the parent can
    // supply layout parameters. Passing attachToRoot as true also adds the root to that parent.
    return ViewDataBinding.<DocConvertHumanDlgViewBinding>inflateInternal(inflater, R.layout.doc_convert_human_dlg_view,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
