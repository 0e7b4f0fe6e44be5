/*
 * Binds a FileInfoHolder to a category row. setCategoryItem stores the holder, sets dirty bit 0x1
 * and requests a rebind, and executeBindings reads the holder's file entry to fill the views. Bit
 * 0x2 is the full invalidation that invalidateAll sets during construction; bits 0x4 to 0x20 are
 * set inside executeBindings to record which branch of a condition applied. All flag reads and
 * writes use synchronized(this), and the views are written only when 0x1 or 0x2 was set.
 */
package com.cydafen.pdfscan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.round.RoundRelativeLayout;

import app.core.feature.module.common.entry.FileEntry;
import app.core.feature.module.tabfile.explorer.FileExplorerItem;
import g.a.a.a.u.filestate.FileInfoHolder;
import app.ui.binding.ObjectBuilder;

import kotlin.jvm.internal.Intrinsics;

public class TabFileRecycleCategoryItemBindingImpl extends TabFileRecycleCategoryItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two id-only views get slots 8 and 9; slots 0 to 7 hold the root and the bound views.
        sViewsWithIds.put(R.id.tab_file_layout_icon, 8);
        sViewsWithIds.put(R.id.tabfile_view_item_divider, 9);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public TabFileRecycleCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, seven bound views and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TabFileRecycleCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order; for example, the thumbnail is slot 1 and the icon is
        // slot 7.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RoundRelativeLayout) bindings[8]
            , (CheckBox) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no id, so only this subclass holds it, and executeBindings gives it the
        // icon background.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.selectCheckBox.setTag(null);
        this.thumbnailView.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategoryItem(@Nullable FileInfoHolder CategoryItem) {
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FileInfoHolder categoryItem = mCategoryItem;
        String categoryItemGetModifyTime = null;
        Drawable iconBackground = null;
        // Non-zero when the item was set (0x1) or everything was invalidated (0x2).
        long dirtyBindings = dirtyFlags & 0x3L;
        String iconPath;
        boolean categoryItemIsFile;
        int childCount;
        boolean categoryItemFileInfoSelected;
        boolean categoryItemFileInfoHidden;
        String displayName;
        boolean checkBoxVisible;
        if (dirtyBindings != 0L) {
            if (categoryItem != null) {
                String name = categoryItem.fileInfo.entry.file.getDisplayName();
                // The display name, or "untitled" when it is null, is written to sizeText below.
                displayName = name == null ? "untitled" : name;
                categoryItemGetModifyTime = categoryItem.getModifyTime();
                iconPath = categoryItem.fileInfo.entry.iconPath;
                categoryItemIsFile = categoryItem.isFile();
                FileEntry categoryItemFileInfoEntry = categoryItem.fileInfo.entry;
                // For example, a directory entry with childCount 12 yields 12, while a
                // non-directory yields -1. setCountText receives this value together with the
                // is-file flag.
                childCount = categoryItemFileInfoEntry.isDirectory ? categoryItemFileInfoEntry.childCount : -1;
                FileExplorerItem categoryItemFileInfo = categoryItem.fileInfo;
                categoryItemFileInfoSelected = categoryItemFileInfo.selected;
                categoryItemFileInfoHidden = categoryItemFileInfo.hidden;
            } else {
                displayName = null;
                iconPath = null;
                childCount = 0;
                categoryItemFileInfoHidden = false;
                categoryItemFileInfoSelected = false;
                categoryItemIsFile = false;
            }
            if (dirtyBindings != 0L) {
                dirtyFlags |= categoryItemIsFile ? 0x20L : 0x10L;
            }
            // Bit 0x4 marks a not-hidden item, and the icon-visibility step below reads it before
            // consulting selectedCopy.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (categoryItemFileInfoHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Files get a transparent background behind the icon; folders and a null holder get
            // tab_file_item_icon_bg.
            iconBackground = categoryItemIsFile
                    ? ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.common_transparent)
                    : ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.tab_file_item_icon_bg);
            // The checkbox is shown exactly when the item is not hidden.
            checkBoxVisible = !categoryItemFileInfoHidden;
        } else {
            categoryItemGetModifyTime = null;
            displayName = null;
            iconPath = null;
            checkBoxVisible = false;
            childCount = 0;
            categoryItemFileInfoHidden = false;
            categoryItemFileInfoSelected = false;
            categoryItemIsFile = false;
        }
        // The icon shows while the item is hidden, otherwise only when selectedCopy is off.
        boolean iconVisible = (dirtyFlags & 0x4L) != 0L
                ? !(categoryItem != null ? categoryItem.selectedCopy : false) : false;
        // Example: with hidden false and selectedCopy true, bit 0x4 is set and iconVisible becomes
        // false, and no override below changes it.
        long bindingFlags = dirtyFlags & 0x3L;
        if (bindingFlags != 0L) {
            if (categoryItemFileInfoHidden) {
                iconVisible = true;
            }
        } else {
            iconVisible = false;
        }
        if (bindingFlags != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView2, iconBackground);
            ObjectBuilder.setVisible(this.iconView, iconVisible);
            TextView title = this.titleText;
            // Kotlin's checkNotNullParameter throws on a null view. The title then shows the
            // modify time, or an empty string when that is null.
            Intrinsics.checkNotNullParameter(title, "view");
            title.setText(categoryItemGetModifyTime != null ? categoryItemGetModifyTime : "");
            ObjectBuilder.setCountText(this.subtitleText, childCount, categoryItemIsFile);
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, categoryItemFileInfoSelected);
            ObjectBuilder.setVisible(this.selectCheckBox, checkBoxVisible);
            ImageView thumbnail = this.thumbnailView;
            // The corner radius is read in pixels from the dimen resource on every bind and boxed
            // as a Float for setRoundUrl. iconPath is null for a null holder.
            ObjectBuilder.setRoundUrl(thumbnail, iconPath,
                    Float.valueOf(thumbnail.getResources().getDimension(R.dimen.tab_file_icon_corner_radius)));
            // sizeText receives the display name computed above.
            TextViewBindingAdapter.setText(this.sizeText, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass behave like a newly set item and write every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (11 == variableId) {
            // Only id 11 is accepted; the cast throws ClassCastException if a value of another
            // type is passed.
            setCategoryItem((FileInfoHolder) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
