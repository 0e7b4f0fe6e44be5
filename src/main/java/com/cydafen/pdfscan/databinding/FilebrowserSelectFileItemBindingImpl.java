/*
 * Binds one row of a file-selection list to its view model: a checkbox, a thumbnail, the file
 * name, a date/size line and several icons whose visibility follows six observable booleans.
 * Setting the view model, or any of those booleans changing, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings then reads only the values whose bits are set and pushes them into the
 * views. The checkbox is also two-way: checkedListener writes the user's toggle back into the view
 * model's checkedObs, and that change comes back through onFieldChange as another rebind. All of
 * these paths share mDirtyFlags and guard it with a lock on this.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.health666.converter.R;

import app.ui.binding.ConsumerClickListener;
import app.ui.binding.consumer.ConsumerHolder;
import app.docutil.DocTypeUtils;
import app.ui.binding.ObjectBuilder;

public class FilebrowserSelectFileItemBindingImpl extends FilebrowserSelectFileItemBinding {

    /**
     * Lists the layout ids that have no data expression, so that mapBindings still finds them and
     * stores them in slots 9, 10 and 11 of the bindings array, after the bound views in slots 0 to
     * 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title_root, 9);
        sViewsWithIds.put(R.id.item_divider, 10);
        sViewsWithIds.put(R.id.right_btns, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checkedObs.get()
            //         is viewModel.checkedObs.set((boolean) checkedProperty)
            boolean checkedProperty = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM viewModel = mViewModel;
            // viewModel.checkedObs != null
            boolean viewModelCheckedObsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checkedObs
            androidx.databinding.ObservableBoolean viewModelCheckedObs = null;


            // Both null checks are needed because this can fire before a view model is set, or
            // while it has no checkedObs.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCheckedObs = viewModel.checkedObs;

                viewModelCheckedObsJavaLangObjectNull = (viewModelCheckedObs) != (null);
                if (viewModelCheckedObsJavaLangObjectNull) {


                    viewModelCheckedObs.set(checkedProperty);
                }
            }
        }
    };

    /**
     * Asks mapBindings for 12 slots: slot 0 is the root layout, 1 to 8 are the tagged views, and 9
     * to 11 come from sViewsWithIds.
     */
    public FilebrowserSelectFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FilebrowserSelectFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can listen to, one per
        // updateRegistration slot 0 to 5. The casts must stay in the parameter order of the base
        // constructor, so each slot lands in its matching field.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover tag values.
        this.checkBox.setTag(null);
        this.thumbnailImage.setTag(null);
        this.actionIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeIcon.setTag(null);
        this.actionText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills every view and installs the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x80 is set here, yet every mask checked in executeBindings includes 0x80, so
        // every branch runs. This value also replaces the all-ones starting value of mDirtyFlags
        // as soon as the constructor calls this method.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is still waiting for executeBindings to consume it.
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
        // 13 is the variable id of the view model. Any other id leaves this binding unchanged and
        // returns false, telling the caller that the variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x40 appears in every mask except the listener-only 0x80 check. A new view
            // model therefore re-reads all fields and re-registers all six observables, but does
            // not reinstall checkedListener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 to 5). Each case sets flag 1 <<
        // localFieldId. For example, slot 4 (checkedObs) sets 0x10. Returning true tells the base
        // class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewVisibility(fieldId);
            case 1 :
                return onChangeViewModelStatusIconVisible(fieldId);
            case 2 :
                return onChangeViewModelActionIconVisible(fieldId);
            case 3 :
                return onChangeViewModelActionTextVisible(fieldId);
            case 4 :
                return onChangeViewModelCheckedObs(fieldId);
            case 5 :
                return onChangeViewModelTypeIconVisible(fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers reacts only to fieldId 0, which stands for the whole observable
     * value changing. Any other fieldId is ignored and returns false, so no rebind follows.
     */
    public final boolean onChangeViewModelViewVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActionIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActionTextVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCheckedObs(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTypeIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while views are being updated sets fresh bits for the next pass instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM viewModel = mViewModel;
        ConsumerHolder<View> viewModelTypeIconHolder = null;
        ConsumerHolder<View> viewModelActionTextHolder = null;
        ConsumerHolder<View> viewModelContainerLongClickHolder = null;
        int viewModelFileGetFileIconResId = 0;
        java.lang.String dataText = null;
        ConsumerHolder<View> viewModelContainerClickHolder = null;
        boolean viewModelStatusIconVisibleGet = false;
        boolean viewModelActionIconVisibleGet = false;
        boolean viewModelCheckedObsGet = false;
        java.lang.String viewModelFileGetFileFullName = null;
        boolean viewModelTypeIconVisibleGet = false;
        boolean viewModelViewVisibilityGet = false;
        boolean viewModelActionTextVisibleGet = false;

        // 0xff covers all eight flags. Without any of them set, nothing is read and every view
        // update below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // Runs only when the view model was replaced (0x40) or on a full invalidation (0x80).
            // The file data and the click holders are plain fields, not observables, so this is
            // the only point where they are picked up.
            if ((dirtyFlags & 0xc0L) != 0) {
                com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean viewModelFile = null;
                if (viewModel != null) {
                    // read viewModel.typeIconHolder
                    viewModelTypeIconHolder = viewModel.typeIconHolder;
                    // read viewModel.actionTextHolder
                    viewModelActionTextHolder = viewModel.actionTextHolder;
                    // read viewModel.file
                    viewModelFile = viewModel.file;
                    // read viewModel.containerLongClickHolder
                    viewModelContainerLongClickHolder = viewModel.containerLongClickHolder;
                    // read viewModel.containerClickHolder
                    viewModelContainerClickHolder = viewModel.containerClickHolder;
                }
                // These zeros are used when the view model or its file is null. formatFileInfo is
                // then still called, with a modify time of 0 and a length of 0.
                long viewModelFileGetFileLength = 0;
                long viewModelFileGetModifyTime = 0;
                if (viewModelFile != null) {
                    // read viewModel.file.fileFullName
                    viewModelFileGetFileFullName = viewModelFile.getFileFullName();
                    // read viewModel.file.fileLength
                    viewModelFileGetFileLength = viewModelFile.getFileLength();
                    // read viewModel.file.modifyTime
                    viewModelFileGetModifyTime = viewModelFile.getModifyTime();
                    // read viewModel.file.fileIconResId
                    viewModelFileGetFileIconResId = viewModelFile.getFileIconResId();
                }
                dataText = DocTypeUtils.formatFileInfo(viewModelFileGetModifyTime, viewModelFileGetFileLength);
            }
            // Each block re-registers its slot with the current view model's observable, so a
            // replaced view model's old field stops triggering rebinds. A null observable clears
            // the slot. For example, a change to viewVisibility alone sets 0x1, which passes only
            // this block's mask 0xc1 among the six.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableBoolean viewModelViewVisibility = null;
                if (viewModel != null) {
                    // read viewModel.viewVisibility
                    viewModelViewVisibility = viewModel.viewVisibility;
                }
                updateRegistration(0, viewModelViewVisibility);
                if (viewModelViewVisibility != null) {
                    // read viewModel.viewVisibility.get()
                    viewModelViewVisibilityGet = viewModelViewVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableBoolean viewModelStatusIconVisible = null;
                if (viewModel != null) {
                    // read viewModel.statusIconVisible
                    viewModelStatusIconVisible = viewModel.statusIconVisible;
                }
                updateRegistration(1, viewModelStatusIconVisible);
                if (viewModelStatusIconVisible != null) {
                    // read viewModel.statusIconVisible.get()
                    viewModelStatusIconVisibleGet = viewModelStatusIconVisible.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableBoolean viewModelActionIconVisible = null;
                if (viewModel != null) {
                    // read viewModel.actionIconVisible
                    viewModelActionIconVisible = viewModel.actionIconVisible;
                }
                updateRegistration(2, viewModelActionIconVisible);
                if (viewModelActionIconVisible != null) {
                    // read viewModel.actionIconVisible.get()
                    viewModelActionIconVisibleGet = viewModelActionIconVisible.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableBoolean viewModelActionTextVisible = null;
                if (viewModel != null) {
                    // read viewModel.actionTextVisible
                    viewModelActionTextVisible = viewModel.actionTextVisible;
                }
                updateRegistration(3, viewModelActionTextVisible);
                if (viewModelActionTextVisible != null) {
                    // read viewModel.actionTextVisible.get()
                    viewModelActionTextVisibleGet = viewModelActionTextVisible.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCheckedObs = null;
                if (viewModel != null) {
                    // read viewModel.checkedObs
                    viewModelCheckedObs = viewModel.checkedObs;
                }
                updateRegistration(4, viewModelCheckedObs);
                if (viewModelCheckedObs != null) {
                    // read viewModel.checkedObs.get()
                    viewModelCheckedObsGet = viewModelCheckedObs.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTypeIconVisible = null;
                if (viewModel != null) {
                    // read viewModel.typeIconVisible
                    viewModelTypeIconVisible = viewModel.typeIconVisible;
                }
                updateRegistration(5, viewModelTypeIconVisible);
                if (viewModelTypeIconVisible != null) {
                    // read viewModel.typeIconVisible.get()
                    viewModelTypeIconVisibleGet = viewModelTypeIconVisible.get();
                }
            }
        }
        // Any value that could not be read (null view model or null observable) stays at its
        // default of false and is passed on as false.
        if ((dirtyFlags & 0xc1L) != 0) {

            ObjectBuilder.setVisible(this.checkBox, viewModelViewVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedObsGet);
        }
        // Runs only on a full invalidation. checkedListener is a fixed field, so it never has to
        // be reattached when only the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        // A new ConsumerClickListener is built for each such pass. The click handlers for the row,
        // the type icon and the action text always come from the current view model's holders,
        // including null holders when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.thumbnailImage.setBackgroundResource(viewModelFileGetFileIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFileGetFileFullName);
            this.mboundView0.setOnLongClickListener(new ConsumerClickListener(viewModelContainerLongClickHolder));
            ObjectBuilder.onClickImpl(this.mboundView0, viewModelContainerClickHolder, false);
            ObjectBuilder.onClickImpl(this.typeIcon, viewModelTypeIconHolder, false);
            ObjectBuilder.onClickImpl(this.actionText, viewModelActionTextHolder, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dataText);
        }
        // The remaining visibility updates each depend only on their own flag plus 0x40 and 0x80.
        // For example, a change to actionIconVisible (0x4) leaves the other icons untouched.
        if ((dirtyFlags & 0xc4L) != 0) {

            ObjectBuilder.setVisible(this.actionIcon, viewModelActionIconVisibleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ObjectBuilder.setVisible(this.statusIcon, viewModelStatusIconVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ObjectBuilder.setVisible(this.typeIcon, viewModelTypeIconVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ObjectBuilder.setVisible(this.actionText, viewModelActionTextVisibleGet);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewVisibility
        flag 1 (0x2L): viewModel.statusIconVisible
        flag 2 (0x4L): viewModel.actionIconVisible
        flag 3 (0x8L): viewModel.actionTextVisible
        flag 4 (0x10L): viewModel.checkedObs
        flag 5 (0x20L): viewModel.typeIconVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
