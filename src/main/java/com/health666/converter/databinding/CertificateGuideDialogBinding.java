/*
 * Binds the certificate guide dialog's layout, a LinearLayout root holding the category
 * RecyclerView, to typed fields. inflate builds the view tree without attaching it, adds it to
 * parent itself when asked, and passes it to bind. bind looks the list up by id and builds the
 * binding.
 */
package com.health666.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.health666.converter.R;

public final class CertificateGuideDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  public CertificateGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecyclerview) {
    this.rootView = rootView;
    this.categoryRecyclerview = categoryRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certificate_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateGuideDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets a failed lookup jump out to one shared exception that names the
    // missing view; a found view returns from inside the block.
    missingId: {
      missingId = "categoryRecyclerview";
      RecyclerView categoryRecyclerview = rootView.findViewById(R.id.category_recyclerview);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails this cast.
      return new CertificateGuideDialogBinding((LinearLayout) rootView, categoryRecyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
