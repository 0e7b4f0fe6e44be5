/*
 * Declares the archive fragment's views, including four nested action-item bindings and four
 * linear containers. It also holds a bindable click handler that a concrete subclass must accept
 * through setHandler. The constructor only stores the views it is given, in the same order as its
 * parameters, and this class offers no inflate method.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler;

public abstract class ArchiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView shareText;

  @NonNull
  public final AlphaTextView deleteText;

  /**
   * Each included action item is held as its own binding rather than as a view, so its root and
   * dirty flags are managed by that binding.
   */
  @NonNull
  public final ArchiveActionItemBinding fourthActionItem;

  @NonNull
  public final ArchiveActionItemBinding secondActionItem;

  @NonNull
  public final ArchiveActionItemBinding thirdActionItem;

  @NonNull
  public final ArchiveActionItemBinding firstActionItem;

  @NonNull
  public final TextView archiveFileName;

  @NonNull
  public final AppCompatImageView archiveImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout archiveTopbar;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final View dashLine;

  @Bindable
  public ClickHandler mHandler;

  public ArchiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView shareText, AlphaTextView deleteText, ArchiveActionItemBinding fourthActionItem,
      ArchiveActionItemBinding secondActionItem, ArchiveActionItemBinding thirdActionItem,
      ArchiveActionItemBinding firstActionItem, TextView archiveFileName,
      AppCompatImageView archiveImage, CardView cardView, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout archiveTopbar, LinearLayout thirdContainer,
      View dashLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareText = shareText;
    this.deleteText = deleteText;
    this.fourthActionItem = fourthActionItem;
    this.secondActionItem = secondActionItem;
    this.thirdActionItem = thirdActionItem;
    this.firstActionItem = firstActionItem;
    this.archiveFileName = archiveFileName;
    this.archiveImage = archiveImage;
    this.cardView = cardView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.archiveTopbar = archiveTopbar;
    this.thirdContainer = thirdContainer;
    this.dashLine = dashLine;
  }

  /**
   * The concrete binding must implement this, and because the parameter is nullable,
   * implementations have to handle the handler being cleared.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);
}
