/*
 * Holds one invite list row's icon image and title text, plus an InviteItemHolder variable that
 * subclasses set through setItem. inflate builds the row with an optional parent that supplies
 * layout params.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

import invite.share.InviteItemHolder;

public abstract class InviteFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public InviteItemHolder mItem;

  public InviteFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static InviteFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only supplies layout params and the row is not added to
    // it.
    return ViewDataBinding.<InviteFriendListItemBinding>inflateInternal(inflater, R.layout.invite_friend_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows null, so implementations must handle a row bound without an item.
   */
  public abstract void setItem(@Nullable InviteItemHolder item);
}
