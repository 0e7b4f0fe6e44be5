/*
 * Binds one invite-friend list row. An InviteItemHolder passed to setItem or setVariable sets a
 * dirty bit and requests a rebind. executeBindings then reads the holder's model, loads the avatar
 * URL into iconImage with Glide and puts the nickname into titleText. All pending work is kept in
 * mDirtyFlags and guarded by synchronized blocks on this: bit 0x1 means the item changed and bit
 * 0x2 means a full refresh. The constructor finds three views (root, icon, title) and calls
 * invalidateAll, so the first pass binds both views before any item is set.
 */
package com.cydafen.pdfscan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.health666.converter.R;
import com.cydafen.cloudinterface.bean.invitevip.InviteFrdItem;

import invite.share.InviteItemHolder;

import app.imageload.transform.GlideCircleTransform;

import kotlin.jvm.internal.Intrinsics;

public class InviteFriendListItemBindingImpl extends InviteFriendListItemBinding {

    @NonNull
    public final ConstraintLayout mboundView0;

    public InviteFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has three entries: 0 is the ConstraintLayout root, 1 the icon and 2 the
        // title. Both trailing arguments are null, so no id table is used and the views are found
        // by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private InviteFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        // mapBindings located these views through their tags, so the tags are cleared once each
        // view is held in a field.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the refresh bit rather than OR-ing it in. Because executeBindings
                // tests the mask 0x3, this bit alone rebinds both views even when no item has been
                // set.
                mDirtyFlags = 2;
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
        // Variable id 13 is the only slot this row accepts. Every other id returns false so the
        // caller can tell the variable does not exist here.
        if (13 == variableId) {
            setItem((InviteItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InviteItemHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing the bit keeps a pending refresh bit, so a refresh queued before the item
            // arrived is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setItem that arrives while binding is
        // running then sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelNickName = null;
        java.lang.String itemModelAvatarUrl = null;
        InviteItemHolder item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder both strings stay null. Glide is then given a null URL and
                // the title is set to null text.
                if (item != null) {
                    // read item.model
                    InviteFrdItem itemModel = item.getModel();


                    // read item.model.nickName
                    itemModelNickName = itemModel.getNickName();
                    // read item.model.avatarUrl
                    itemModelAvatarUrl = itemModel.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView view = this.iconImage;
            java.lang.Boolean applyCircleCrop = true;
            java.lang.Boolean applyDownsampleTransform = true;
            // If this resource resolves, it is used as the error image. Otherwise the code falls
            // back to icon_img_load_fail.
            Drawable defaultAvatar = ViewDataBinding.getDrawableFromResource(this.iconImage, R.drawable.tab_mine_default_avatar);
            RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).load(itemModelAvatarUrl);
            java.lang.Boolean expectedValue = true;
            requestBuilder.placeholder(R.drawable.icon_img_loading);
            // the default avatar replaces the failure image when it is available
            if (defaultAvatar != null) {
                requestBuilder.error(defaultAvatar);
            } else {
                requestBuilder.error(R.drawable.icon_img_load_fail);
            }
            // Both flags are the constant true, so each bind requests centerCrop and then the
            // circle transform.
            if (Intrinsics.areEqual(applyDownsampleTransform, expectedValue)) {
                requestBuilder.centerCrop();
            }
            if (Intrinsics.areEqual(applyCircleCrop, expectedValue)) {
                requestBuilder.transform(new GlideCircleTransform());
            }
            // into starts the load only after placeholder, error and transforms are configured on
            // the builder.
            requestBuilder.into(view);
            TextViewBindingAdapter.setText(this.titleText, itemModelNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
