/*
 * Abstract binding for the tab_me_fragment layout that exposes its settings rows, cache-size and
 * version labels and two VIP views as final, non-null view references. Most rows come as a
 * RelativeLayout root, a TextView title and, for some, a ColorFilterImageView icon. The
 * constructor receives every view in alphabetical order of field name and assigns each once. The
 * class declares no variables or observables, so the binding serves only as a typed lookup of the
 * views created through inflate.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydafen.commonlib.ui.widget.ColorFilterImageView;
import com.cydafen.pdfscan.funclist.vippay.VipDiscountBannerView;
import com.cydafen.pdfscan.funclist.vippay.VipUserInfoView;
import com.health666.converter.R;

public abstract class TabMeFragmentBinding extends ViewDataBinding {
  /**
   * Row fields share a prefix: Root is the RelativeLayout, Title its label and Img its icon.
   */
  @NonNull
  public final ColorFilterImageView aboutUsImg;

  @NonNull
  public final RelativeLayout aboutUsRoot;

  @NonNull
  public final TextView aboutUsTitle;

  /**
   * Belongs to no Root/Title/Img group; it is a TextView separate from clearCacheTitle.
   */
  @NonNull
  public final TextView cacheSize;

  /**
   * The checkUpdate group has only a root and an icon; no checkUpdateTitle field exists.
   */
  @NonNull
  public final ColorFilterImageView checkUpdateImg;

  @NonNull
  public final RelativeLayout checkUpdateRoot;

  @NonNull
  public final ColorFilterImageView clearCacheImg;

  @NonNull
  public final RelativeLayout clearCacheRoot;

  @NonNull
  public final TextView clearCacheTitle;

  @NonNull
  public final ColorFilterImageView complainImg;

  @NonNull
  public final RelativeLayout complainRoot;

  @NonNull
  public final TextView complainTitle;

  /**
   * docConvertRecord, excelOcrRecord, fiveStarPraise, ocrRecord and translateRecord carry only a
   * root and a title, with no icon field.
   */
  @NonNull
  public final RelativeLayout docConvertRecordRoot;

  @NonNull
  public final TextView docConvertRecordTitle;

  @NonNull
  public final RelativeLayout excelOcrRecordRoot;

  @NonNull
  public final TextView excelOcrRecordTitle;

  @NonNull
  public final RelativeLayout fiveStarPraiseRoot;

  @NonNull
  public final TextView fiveStarPraiseTitle;

  @NonNull
  public final ColorFilterImageView hotFeatureImg;

  @NonNull
  public final RelativeLayout hotFeatureRoot;

  @NonNull
  public final TextView hotFeatureTitle;

  /**
   * newVersionTip and newVersionTitle are standalone TextViews outside any row group.
   */
  @NonNull
  public final TextView newVersionTip;

  @NonNull
  public final TextView newVersionTitle;

  @NonNull
  public final RelativeLayout ocrRecordRoot;

  @NonNull
  public final TextView ocrRecordTitle;

  /**
   * receiveFreeVip, shareToFriend, useFeedback, useTutorial, vipAdvance and vipExchange each form
   * a full Img, Root and Title group.
   */
  @NonNull
  public final ColorFilterImageView receiveFreeVipImg;

  @NonNull
  public final RelativeLayout receiveFreeVipRoot;

  @NonNull
  public final TextView receiveFreeVipTitle;

  @NonNull
  public final ColorFilterImageView shareToFriendImg;

  @NonNull
  public final RelativeLayout shareToFriendRoot;

  @NonNull
  public final TextView shareToFriendTitle;

  @NonNull
  public final RelativeLayout translateRecordRoot;

  @NonNull
  public final TextView translateRecordTitle;

  @NonNull
  public final ColorFilterImageView useFeedbackImg;

  @NonNull
  public final RelativeLayout useFeedbackRoot;

  @NonNull
  public final TextView useFeedbackTitle;

  @NonNull
  public final ColorFilterImageView useTutorialImg;

  @NonNull
  public final RelativeLayout useTutorialRoot;

  @NonNull
  public final TextView useTutorialTitle;

  @NonNull
  public final ColorFilterImageView vipAdvanceImg;

  @NonNull
  public final RelativeLayout vipAdvanceRoot;

  @NonNull
  public final TextView vipAdvanceTitle;

  /**
   * One of two custom vippay views exposed directly rather than as a Root/Title/Img group.
   */
  @NonNull
  public final VipDiscountBannerView vipDiscountBannerView;

  @NonNull
  public final ColorFilterImageView vipExchangeImg;

  @NonNull
  public final RelativeLayout vipExchangeRoot;

  @NonNull
  public final TextView vipExchangeTitle;

  @NonNull
  public final VipUserInfoView vipUserInfoView;

  /**
   * Parameters follow alphabetical field order; many share a type, so swapping two same-typed
   * neighbours such as newVersionTip and newVersionTitle still compiles but binds the wrong views.
   */
  public TabMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorFilterImageView aboutUsImg, RelativeLayout aboutUsRoot, TextView aboutUsTitle,
      TextView cacheSize, ColorFilterImageView checkUpdateImg, RelativeLayout checkUpdateRoot,
      ColorFilterImageView clearCacheImg, RelativeLayout clearCacheRoot, TextView clearCacheTitle,
      ColorFilterImageView complainImg, RelativeLayout complainRoot, TextView complainTitle,
      RelativeLayout docConvertRecordRoot, TextView docConvertRecordTitle,
      RelativeLayout excelOcrRecordRoot, TextView excelOcrRecordTitle,
      RelativeLayout fiveStarPraiseRoot, TextView fiveStarPraiseTitle,
      ColorFilterImageView hotFeatureImg, RelativeLayout hotFeatureRoot, TextView hotFeatureTitle,
      TextView newVersionTip, TextView newVersionTitle, RelativeLayout ocrRecordRoot,
      TextView ocrRecordTitle, ColorFilterImageView receiveFreeVipImg,
      RelativeLayout receiveFreeVipRoot, TextView receiveFreeVipTitle,
      ColorFilterImageView shareToFriendImg, RelativeLayout shareToFriendRoot,
      TextView shareToFriendTitle, RelativeLayout translateRecordRoot,
      TextView translateRecordTitle, ColorFilterImageView useFeedbackImg,
      RelativeLayout useFeedbackRoot, TextView useFeedbackTitle,
      ColorFilterImageView useTutorialImg, RelativeLayout useTutorialRoot,
      TextView useTutorialTitle, ColorFilterImageView vipAdvanceImg, RelativeLayout vipAdvanceRoot,
      TextView vipAdvanceTitle, VipDiscountBannerView vipDiscountBannerView,
      ColorFilterImageView vipExchangeImg, RelativeLayout vipExchangeRoot,
      TextView vipExchangeTitle, VipUserInfoView vipUserInfoView) {
    // The base constructor receives the root and local field count first; the view references are
    // stored afterwards and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsImg = aboutUsImg;
    this.aboutUsRoot = aboutUsRoot;
    this.aboutUsTitle = aboutUsTitle;
    this.cacheSize = cacheSize;
    this.checkUpdateImg = checkUpdateImg;
    this.checkUpdateRoot = checkUpdateRoot;
    this.clearCacheImg = clearCacheImg;
    this.clearCacheRoot = clearCacheRoot;
    this.clearCacheTitle = clearCacheTitle;
    this.complainImg = complainImg;
    this.complainRoot = complainRoot;
    this.complainTitle = complainTitle;
    this.docConvertRecordRoot = docConvertRecordRoot;
    this.docConvertRecordTitle = docConvertRecordTitle;
    this.excelOcrRecordRoot = excelOcrRecordRoot;
    this.excelOcrRecordTitle = excelOcrRecordTitle;
    this.fiveStarPraiseRoot = fiveStarPraiseRoot;
    this.fiveStarPraiseTitle = fiveStarPraiseTitle;
    this.hotFeatureImg = hotFeatureImg;
    this.hotFeatureRoot = hotFeatureRoot;
    this.hotFeatureTitle = hotFeatureTitle;
    this.newVersionTip = newVersionTip;
    this.newVersionTitle = newVersionTitle;
    this.ocrRecordRoot = ocrRecordRoot;
    this.ocrRecordTitle = ocrRecordTitle;
    this.receiveFreeVipImg = receiveFreeVipImg;
    this.receiveFreeVipRoot = receiveFreeVipRoot;
    this.receiveFreeVipTitle = receiveFreeVipTitle;
    this.shareToFriendImg = shareToFriendImg;
    this.shareToFriendRoot = shareToFriendRoot;
    this.shareToFriendTitle = shareToFriendTitle;
    this.translateRecordRoot = translateRecordRoot;
    this.translateRecordTitle = translateRecordTitle;
    this.useFeedbackImg = useFeedbackImg;
    this.useFeedbackRoot = useFeedbackRoot;
    this.useFeedbackTitle = useFeedbackTitle;
    this.useTutorialImg = useTutorialImg;
    this.useTutorialRoot = useTutorialRoot;
    this.useTutorialTitle = useTutorialTitle;
    this.vipAdvanceImg = vipAdvanceImg;
    this.vipAdvanceRoot = vipAdvanceRoot;
    this.vipAdvanceTitle = vipAdvanceTitle;
    this.vipDiscountBannerView = vipDiscountBannerView;
    this.vipExchangeImg = vipExchangeImg;
    this.vipExchangeRoot = vipExchangeRoot;
    this.vipExchangeTitle = vipExchangeTitle;
    this.vipUserInfoView = vipUserInfoView;
  }

  /**
   * Inflates tab_me_fragment with no parent and without attaching, using the default binding
   * component; the caller must add getRoot() to a hierarchy, and with no parent given the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static TabMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TabMeFragmentBinding>inflateInternal(inflater, R.layout.tab_me_fragment,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
