/*
 * Maps the single data-binding layout category_item_card to its binding. getDataBinder builds a
 * CategoryItemCardBindingImpl only for that layout id, and only when the root view carries the tag
 * the layout was built with; any other layout gets null. getLayoutId does the reverse lookup from
 * that tag. Multi-root layouts and BR names are not mapped.
 */
package com.cydafen.camera;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydafen.camera.databinding.CategoryItemCardBindingImpl;
import com.health666.converter.R;

/** The camera module's one data-binding layout, category_item_card. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.category_item_card) {
      return null;
    }
    Object tag = view.getTag();
    // A view with another tag fails loudly rather than being bound to the wrong views.
    if (!"layout/category_item_card_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for category_item_card is invalid. Received: " + tag);
    }
    return new CategoryItemCardBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for any other tag means no layout is known here.
    return "layout/category_item_card_0".equals(tag) ? R.layout.category_item_card : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
