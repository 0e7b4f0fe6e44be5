package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;

/**
 * ViewBinding for the add VIP form. It holds direct view references and has no binding logic or
 * observers.
 */
public final class ActivityAddVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AlphaTextView cancelButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final AlphaTextView confirmButton;

    @NonNull
    public final AlphaTextView codeButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText remarkInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AlphaTextView submitButton;

    /**
     * Parameter order differs from field order: submitButton and hintText come before remarkInput
     * and rootLayout. Several parameters share a type, so a swapped argument still compiles and
     * binds the wrong view.
     */
    public ActivityAddVipBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView cancelButton,
            @NonNull EditText codeInput, @NonNull AlphaTextView confirmButton,
            @NonNull AlphaTextView codeButton, @NonNull EditText nameInput, @NonNull EditText phoneInput,
            @NonNull AlphaTextView submitButton, @NonNull TextView hintText,
            @NonNull EditText remarkInput, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.codeButton = codeButton;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.remarkInput = remarkInput;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer rootView, which is a different view from the rootLayout field.
        return rootView;
    }
}
