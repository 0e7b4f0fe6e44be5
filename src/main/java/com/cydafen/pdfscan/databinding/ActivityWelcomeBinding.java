/*
 * Exposes the welcome layout's experienceImmediately view and inflates that layout into a binding
 * through the data binding base class.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView experienceImmediately;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView experienceImmediately) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceImmediately = experienceImmediately;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component, so the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
