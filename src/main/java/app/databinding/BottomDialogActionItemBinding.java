/*
 * View binding for the bottom dialog's action row. inflate or bind looks up the row's three child
 * views by id and keeps them in final fields. getRoot returns the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class BottomDialogActionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pdfItem;

  @NonNull
  public final ImageView pdfIvAction;

  @NonNull
  public final TextView pdfTxtAction;

  public BottomDialogActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pdfItem, @NonNull ImageView pdfIvAction,
      @NonNull TextView pdfTxtAction) {
    this.rootView = rootView;
    this.pdfItem = pdfItem;
    this.pdfIvAction = pdfIvAction;
    this.pdfTxtAction = pdfTxtAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated detached, so its root's layout_ attributes have no
    // parent to build params from until the caller adds it.
    return bind(inflater.inflate(R.layout.bottom_dialog_action_item, null, false));
  }

  @NonNull
  public static BottomDialogActionItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before it searches. A break therefore leaves the name of the
    // first view not found; a row without pdf_iv_action, for example, fails with "Missing required
    // view with ID: pdfIvAction".
    missingId: {
      missingId = "pdfItem";
      LinearLayout pdfItem = rootView.findViewById(R.id.pdf_item);
      if (pdfItem == null) {
        break missingId;
      }

      missingId = "pdfIvAction";
      ImageView pdfIvAction = rootView.findViewById(R.id.pdf_iv_action);
      if (pdfIvAction == null) {
        break missingId;
      }

      missingId = "pdfTxtAction";
      TextView pdfTxtAction = rootView.findViewById(R.id.pdf_txt_action);
      if (pdfTxtAction == null) {
        break missingId;
      }

      // The cast expects the root passed in to be a LinearLayout itself; any other view type
      // throws ClassCastException.
      return new BottomDialogActionItemBinding((LinearLayout) rootView, pdfItem, pdfIvAction,
          pdfTxtAction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
