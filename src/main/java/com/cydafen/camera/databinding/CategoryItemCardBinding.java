/*
 * Abstract data binding for category_item_card: it exposes the icon and text views and the
 * PicModeConfig variable, while the Impl subclass does the binding work. inflate goes through
 * DataBindingUtil's default component and returns a detached card.
 */
package com.cydafen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.camera.takepicture.guide.PicModeConfig;
import com.health666.converter.R;

public abstract class CategoryItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  /**
   * Read by the subclass on each rebind; assign it through setData, which also requests the
   * rebind.
   */
  @Bindable
  public PicModeConfig mData;

  public CategoryItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, TextView cardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardText = cardText;
  }

  public abstract void setData(@Nullable PicModeConfig data);

  @Nullable
  public PicModeConfig getData() {
    return mData;
  }

  @NonNull
  public static CategoryItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached.
    return ViewDataBinding.<CategoryItemCardBinding>inflateInternal(inflater, R.layout.category_item_card,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
