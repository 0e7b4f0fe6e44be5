/*
 * Declares the binding for the profile screen. Its fields hold the avatar image, the name and
 * phone rows, the name, email, phone and vip text views, the title bar, and the save and logout
 * buttons, each set once by the constructor. inflate builds the screen from profile_activity
 * without a parent, so the caller attaches the returned root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView logoutButton;

  @NonNull
  public final AlphaTextView saveButton;

  @NonNull
  public final TextView nameText;

  /**
   * Views arrive in the order the implementing subclass resolves them; _localFieldCount is how
   * many observable slots that subclass uses.
   */
  public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView dispalyName, View label, LinearLayout avatarLayout,
      LinearLayout nameLayout, LinearLayout emailLayout, LinearLayout phoneLayout,
      View titleLine, TitleBar titleBar, TextView logoutLine, AlphaTextView logoutButton,
      AlphaTextView saveButton, TextView nameText, TextView emailText, TextView phoneText,
      TextView vipText) {
    // The base constructor must run first to set up the binding framework before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.vipText = vipText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.titleBar = titleBar;
    this.logoutButton = logoutButton;
    this.saveButton = saveButton;
    this.nameText = nameText;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a hierarchy,
    // for example by setting it as the activity content.
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
