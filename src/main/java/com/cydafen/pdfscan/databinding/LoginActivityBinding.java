/*
 * Declares typed references to the login screen's views, which the subclass passes into the
 * constructor. They cover the phone and code inputs, the get-code and login buttons, the agreement
 * checkbox and text, the tip text, and the wechat text and logo. It also holds a nullable
 * LoginViewModel slot. inflate builds the login_activity layout through the default binding
 * component.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.login.viewmodel.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView getVerificationCodeText;

  @NonNull
  public final AlphaTextView loginText;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView loginTipText;

  @NonNull
  public final TextView loginWechatText;

  @NonNull
  public final AlphaImageView wechatLogoImage;

  /**
   * The constructor never assigns this field, so it starts null.
   */
  @Nullable
  public LoginViewModel vm;

  /**
   * Fifteen views come in but only eleven are kept. phoneDivider, loginAgreementRoot,
   * loginQuicklyText and verificationCodeDivider are reachable only through the view tree.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, EditText phoneEditText, EditText verificationCodeEditText,
      ImageView logoImage, TitleBar titleBar, View phoneDivider,
      AlphaTextView getVerificationCodeText, AlphaTextView loginText, TextView loginAgreementText,
      LinearLayout loginAgreementRoot, AlphaTextView loginQuicklyText, TextView loginTipText,
      TextView loginWechatText, AlphaImageView wechatLogoImage, View verificationCodeDivider) {
    // _localFieldCount sizes the table of observables the binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckBox;
    this.etPhone = phoneEditText;
    this.etVerificationCode = verificationCodeEditText;
    this.ivLoginLogo = logoImage;
    this.titleBar = titleBar;
    this.getVerificationCodeText = getVerificationCodeText;
    this.loginText = loginText;
    this.tvLoginAgreement = loginAgreementText;
    this.loginTipText = loginTipText;
    this.loginWechatText = loginWechatText;
    this.wechatLogoImage = wechatLogoImage;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag return a detached root, which the caller must place
    // into a window or container.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
