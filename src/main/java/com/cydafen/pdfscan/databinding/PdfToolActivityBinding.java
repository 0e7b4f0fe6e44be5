/*
 * Binds a layout rooted in a LinearLayout that holds a TextView, a RecyclerView and a TitleBar.
 * inflate builds the layout and hands its root to bind, which finds each view by id and throws if
 * one is missing. getRoot returns that root.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.TitleBar;
import com.health666.converter.R;

public final class PdfToolActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final RecyclerView rvPdfTool;

  @NonNull
  public final TitleBar titleBar;

  public PdfToolActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView filePath,
      @NonNull RecyclerView rvPdfTool, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.filePath = filePath;
    this.rvPdfTool = rvPdfTool;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays detached, so the caller must
    // attach getRoot itself.
    return bind(inflater.inflate(R.layout.pdf_tool_activity, null, false));
  }

  @NonNull
  public static PdfToolActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out reports the first absent view; if only
    // title_bar is absent, the message names titleBar.
    missingId: {
      missingId = "filePath";
      TextView filePath = rootView.findViewById(R.id.file_path);
      if (filePath == null) {
        break missingId;
      }

      missingId = "rvPdfTool";
      RecyclerView rvPdfTool = rootView.findViewById(R.id.rv_pdf_tool);
      if (rvPdfTool == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PdfToolActivityBinding((LinearLayout) rootView, filePath, rvPdfTool, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
