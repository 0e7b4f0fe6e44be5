package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;

/**
 * View binding for the tool tab. topTipView and tipContainer are accepted but not stored, so only
 * four views are exposed.
 */
public final class TabToolFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AlphaTextView titleView;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final ImageView iconView;

  public TabToolFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AlphaTextView titleView, @NonNull RecyclerView toolList,
      @NonNull TextView topTipView, @NonNull RelativeLayout tipContainer,
      @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.toolList = toolList;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
