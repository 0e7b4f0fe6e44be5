/*
 * Completes LoginActivityBinding by mapping 16 views of the login layout into a slot array.
 * sViewsWithIds says which id goes to which slot, and slot 0 holds the ConstraintLayout root. No
 * data is bound: setVariable recognizes only id 12, and executeBindings just clears mDirtyFlags.
 * Text, listeners and state on these views must therefore be set through the public fields by
 * other code.
 */
package com.cydafen.pdfscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaImageView;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.commonlib.ui.widget.TitleBar;
import com.cydafen.pdfscan.funclist.login.viewmodel.LoginViewModel;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 15, and the constructor casts bindings[n] by these
        // numbers. Renumbering an entry means changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_title_bar, 1);
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.phone_divider, 4);
        sViewsWithIds.put(R.id.et_verification_code, 5);
        sViewsWithIds.put(R.id.tv_get_verification_code, 6);
        sViewsWithIds.put(R.id.verification_code_divider, 7);
        sViewsWithIds.put(R.id.tv_login_tip, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(R.id.tv_login_agreement_root, 10);
        sViewsWithIds.put(R.id.agree_checkbox, 11);
        sViewsWithIds.put(R.id.tv_login_agreement, 12);
        sViewsWithIds.put(R.id.tv_login_wechat_logo, 13);
        sViewsWithIds.put(R.id.tv_login_quickly, 14);
        sViewsWithIds.put(R.id.tv_login_wechat, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are needed: fifteen ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[11] (agree_checkbox) comes first as agreeCheckBox, and bindings[7] comes last
        // as verificationCodeDivider.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[11]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (TitleBar) bindings[1]
            , (View) bindings[4]
            , (AlphaTextView) bindings[6]
            , (AlphaTextView) bindings[9]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (AlphaTextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (AlphaImageView) bindings[13]
            , (View) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. It stays set until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not a LoginViewModel throws ClassCastException at this cast.
        if (12 == variableId) {
            LoginViewModel vm = (LoginViewModel) variable;
        }
        else {
            // Any id other than 12 returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after each pass.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
