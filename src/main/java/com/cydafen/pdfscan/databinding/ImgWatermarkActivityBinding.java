/*
 * Holds the watermark screen layout's title bar, preview gallery list, bottom panel container and
 * the add-watermark and save action texts as final fields. A concrete subclass supplies the views
 * through the constructor in a fixed order. inflate builds the layout without a parent, using the
 * default binding component.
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

public abstract class ImgWatermarkActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView addWatermarkText;

  @NonNull
  public final AlphaTextView saveText;

  @NonNull
  public final RelativeLayout bottomPanelContainer;

  @NonNull
  public final GalleryRecyclerView cardPreviewRecycler;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass must pass views in this exact order. addWatermarkText and saveText share a type,
   * so swapping them compiles but binds each field to the other view.
   */
  public ImgWatermarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgLlayoutOpt, AlphaTextView addWatermarkText, AlphaTextView saveText,
      RelativeLayout bottomPanelContainer, GalleryRecyclerView cardPreviewRecycler,
      SuperCanvas superCanvas, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWatermarkText = addWatermarkText;
    this.saveText = saveText;
    this.bottomPanelContainer = bottomPanelContainer;
    this.cardPreviewRecycler = cardPreviewRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ImgWatermarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller attaches the returned root and
    // its layout params only apply then.
    return ViewDataBinding.<ImgWatermarkActivityBinding>inflateInternal(inflater, R.layout.img_watermark_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
