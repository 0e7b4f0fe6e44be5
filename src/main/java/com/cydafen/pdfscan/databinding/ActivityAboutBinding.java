/*
 * Exposes the views of the About screen layout as typed fields of a data-binding class. inflate
 * builds the whole hierarchy with no parent and the default binding component. The constructor
 * receives each view already found and stores it, so the screen can reach the title bar, version
 * text, logo and the privacy, agreement, customer-service, login-check and log-sending rows
 * without lookups.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDesc;

  @NonNull
  public final View appVersionDivider;

  @NonNull
  public final RelativeLayout customerServiceItem;

  @NonNull
  public final TextView customerServiceTitle;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final LinearLayout eggView;

  @NonNull
  public final LinearLayout loginCheckItem;

  @NonNull
  public final LinearLayout privacyItem;

  @NonNull
  public final LinearLayout agreementItem;

  @NonNull
  public final LinearLayout sendLogRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final View userAgreementDivider;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks; the
   * remaining arguments map one to one onto the final fields below.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDesc, View appVersionDivider, RelativeLayout customerServiceItem,
      TextView customerServiceTitle, ImageView appLogo, TextView ivAppName, LinearLayout eggView,
      LinearLayout loginCheckItem, LinearLayout privacyItem, LinearLayout agreementItem,
      LinearLayout sendLogRoot, TitleBar titleBar, TextView tvAppVersion,
      View userAgreementDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appVersionDivider = appVersionDivider;
    this.customerServiceItem = customerServiceItem;
    this.customerServiceTitle = customerServiceTitle;
    this.appLogo = appLogo;
    this.ivAppName = ivAppName;
    this.eggView = eggView;
    this.loginCheckItem = loginCheckItem;
    this.privacyItem = privacyItem;
    this.agreementItem = agreementItem;
    this.sendLogRoot = sendLogRoot;
    this.titleBar = titleBar;
    this.tvAppVersion = tvAppVersion;
    this.userAgreementDivider = userAgreementDivider;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent,
    // and the caller decides where it goes, e.g. through setContentView.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
