/*
 * Abstract data binding for the shared image-edit layout. It holds a circular progress view, four
 * cut shade views, the quadrangle cut canvas, a rotation image view and a path view. It has no
 * bindable variables, and the constructor only stores each view once.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydafen.pdfscan.funclist.imgprocess.edit.view.PathView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.QuadrangleCutView;
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.RotationImageView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public abstract class ImgEditCommLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView awesomeTipsLoading;

  @NonNull
  public final View cutShadeBottom;

  @NonNull
  public final View cutShadeLeft;

  @NonNull
  public final View cutShadeRight;

  @NonNull
  public final View cutShadeTop;

  @NonNull
  public final QuadrangleCutView imgCanvasView;

  @NonNull
  public final RotationImageView imgIvRotation;

  @NonNull
  public final PathView imgPathView;

  /**
   * cutShadeBottom, Left, Right and Top are all plain Views, so the order of these four arguments
   * is the only thing that ties each field to its view.
   */
  public ImgEditCommLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressView awesomeTipsLoading, View cutShadeBottom, View cutShadeLeft,
      View cutShadeRight, View cutShadeTop, QuadrangleCutView imgCanvasView,
      RotationImageView imgIvRotation, PathView imgPathView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeTipsLoading = awesomeTipsLoading;
    this.cutShadeBottom = cutShadeBottom;
    this.cutShadeLeft = cutShadeLeft;
    this.cutShadeRight = cutShadeRight;
    this.cutShadeTop = cutShadeTop;
    this.imgCanvasView = imgCanvasView;
    this.imgIvRotation = imgIvRotation;
    this.imgPathView = imgPathView;
  }
}
