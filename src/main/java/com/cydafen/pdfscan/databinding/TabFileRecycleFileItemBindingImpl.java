/*
 * Binds one file-list row to a FileInfoHolder: setFileItem stores the holder, marks it dirty and
 * requests a rebind, and executeBindings then reads name, modify time, child count, thumbnail
 * path, selection and hidden state into the row's views. Bit 0x1 marks a new holder and 0x2 a full
 * invalidation; either makes executeBindings update every bound view. The id-only views in slots 8
 * and 9 are passed to the base class but never written here.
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

public class TabFileRecycleFileItemBindingImpl extends TabFileRecycleFileItemBinding  {
    /**
     * Maps ids of views not bound by expressions to their slots; the bound views in slots 1 to 7
     * are matched by the layout's binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_file_layout_icon, 8);
        sViewsWithIds.put(R.id.tabfile_view_item_divider, 9);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public TabFileRecycleFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at 0, tagged views at 1 to 7, id-only views at 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TabFileRecycleFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.selectCheckBox.setTag(null);
        this.thumbnailView.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-invalidation bit, so the row is filled even before a
        // holder is set, using the null-holder defaults.
        invalidateAll();
    }

    @Override
    public void setFileItem(@Nullable FileInfoHolder FileItem) {
        this.mFileItem = FileItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 11, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setFileItem arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FileInfoHolder fileItem = mFileItem;
        String fileItemGetModifyTime = null;
        Drawable iconBackground = null;
        long dirtyBindings = dirtyFlags & 0x3L;
        String iconPath;
        boolean fileItemIsFile;
        int childCount;
        boolean fileItemFileInfoSelected;
        boolean fileItemFileInfoHidden;
        String displayName;
        boolean checkBoxVisible;
        if (dirtyBindings != 0L) {
            if (fileItem != null) {
                String name = fileItem.fileInfo.entry.file.getDisplayName();
                displayName = name == null ? "untitled" : name;
                fileItemGetModifyTime = fileItem.getModifyTime();
                iconPath = fileItem.fileInfo.entry.iconPath;
                fileItemIsFile = fileItem.isFile();
                FileEntry fileItemFileInfoEntry = fileItem.fileInfo.entry;
                // Only directories report a child count; a folder with 3 entries passes 3 to
                // setCountText, while a file passes -1.
                childCount = fileItemFileInfoEntry.isDirectory ? fileItemFileInfoEntry.childCount : -1;
                FileExplorerItem fileItemFileInfo = fileItem.fileInfo;
                fileItemFileInfoSelected = fileItemFileInfo.selected;
                fileItemFileInfoHidden = fileItemFileInfo.hidden;
            } else {
                // Without a holder the modify time is the empty string, not null, which keeps the
                // non-null check below from failing.
                fileItemGetModifyTime = "";
                displayName = null;
                iconPath = null;
                childCount = 0;
                fileItemFileInfoHidden = false;
                fileItemFileInfoSelected = false;
                fileItemIsFile = false;
            }
            if (dirtyBindings != 0L) {
                dirtyFlags |= fileItemIsFile ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Hidden items take bit 0x8 and others 0x4; only 0x4 is read below, where it
                // decides whether selectedCopy affects the icon.
                if (fileItemFileInfoHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Files get a transparent icon background and every other entry the
            // tab_file_item_icon_bg drawable.
            iconBackground = fileItemIsFile
                    ? ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.common_transparent)
                    : ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.tab_file_item_icon_bg);
            checkBoxVisible = !fileItemFileInfoHidden;
        } else {
            fileItemGetModifyTime = null;
            displayName = null;
            iconPath = null;
            checkBoxVisible = false;
            childCount = 0;
            fileItemFileInfoHidden = false;
            fileItemFileInfoSelected = false;
            fileItemIsFile = false;
        }
        // With 0x4 set the icon shows unless the holder's selectedCopy is true; a null holder
        // counts as not selected, so the icon shows.
        boolean iconVisible = (dirtyFlags & 0x4L) != 0L
                ? !(fileItem != null ? fileItem.selectedCopy : false) : false;
        long bindingFlags = dirtyFlags & 0x3L;
        if (bindingFlags != 0L) {
            // Hidden items always show the icon, overriding the selectedCopy result; hidden=true
            // with selectedCopy=true still yields visible.
            if (fileItemFileInfoHidden) {
                iconVisible = true;
            }
        } else {
            iconVisible = false;
        }
        if (bindingFlags != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView2, iconBackground);
            ObjectBuilder.setVisible(this.iconView, iconVisible);
            TextView title = this.titleText;
            // These Kotlin checks throw if the title view or the modify time is null, so
            // getModifyTime must not return null for a real holder.
            Intrinsics.checkNotNullParameter(title, "view");
            Intrinsics.checkNotNullParameter(fileItemGetModifyTime, "modify");
            title.setText(fileItemGetModifyTime);
            ObjectBuilder.setCountText(this.subtitleText, childCount, fileItemIsFile);
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, fileItemFileInfoSelected);
            ObjectBuilder.setVisible(this.selectCheckBox, checkBoxVisible);
            ImageView thumbnail = this.thumbnailView;
            // The corner radius is the tab_file_icon_corner_radius dimension converted to pixels
            // by getDimension and boxed for setRoundUrl.
            ObjectBuilder.setRoundUrl(thumbnail, iconPath,
                    Float.valueOf(thumbnail.getResources().getDimension(R.dimen.tab_file_icon_corner_radius)));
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 11 is accepted and other ids return false; a value that is not a
        // FileInfoHolder fails the cast with ClassCastException.
        if (11 == variableId) {
            setFileItem((FileInfoHolder) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the base was given zero local fields, so field
        // changes never trigger a rebind.
        return false;
    }
}
