/*
 * A data-binding mapper with no layouts behind it: each getDataBinder returns null, getLayoutId
 * gives 0 for any tag, and convertBrIdToString names no id.
 */
package com.cydafen.mlkit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** This module's bindings are view bindings only, so its mapper maps no layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is not a valid resource id, so every tag resolves to no layout at all.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
