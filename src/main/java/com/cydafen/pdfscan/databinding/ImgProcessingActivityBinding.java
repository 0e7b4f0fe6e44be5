/*
 * Abstract data binding for the image processing layout. It holds nine views: a ViewPager2, a
 * FilterListView, a MicroAdjustView, two RelativeLayouts, a FrameLayout, a close icon, an item
 * title and the title bar. It declares no bindable variables, and the constructor only assigns
 * each view once, so all behaviour lives in the code that uses these fields.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydafen.commonlib.ui.widget.ColorFilterImageView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.FilterListView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.MicroAdjustView;

public abstract class ImgProcessingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ColorFilterImageView closeIcon;

  @NonNull
  public final FrameLayout flDisableClick;

  @NonNull
  public final RelativeLayout imgBottomRoot;

  @NonNull
  public final FilterListView imgEditFilterRecyclerview;

  @NonNull
  public final MicroAdjustView imgEditMcView;

  /**
   * This is the androidx ViewPager2, so any adapter set on it must be a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager2 imgViewpager;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout rlLongClickTip;

  @NonNull
  public final TitleBar titleBar;

  /**
   * imgBottomRoot and rlLongClickTip are both RelativeLayouts, so passing them in swapped order
   * compiles but wires each field to the other view.
   */
  public ImgProcessingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorFilterImageView closeIcon, FrameLayout flDisableClick, RelativeLayout imgBottomRoot,
      FilterListView imgEditFilterRecyclerview, MicroAdjustView imgEditMcView,
      ViewPager2 imgViewpager, TextView itemTitle, RelativeLayout rlLongClickTip,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.flDisableClick = flDisableClick;
    this.imgBottomRoot = imgBottomRoot;
    this.imgEditFilterRecyclerview = imgEditFilterRecyclerview;
    this.imgEditMcView = imgEditMcView;
    this.imgViewpager = imgViewpager;
    this.itemTitle = itemTitle;
    this.rlLongClickTip = rlLongClickTip;
    this.titleBar = titleBar;
  }
}
