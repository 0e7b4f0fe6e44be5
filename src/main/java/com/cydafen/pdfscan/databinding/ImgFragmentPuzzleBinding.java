/*
 * Holds the puzzle fragment layout's title bar, preview gallery list, bottom panel container and
 * three AlphaTextView actions (add watermark, edit, save) as final fields. A concrete subclass
 * supplies them through the constructor in a fixed order. inflate builds the layout unattached
 * with the default binding component.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas;
import com.cydafen.pdfscan.funclist.watermask.gallery.GalleryRecyclerView;

public abstract class ImgFragmentPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView addWatermarkText;

  @NonNull
  public final AlphaTextView editText;

  @NonNull
  public final AlphaTextView saveText;

  @NonNull
  public final RelativeLayout bottomPanelContainer;

  @NonNull
  public final GalleryRecyclerView cardPreviewRecycler;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order must match what the subclass passes. The three AlphaTextViews share a type, so
   * swapping them still compiles but binds the wrong action to each field.
   */
  public ImgFragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgLlayoutOpt, AlphaTextView addWatermarkText, AlphaTextView editText,
      AlphaTextView saveText, RelativeLayout bottomPanelContainer, GalleryRecyclerView cardPreviewRecycler,
      SuperCanvas superCanvas, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWatermarkText = addWatermarkText;
    this.editText = editText;
    this.saveText = saveText;
    this.bottomPanelContainer = bottomPanelContainer;
    this.cardPreviewRecycler = cardPreviewRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ImgFragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller attaches
    // it.
    return ViewDataBinding.<ImgFragmentPuzzleBinding>inflateInternal(inflater, R.layout.img_fragment_puzzle, null, false, DataBindingUtil.getDefaultComponent());
  }
}
