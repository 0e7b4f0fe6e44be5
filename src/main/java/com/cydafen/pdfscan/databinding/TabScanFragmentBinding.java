/*
 * Holds the RelativeLayout root and the tool RecyclerView of a view-binding layout. bind looks up
 * the list by id and wraps the root around it.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class TabScanFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvPdfTool;

  public TabScanFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.rvPdfTool = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabScanFragmentBinding bind(@NonNull View rootView) {
    // The list is required: if the id is absent, the method throws NullPointerException naming
    // rvPdfTool rather than build a binding with a null field.
    RecyclerView rvPdfTool = rootView.findViewById(R.id.rv_pdf_tool);
    if (rvPdfTool == null) {
      throw new NullPointerException("Missing required view with ID: rvPdfTool");
    }
    // The root is cast unchecked, so a root that is not a RelativeLayout throws
    // ClassCastException.
    return new TabScanFragmentBinding((RelativeLayout) rootView, rvPdfTool);
  }
}
