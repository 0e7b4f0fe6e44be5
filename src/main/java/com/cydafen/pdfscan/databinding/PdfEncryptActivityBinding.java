/*
 * Declares the view fields of the encrypt result screen: its open and share buttons and its title
 * bar. A subclass fills these from the mapped layout through this constructor.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;

public abstract class PdfEncryptActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.cydafen.commonlib.ui.widget.AlphaTextView btnOpen;
    @NonNull
    public final com.cydafen.commonlib.ui.widget.AlphaTextView btnShare;
    @NonNull
    public final com.cydafen.commonlib.ui.widget.TitleBar titleBar;

    public PdfEncryptActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cydafen.commonlib.ui.widget.AlphaTextView btnOpen
        , com.cydafen.commonlib.ui.widget.AlphaTextView btnShare
        , com.cydafen.commonlib.ui.widget.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpen = btnOpen;
        this.btnShare = btnShare;
        this.titleBar = titleBar;
    }

    public static @NonNull PdfEncryptActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates pdf_encrypt_activity with no parent and without attaching it, using the default
        // binding component. The cast assumes the binding made for that layout is of this type.
        return (PdfEncryptActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pdf_encrypt_activity,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
