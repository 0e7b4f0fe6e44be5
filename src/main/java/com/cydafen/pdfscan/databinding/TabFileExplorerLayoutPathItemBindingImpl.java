/*
 * Binds a FileStateHolder to the path item views. setPathItem stores the holder, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later copies the item's display name and a
 * directory-dependent color onto nameText. mDirtyFlags is state shared between these methods and
 * is always touched under synchronized(this). Bit 0x2 marks everything stale; invalidateAll sets
 * it, and the constructor calls invalidateAll so the first pass always writes the views.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.health666.converter.R;

import g.a.a.a.u.filestate.FileStateHolder;

public class TabFileExplorerLayoutPathItemBindingImpl extends TabFileExplorerLayoutPathItemBinding  {

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;

    public TabFileExplorerLayoutPathItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up two slots: index 0 is the root FrameLayout and index 1 is the name
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TabFileExplorerLayoutPathItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        // After the view tags are cleared, setRootTag ties the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPathItem(@Nullable FileStateHolder PathItem) {
        this.mPathItem = PathItem;
        // executeBindings reads and clears the same flags under the same lock, so this bit cannot
        // be lost between the snapshot and the reset.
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
            // Snapshotting and clearing in one locked step means a setter called during this pass
            // sets a fresh flag and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FileStateHolder pathItem = mPathItem;
        String displayName = null;
        boolean pathItemIsDir = false;
        int textColor = 0;
        // Either 0x1 (item set) or 0x2 (invalidateAll) makes both the text and the color stale.
        long dirtyBindings = dirtyFlags & 0x3L;
        if (dirtyBindings != 0L) {
            if (pathItem != null) {
                pathItemIsDir = pathItem.isDir;
                String name = pathItem.stateItem.entry.file.getDisplayName();
                // A null display name becomes an empty string. A null holder leaves displayName
                // null and pathItemIsDir false.
                displayName = name == null ? "" : name;
            }
            if (dirtyBindings != 0L) {
                dirtyFlags |= pathItemIsDir ? 0x8L : 0x4L;
            }
            // For example, a holder with isDir true gets tab_file_color_black, while a plain file
            // or a null holder gets tab_file_color_gray.
            textColor = ViewDataBinding.getColorFromResource(nameText,
                    pathItemIsDir ? R.color.tab_file_color_black : R.color.tab_file_color_gray);
        }
        // The views are written only when the item changed or everything was invalidated, so an
        // extra rebind request with clear flags costs no view work.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, displayName);
            this.nameText.setTextColor(textColor);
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
        if (11 == variableId) {
            setPathItem((FileStateHolder) variable);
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
