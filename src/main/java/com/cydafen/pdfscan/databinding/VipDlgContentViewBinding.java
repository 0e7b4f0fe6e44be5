/*
 * Typed view references for a dialog layout whose root is a LinearLayout: close, help, restore and
 * open buttons, positive and negative buttons with their containers, four text lines with four
 * item rows, a RecyclerView list, two checkboxes and three tip or title texts. inflate builds the
 * view tree and hands it to bind; bind looks each view up by id in a fixed order and either
 * returns a filled binding or throws on the first one absent. Callers then reach the views through
 * the public final fields, and getRoot returns the LinearLayout for adding to a window or parent.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public final class VipDlgContentViewBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, kept as its LinearLayout type; getRoot returns it
   * as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final FrameLayout btnNegativeContainer;

  @NonNull
  public final AlphaTextView btnOpenVip;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final FrameLayout btnPositiveContainer;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView dialogTxt1;

  @NonNull
  public final TextView dialogTxt2;

  @NonNull
  public final TextView dialogTxt3;

  @NonNull
  public final TextView dialogTxt4;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final CheckBox payWxCheckbox;

  @NonNull
  public final CheckBox payZfbCheckbox;

  @NonNull
  public final TextView tvVipSavingTip;

  @NonNull
  public final TextView txtVipTip;

  @NonNull
  public final TextView txtVipTitle;

  public VipDlgContentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnHelp, @NonNull TextView btnNegative,
      @NonNull FrameLayout btnNegativeContainer, @NonNull AlphaTextView btnOpenVip,
      @NonNull TextView btnPositive, @NonNull FrameLayout btnPositiveContainer,
      @NonNull TextView btnRestore, @NonNull TextView dialogTxt1, @NonNull TextView dialogTxt2,
      @NonNull TextView dialogTxt3, @NonNull TextView dialogTxt4, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3, @NonNull LinearLayout llItem4,
      @NonNull RecyclerView payList, @NonNull CheckBox payWxCheckbox,
      @NonNull CheckBox payZfbCheckbox, @NonNull TextView tvVipSavingTip,
      @NonNull TextView txtVipTip, @NonNull TextView txtVipTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnNegative = btnNegative;
    this.btnNegativeContainer = btnNegativeContainer;
    this.btnOpenVip = btnOpenVip;
    this.btnPositive = btnPositive;
    this.btnPositiveContainer = btnPositiveContainer;
    this.btnRestore = btnRestore;
    this.dialogTxt1 = dialogTxt1;
    this.dialogTxt2 = dialogTxt2;
    this.dialogTxt3 = dialogTxt3;
    this.dialogTxt4 = dialogTxt4;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.payList = payList;
    this.payWxCheckbox = payWxCheckbox;
    this.payZfbCheckbox = payZfbCheckbox;
    this.tvVipSavingTip = tvVipSavingTip;
    this.txtVipTip = txtVipTip;
    this.txtVipTitle = txtVipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is done
    // apart, through addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_dlg_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Finding the views is left to bind, so inflating and binding an existing view fail the same
    // way if an id is absent.
    return bind(root);
  }

  @NonNull
  public static VipDlgContentViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each lookup jump straight to the throw below; missingId always holds
    // the name of the view being sought at that moment, so the message names the first absent one.
    missingId: {
      // Set before the lookup: if R.id.btn_close is not found, the break leaves missingId as
      // "btnClose" and the exception reads "Missing required view with ID: btnClose".
      missingId = "btnClose";
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "btnHelp";
      TextView btnHelp = rootView.findViewById(R.id.btn_help);
      if (btnHelp == null) {
        break missingId;
      }

      missingId = "btnNegative";
      TextView btnNegative = rootView.findViewById(R.id.btn_negative);
      if (btnNegative == null) {
        break missingId;
      }

      missingId = "btnNegativeContainer";
      FrameLayout btnNegativeContainer = rootView.findViewById(R.id.btn_negative_container);
      if (btnNegativeContainer == null) {
        break missingId;
      }

      missingId = "btnOpenVip";
      AlphaTextView btnOpenVip = rootView.findViewById(R.id.btn_open_vip);
      if (btnOpenVip == null) {
        break missingId;
      }

      missingId = "btnPositive";
      TextView btnPositive = rootView.findViewById(R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      missingId = "btnPositiveContainer";
      FrameLayout btnPositiveContainer = rootView.findViewById(R.id.btn_positive_container);
      if (btnPositiveContainer == null) {
        break missingId;
      }

      missingId = "btnRestore";
      TextView btnRestore = rootView.findViewById(R.id.btn_restore);
      if (btnRestore == null) {
        break missingId;
      }

      missingId = "dialogTxt1";
      TextView dialogTxt1 = rootView.findViewById(R.id.dialog_txt1);
      if (dialogTxt1 == null) {
        break missingId;
      }

      missingId = "dialogTxt2";
      TextView dialogTxt2 = rootView.findViewById(R.id.dialog_txt2);
      if (dialogTxt2 == null) {
        break missingId;
      }

      missingId = "dialogTxt3";
      TextView dialogTxt3 = rootView.findViewById(R.id.dialog_txt3);
      if (dialogTxt3 == null) {
        break missingId;
      }

      missingId = "dialogTxt4";
      TextView dialogTxt4 = rootView.findViewById(R.id.dialog_txt4);
      if (dialogTxt4 == null) {
        break missingId;
      }

      missingId = "llItem1";
      LinearLayout llItem1 = rootView.findViewById(R.id.ll_item1);
      if (llItem1 == null) {
        break missingId;
      }

      missingId = "llItem2";
      LinearLayout llItem2 = rootView.findViewById(R.id.ll_item2);
      if (llItem2 == null) {
        break missingId;
      }

      missingId = "llItem3";
      LinearLayout llItem3 = rootView.findViewById(R.id.ll_item3);
      if (llItem3 == null) {
        break missingId;
      }

      missingId = "llItem4";
      LinearLayout llItem4 = rootView.findViewById(R.id.ll_item4);
      if (llItem4 == null) {
        break missingId;
      }

      missingId = "payList";
      // The RecyclerView is only found here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView payList = rootView.findViewById(R.id.pay_list);
      if (payList == null) {
        break missingId;
      }

      missingId = "payWxCheckbox";
      CheckBox payWxCheckbox = rootView.findViewById(R.id.pay_wx_checkbox);
      if (payWxCheckbox == null) {
        break missingId;
      }

      missingId = "payZfbCheckbox";
      CheckBox payZfbCheckbox = rootView.findViewById(R.id.pay_zfb_checkbox);
      if (payZfbCheckbox == null) {
        break missingId;
      }

      missingId = "tvVipSavingTip";
      TextView tvVipSavingTip = rootView.findViewById(R.id.tv_vip_saving_tip);
      if (tvVipSavingTip == null) {
        break missingId;
      }

      missingId = "txtVipTip";
      TextView txtVipTip = rootView.findViewById(R.id.txt_vip_tip);
      if (txtVipTip == null) {
        break missingId;
      }

      missingId = "txtVipTitle";
      TextView txtVipTitle = rootView.findViewById(R.id.txt_vip_title);
      if (txtVipTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView is cast to LinearLayout, so a
      // root of any other type throws ClassCastException rather than the NullPointerException
      // below.
      return new VipDlgContentViewBinding((LinearLayout) rootView, btnClose, btnHelp, btnNegative,
          btnNegativeContainer, btnOpenVip, btnPositive, btnPositiveContainer, btnRestore,
          dialogTxt1, dialogTxt2, dialogTxt3, dialogTxt4, llItem1, llItem2, llItem3, llItem4,
          payList, payWxCheckbox, payZfbCheckbox, tvVipSavingTip, txtVipTip, txtVipTitle);
    }
    // Only the first missing view is reported; views later in the order are never sought once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
