/*
 * Holds typed references to the views of the activity_add_vip layout. inflate inflates the layout
 * without a parent, looks up each required view by id and hands them all to the constructor. The
 * lookups run in a fixed order inside a labelled block. The first lookup that returns null breaks
 * out, and the name recorded just before that lookup goes into the thrown exception. getRoot
 * returns the inflated LinearLayout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.health666.converter.R;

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
     * The argument order differs from the field declaration order; for example, submitButton comes
     * before hintText here. Callers must follow this signature, as inflate does.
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
        return rootView;
    }

    @NonNull
    public static ActivityAddVipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false returns the tree unattached and without parent
        // layout params, so the caller decides where it goes.
        View rootView = inflater.inflate(R.layout.activity_add_vip, null, false);
        // Each lookup first records its view's name here, so after a break this variable names the
        // view that was not found.
        String missingId;
        // A break leaves this labelled block early and falls through to the throw below. Reaching
        // the return at the end of the block means every view was found.
        missingId: {
            missingId = "cancelButton";
            AlphaTextView cancelButton = rootView.findViewById(R.id.cancel_button);
            // Example: if the layout had no cancel_button, the break happens here with missingId
            // set to "cancelButton", and the exception message ends with that name.
            if (cancelButton == null) {
                break missingId;
            }

            missingId = "codeInput";
            EditText codeInput = rootView.findViewById(R.id.code_input);
            if (codeInput == null) {
                break missingId;
            }

            missingId = "confirmButton";
            AlphaTextView confirmButton = rootView.findViewById(R.id.confirm_button);
            if (confirmButton == null) {
                break missingId;
            }

            missingId = "codeButton";
            AlphaTextView codeButton = rootView.findViewById(R.id.code_button);
            if (codeButton == null) {
                break missingId;
            }

            missingId = "nameInput";
            EditText nameInput = rootView.findViewById(R.id.name_input);
            if (nameInput == null) {
                break missingId;
            }

            missingId = "phoneInput";
            EditText phoneInput = rootView.findViewById(R.id.phone_input);
            if (phoneInput == null) {
                break missingId;
            }

            missingId = "submitButton";
            AlphaTextView submitButton = rootView.findViewById(R.id.submit_button);
            if (submitButton == null) {
                break missingId;
            }

            missingId = "hintText";
            TextView hintText = rootView.findViewById(R.id.hint_text);
            if (hintText == null) {
                break missingId;
            }

            missingId = "remarkInput";
            EditText remarkInput = rootView.findViewById(R.id.remark_input);
            if (remarkInput == null) {
                break missingId;
            }

            // rootLayout is looked up by id as a separate view. It is distinct from the inflated
            // root that getRoot returns.
            missingId = "rootLayout";
            LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout. Any other root type would
            // throw ClassCastException here.
            return new ActivityAddVipBinding((LinearLayout) rootView, cancelButton, codeInput, confirmButton,
                    codeButton, nameInput, phoneInput, submitButton, hintText, remarkInput, rootLayout);
        }
        // This line is reached only through a break, so missingId always holds the name of the
        // first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
