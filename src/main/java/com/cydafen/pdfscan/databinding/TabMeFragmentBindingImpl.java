/*
 * Binds the views of the layout behind TabMeFragmentBinding for Android data binding. The public
 * constructor has mapBindings walk the inflated tree and fill a 48-slot array, with the root at
 * index 0 and each view whose id is listed in sViewsWithIds at its fixed index. The private
 * constructor casts those slots to their widget types, hands them to the superclass and keeps the
 * root itself. One dirty-flag word records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without writing
 * to any view. setVariable recognises one variable id.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

public class TabMeFragmentBindingImpl extends TabMeFragmentBinding  {

    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for the
     * root, so the ids take slots 1 to 47. Each slot number must match the index cast in the
     * private constructor: a view of the wrong type fails the cast with ClassCastException, and a
     * same-type mismatch silently swaps two views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vip_user_info_view, 1);
        sViewsWithIds.put(R.id.vip_discount_banner_view, 2);
        sViewsWithIds.put(R.id.vip_advance_root, 3);
        sViewsWithIds.put(R.id.vip_advance_img, 4);
        sViewsWithIds.put(R.id.vip_advance_title, 5);
        sViewsWithIds.put(R.id.vip_exchange_root, 6);
        sViewsWithIds.put(R.id.vip_exchange_img, 7);
        sViewsWithIds.put(R.id.vip_exchange_title, 8);
        sViewsWithIds.put(R.id.receive_free_vip_root, 9);
        sViewsWithIds.put(R.id.receive_free_vip_img, 10);
        sViewsWithIds.put(R.id.receive_free_vip_title, 11);
        sViewsWithIds.put(R.id.use_feedback_root, 12);
        sViewsWithIds.put(R.id.use_feedback_img, 13);
        sViewsWithIds.put(R.id.use_feedback_title, 14);
        sViewsWithIds.put(R.id.complain_root, 15);
        sViewsWithIds.put(R.id.complain_img, 16);
        sViewsWithIds.put(R.id.complain_title, 17);
        sViewsWithIds.put(R.id.five_star_praise_root, 18);
        sViewsWithIds.put(R.id.five_star_praise_title, 19);
        sViewsWithIds.put(R.id.use_tutorial_root, 20);
        sViewsWithIds.put(R.id.use_tutorial_img, 21);
        sViewsWithIds.put(R.id.use_tutorial_title, 22);
        sViewsWithIds.put(R.id.check_update_root, 23);
        sViewsWithIds.put(R.id.check_update_img, 24);
        sViewsWithIds.put(R.id.new_version_title, 25);
        sViewsWithIds.put(R.id.new_version_tip, 26);
        sViewsWithIds.put(R.id.clear_cache_root, 27);
        sViewsWithIds.put(R.id.clear_cache_img, 28);
        sViewsWithIds.put(R.id.clear_cache_title, 29);
        sViewsWithIds.put(R.id.cache_size, 30);
        sViewsWithIds.put(R.id.doc_convert_record_root, 31);
        sViewsWithIds.put(R.id.doc_convert_record_title, 32);
        sViewsWithIds.put(R.id.ocr_record_root, 33);
        sViewsWithIds.put(R.id.ocr_record_title, 34);
        sViewsWithIds.put(R.id.translate_record_root, 35);
        sViewsWithIds.put(R.id.translate_record_title, 36);
        sViewsWithIds.put(R.id.excel_ocr_record_root, 37);
        sViewsWithIds.put(R.id.excel_ocr_record_title, 38);
        sViewsWithIds.put(R.id.hot_feature_root, 39);
        sViewsWithIds.put(R.id.hot_feature_img, 40);
        sViewsWithIds.put(R.id.hot_feature_title, 41);
        sViewsWithIds.put(R.id.share_to_friend_root, 42);
        sViewsWithIds.put(R.id.share_to_friend_img, 43);
        sViewsWithIds.put(R.id.share_to_friend_title, 44);
        sViewsWithIds.put(R.id.about_us_root, 45);
        sViewsWithIds.put(R.id.about_us_img, 46);
        sViewsWithIds.put(R.id.about_us_title, 47);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The 48 is the array size, one more than the highest slot (47) because slot 0 holds the root.
     * The null means the layout has no included layouts to map.
     */
    public TabMeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }
    private TabMeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that sViewsWithIds gave its view id; for example,
        // bindings[46] is the view with id about_us_img and bindings[1] the one with
        // vip_user_info_view. The argument order must follow the superclass constructor. The 0 is
        // the local field count, since this binding observes no objects.
        super(bindingComponent, root, 0
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.cydafen.pdfscan.funclist.vippay.VipDiscountBannerView) bindings[2]
            , (com.cydafen.commonlib.ui.widget.ColorFilterImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.cydafen.pdfscan.funclist.vippay.VipUserInfoView) bindings[1]
            );
        // Slot 0 is the root the layout was inflated into. Clearing its tag removes the marker
        // mapBindings used to find it, and setRootTag then stores this binding on the root view so
        // the binding can be looked up from the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first scheduled rebind sees a complete
        // binding. It also replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the same lock that hasPendingBindings and executeBindings take, so
        // none of the three sees a half-written long.
        synchronized(this) {
                // 0x2 is the only bit any method here sets; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // before the rebind runs lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True exactly while the flag word is non-zero, that is, after construction or
        // invalidateAll and before the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 10, and false for every other id so the caller learns this
        // layout has no such variable. A non-null value that is not a MeViewModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            // variable id of the MeViewModel; the value is only type-checked, not stored
            if (10 == variableId) {
                com.cydafen.pdfscan.funclist.tabme.viewmodel.MeViewModel viewModel = (com.cydafen.pdfscan.funclist.tabme.viewmodel.MeViewModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding watches no fields (local field count 0), so no change report
        // can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state. There are no expressions to evaluate, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
