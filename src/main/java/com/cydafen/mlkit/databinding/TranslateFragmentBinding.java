/*
 * Holds the translate screen's layout, whose root view is itself the ViewPager2 of language pages,
 * so the single field also serves as the root returned to the fragment.
 */
package com.cydafen.mlkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydafen.mlkit.R;

public final class TranslateFragmentBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 translateViewpager;

  private TranslateFragmentBinding(@NonNull ViewPager2 translateViewpager) {
    this.translateViewpager = translateViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return translateViewpager;
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.translate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TranslateFragmentBinding((ViewPager2) root);
  }
}
