/*
 * Binds a view-binding layout with a RelativeLayout root. bind finds five views by id, in order,
 * and fails on the first missing one with a NullPointerException that names it. It then passes the
 * five views, with the root, to the constructor.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

public final class TabToolFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AlphaTextView convertRecord;

  @NonNull
  public final RecyclerView rvPdfTool;

  @NonNull
  public final ImageView vipEntrance;

  /**
   * Parameter names differ from the fields: titleView is stored as convertRecord, toolList as
   * rvPdfTool and iconView as vipEntrance. The order must match the arguments bind passes.
   */
  public TabToolFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AlphaTextView titleView, @NonNull RecyclerView toolList,
      @NonNull TextView topTipView, @NonNull RelativeLayout tipContainer,
      @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.convertRecord = titleView;
    this.rvPdfTool = toolList;
    this.vipEntrance = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabToolFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets any failed lookup jump past the return straight to the throw, with
    // missingId still naming that lookup.
    missingId: {
      missingId = "convertRecord";
      AlphaTextView convertRecord = rootView.findViewById(R.id.convert_record);
      if (convertRecord == null) {
        break missingId;
      }

      missingId = "rvPdfTool";
      RecyclerView rvPdfTool = rootView.findViewById(R.id.rv_pdf_tool);
      if (rvPdfTool == null) {
        break missingId;
      }

      // top_tip_view and tip_container must be present as well, or bind throws before vip_entrance
      // is even looked up.
      missingId = "topTipView";
      TextView topTipView = rootView.findViewById(R.id.top_tip_view);
      if (topTipView == null) {
        break missingId;
      }

      missingId = "tipContainer";
      RelativeLayout tipContainer = rootView.findViewById(R.id.tip_container);
      if (tipContainer == null) {
        break missingId;
      }

      missingId = "vipEntrance";
      ImageView vipEntrance = rootView.findViewById(R.id.vip_entrance);
      if (vipEntrance == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The root is cast to RelativeLayout and throws
      // ClassCastException if it is another type.
      return new TabToolFragmentBinding((RelativeLayout) rootView, convertRecord, rvPdfTool, topTipView,
          tipContainer, vipEntrance);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
