/*
 * Holds typed references to four views and their LinearLayout root, all supplied by the caller
 * through the constructor. There is no inflate method here, so whoever builds the binding must
 * find the views first. getRoot returns the root that was passed in.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.TitleBar;

public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TitleBar titleBar;

    public ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
            @NonNull EditText emailInput, @NonNull TextView submitText, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.emailInput = emailInput;
        this.submitText = submitText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
