/*
 * Holds typed references to six views of one layout: two AlphaRelativeLayout areas, an
 * AlphaImageView, two TextView labels and a RecyclerView. The class is abstract and extends
 * ViewDataBinding, so a concrete subclass supplies the views and the rebinding logic. The
 * constructor forwards the binding component, root and observed-field count to the base class,
 * then stores each view in a final field.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;

public abstract class PdfActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout backBtn;

  @NonNull
  public final AlphaRelativeLayout moreBtn;

  @NonNull
  public final AlphaImageView clearBtn;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final RecyclerView pdfPreviewRoot;

  @NonNull
  public final TextView txtBubble;

  public PdfActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaRelativeLayout backBtn, AlphaRelativeLayout moreBtn, AlphaImageView clearBtn,
      TextView fileName, RecyclerView pdfPreviewRoot, TextView txtBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.moreBtn = moreBtn;
    this.clearBtn = clearBtn;
    this.fileName = fileName;
    this.pdfPreviewRoot = pdfPreviewRoot;
    this.txtBubble = txtBubble;
  }
}
