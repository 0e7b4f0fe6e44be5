/*
 * Binds the PDF viewer screen: a drawer root holding the app bar, a PDFView page area, a catalog
 * frame, a search bar with input, clear, exit and back/forward controls, a bottom bar with
 * convert, share and tool buttons, and a tool panel container. inflate creates the layout
 * unattached. bind finds each of the sixteen child views by id in declaration order and wraps them
 * with the root, and any missing view aborts with its field name.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.commonlib.ui.widget.PDFTitleBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.health666.converter.R;

public final class ActivityPdfNewBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; it is the view passed to bind, cast to
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  /**
   * Looked up by the id drawer_layout, which may resolve to rootView itself, since findViewById
   * also checks the view it is called on.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final FrameLayout flCatalog;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout pdfBottomBar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AlphaRelativeLayout rlConvert;

  @NonNull
  public final AlphaRelativeLayout rlPdfShare;

  @NonNull
  public final RelativeLayout rlPdfToolPanelContainer;

  @NonNull
  public final AlphaRelativeLayout rlTool;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchExit;

  @NonNull
  public final PDFTitleBar titleBar;

  @NonNull
  public final TextView tvSearchBack;

  @NonNull
  public final TextView tvSearchForward;

  /**
   * Parameters follow the field order, and all seventeen views are required to be non-null.
   */
  public ActivityPdfNewBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etSearchInput,
      @NonNull FrameLayout flCatalog, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout pdfBottomBar, @NonNull PDFView pdfView,
      @NonNull AlphaRelativeLayout rlConvert, @NonNull AlphaRelativeLayout rlPdfShare,
      @NonNull RelativeLayout rlPdfToolPanelContainer, @NonNull AlphaRelativeLayout rlTool,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchExit, @NonNull PDFTitleBar titleBar,
      @NonNull TextView tvSearchBack, @NonNull TextView tvSearchForward) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.etSearchInput = etSearchInput;
    this.flCatalog = flCatalog;
    this.ivClearSearch = ivClearSearch;
    this.pdfBottomBar = pdfBottomBar;
    this.pdfView = pdfView;
    this.rlConvert = rlConvert;
    this.rlPdfShare = rlPdfShare;
    this.rlPdfToolPanelContainer = rlPdfToolPanelContainer;
    this.rlTool = rlTool;
    this.searchBar = searchBar;
    this.searchExit = searchExit;
    this.titleBar = titleBar;
    this.tvSearchBack = tvSearchBack;
    this.tvSearchForward = tvSearchForward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached; the activity
    // places it, e.g. through setContentView.
    return bind(inflater.inflate(R.layout.activity_pdf_new, null, false));
  }

  @NonNull
  public static ActivityPdfNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its field name before searching, and a null result breaks to the throw
    // after the block, so the error names the first missing view in this order; e.g. if pdf_view
    // is absent the message ends in pdfView even when later views are missing too.
    missingId: {
      missingId = "appBar";
      LinearLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "etSearchInput";
      EditText etSearchInput = rootView.findViewById(R.id.et_search_input);
      if (etSearchInput == null) {
        break missingId;
      }

      missingId = "flCatalog";
      FrameLayout flCatalog = rootView.findViewById(R.id.fl_catalog);
      if (flCatalog == null) {
        break missingId;
      }

      missingId = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(R.id.iv_clear_search);
      if (ivClearSearch == null) {
        break missingId;
      }

      missingId = "pdfBottomBar";
      LinearLayout pdfBottomBar = rootView.findViewById(R.id.pdf_bottom_bar);
      if (pdfBottomBar == null) {
        break missingId;
      }

      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdf_view);
      if (pdfView == null) {
        break missingId;
      }

      missingId = "rlConvert";
      AlphaRelativeLayout rlConvert = rootView.findViewById(R.id.rl_convert);
      if (rlConvert == null) {
        break missingId;
      }

      missingId = "rlPdfShare";
      AlphaRelativeLayout rlPdfShare = rootView.findViewById(R.id.rl_pdf_share);
      if (rlPdfShare == null) {
        break missingId;
      }

      missingId = "rlPdfToolPanelContainer";
      RelativeLayout rlPdfToolPanelContainer = rootView.findViewById(R.id.rl_pdf_tool_panel_container);
      if (rlPdfToolPanelContainer == null) {
        break missingId;
      }

      missingId = "rlTool";
      AlphaRelativeLayout rlTool = rootView.findViewById(R.id.rl_tool);
      if (rlTool == null) {
        break missingId;
      }

      missingId = "searchBar";
      LinearLayout searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      missingId = "searchExit";
      ImageView searchExit = rootView.findViewById(R.id.search_exit);
      if (searchExit == null) {
        break missingId;
      }

      missingId = "titleBar";
      // findViewById is generic, so the assignment casts to PDFTitleBar, and a title_bar of
      // another widget type throws ClassCastException here rather than returning null.
      PDFTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvSearchBack";
      TextView tvSearchBack = rootView.findViewById(R.id.tv_search_back);
      if (tvSearchBack == null) {
        break missingId;
      }

      missingId = "tvSearchForward";
      TextView tvSearchForward = rootView.findViewById(R.id.tv_search_forward);
      if (tvSearchForward == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root must itself be a DrawerLayout or
      // the cast throws ClassCastException.
      return new ActivityPdfNewBinding((DrawerLayout) rootView, appBar, drawerLayout, etSearchInput,
          flCatalog, ivClearSearch, pdfBottomBar, pdfView, rlConvert, rlPdfShare,
          rlPdfToolPanelContainer, rlTool, searchBar, searchExit, titleBar, tvSearchBack,
          tvSearchForward);
    }
    // Every break follows an assignment, so missingId is always set on the path here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
