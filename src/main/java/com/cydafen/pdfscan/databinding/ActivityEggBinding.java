/*
 * Declares the typed view fields for the activity_egg layout on top of ViewDataBinding and leaves
 * the binding logic to a concrete subclass. inflate passes the layout id and the default binding
 * component to ViewDataBinding.inflateInternal and casts the result. The cast depends on that call
 * returning an instance of this type for this layout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;

public abstract class ActivityEggBinding extends ViewDataBinding {

  @NonNull
  public final AlphaTextView addVip;

  @NonNull
  public final LinearLayout devItems;

  @NonNull
  public final EditText etServerIp;

  @NonNull
  public final RadioButton rbReleaseServer;

  @NonNull
  public final RadioButton rbTestServer;

  @NonNull
  public final AlphaTextView send;

  @NonNull
  public final TextView tvCurServerUrl;

  @NonNull
  public final TextView tvDevice;


  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is forwarded
   * unchanged to ViewDataBinding, and every view parameter is stored in the field of the same
   * name.
   */
  public ActivityEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView addVip, LinearLayout devItems, EditText etServerIp,
      RadioButton rbReleaseServer, RadioButton rbTestServer, AlphaTextView send,
      TextView tvCurServerUrl, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVip = addVip;
    this.devItems = devItems;
    this.etServerIp = etServerIp;
    this.rbReleaseServer = rbReleaseServer;
    this.rbTestServer = rbTestServer;
    this.send = send;
    this.tvCurServerUrl = tvCurServerUrl;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view tree comes back detached.
    return (ActivityEggBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_egg, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
