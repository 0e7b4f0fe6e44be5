/*
 * View binding for the PDF tab layout, whose root is a CustomRelativeLayout; bind looks up each
 * required child by id and returns an instance holding them, or throws naming the first one it
 * could not find. The instance holds no state beyond these final references, and getRoot returns
 * the root passed to bind. It has no dirty flags or rebind step; views are found once and used
 * directly.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydafen.pdfscan.funclist.tabfile.view.CustomRelativeLayout;
import com.health666.converter.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPdfFragmentBinding implements ViewBinding {
  @NonNull
  public final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView categoryBackBtn;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout categoryTitleRoot;

  @NonNull
  public final ImageView clearSearchText;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView searchExit;

  @NonNull
  public final ViewPager2 tabScanViewpager;

  @NonNull
  public final EditText tabpdfEdittextSearch;

  @NonNull
  public final LinearLayout tabpdfLayoutSearch;

  @NonNull
  public final TextView tvPermissionTip;

  /**
   * Assigns each reference once; bind is the path that ensures none of them is null.
   */
  public TabPdfFragmentBinding(@NonNull CustomRelativeLayout rootView, @NonNull ImageView categoryBackBtn,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout categoryTitleRoot,
      @NonNull ImageView clearSearchText, @NonNull ImageView iconMore,
      @NonNull ImageView iconSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView searchExit, @NonNull ViewPager2 tabScanViewpager,
      @NonNull EditText tabpdfEdittextSearch, @NonNull LinearLayout tabpdfLayoutSearch,
      @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.categoryBackBtn = categoryBackBtn;
    this.categoryTitle = categoryTitle;
    this.categoryTitleRoot = categoryTitleRoot;
    this.clearSearchText = clearSearchText;
    this.iconMore = iconMore;
    this.iconSearch = iconSearch;
    this.magicIndicator = magicIndicator;
    this.searchExit = searchExit;
    this.tabScanViewpager = tabScanViewpager;
    this.tabpdfEdittextSearch = tabpdfEdittextSearch;
    this.tabpdfLayoutSearch = tabpdfLayoutSearch;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    // Declared with the CustomRelativeLayout type, narrowing ViewBinding's View return, so callers
    // reach its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static TabPdfFragmentBinding bind(@NonNull View rootView) {
    // missingId always holds the name of the view being looked up, so a break out of the labeled
    // block reports exactly which lookup failed.
    String missingId;
    missingId: {
      missingId = "categoryBackBtn";
      // findViewById searches rootView and its descendants; lookups run in field order, so if
      // several views are absent only the first, starting with categoryBackBtn, is named.
      ImageView categoryBackBtn = rootView.findViewById(R.id.category_back_btn);
      if (categoryBackBtn == null) {
        break missingId;
      }

      missingId = "categoryTitle";
      TextView categoryTitle = rootView.findViewById(R.id.category_title);
      if (categoryTitle == null) {
        break missingId;
      }

      missingId = "categoryTitleRoot";
      RelativeLayout categoryTitleRoot = rootView.findViewById(R.id.category_title_root);
      if (categoryTitleRoot == null) {
        break missingId;
      }

      missingId = "clearSearchText";
      ImageView clearSearchText = rootView.findViewById(R.id.clear_search_text);
      if (clearSearchText == null) {
        break missingId;
      }

      missingId = "iconMore";
      ImageView iconMore = rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        break missingId;
      }

      missingId = "iconSearch";
      ImageView iconSearch = rootView.findViewById(R.id.icon_search);
      if (iconSearch == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "searchExit";
      ImageView searchExit = rootView.findViewById(R.id.search_exit);
      if (searchExit == null) {
        break missingId;
      }

      missingId = "tabScanViewpager";
      // ViewPager2 and MagicIndicator are looked up like the plain views; a layout using another
      // class for these ids fails at the implicit cast of findViewById's generic result.
      ViewPager2 tabScanViewpager = rootView.findViewById(R.id.tab_scan_viewpager);
      if (tabScanViewpager == null) {
        break missingId;
      }

      missingId = "tabpdfEdittextSearch";
      EditText tabpdfEdittextSearch = rootView.findViewById(R.id.tabpdf_edittext_search);
      if (tabpdfEdittextSearch == null) {
        break missingId;
      }

      missingId = "tabpdfLayoutSearch";
      LinearLayout tabpdfLayoutSearch = rootView.findViewById(R.id.tabpdf_layout_search);
      if (tabpdfLayoutSearch == null) {
        break missingId;
      }

      missingId = "tvPermissionTip";
      TextView tvPermissionTip = rootView.findViewById(R.id.tv_permission_tip);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CustomRelativeLayout; any other root view
      // throws ClassCastException here, after all lookups succeed.
      return new TabPdfFragmentBinding((CustomRelativeLayout) rootView, categoryBackBtn, categoryTitle,
          categoryTitleRoot, clearSearchText, iconMore, iconSearch, magicIndicator, searchExit,
          tabScanViewpager, tabpdfEdittextSearch, tabpdfLayoutSearch, tvPermissionTip);
    }
    // Reached only through a break, and the message uses the field name rather than the resource
    // name: a layout lacking icon_more produces "Missing required view with ID: iconMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
