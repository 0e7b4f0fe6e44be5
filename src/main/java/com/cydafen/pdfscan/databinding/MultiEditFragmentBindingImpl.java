/*
 * Binds the multi-edit fragment layout to a MultiEditViewModel. It follows five LiveData values
 * (document list, choose mode, title, sort order and layout flag) and turns them into texts,
 * visibility and click handlers. setViewModel or setVariable stores the model and sets bit 0x20.
 * Each LiveData change arrives in onFieldChange and sets one of the bits 0x1 to 0x10, and
 * invalidateAll sets 0x40. executeBindings snapshots these bits, recomputes only the values whose
 * masks they hit, re-registers the LiveData it reads and writes the views.
 */
package com.cydafen.pdfscan.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.multiedit.viewmodel.MultiEditViewModel;

import app.ui.binding.consumer.ConsumerHolder;
import app.ui.binding.ObjectBuilder;

import java.util.ArrayList;

public class MultiEditFragmentBindingImpl extends MultiEditFragmentBinding  {
    /**
     * Bits: 0x1 document list, 0x2 choose mode, 0x4 title, 0x8 sort order, 0x10 layout flag, 0x20
     * new view model, 0x40 full invalidate. Starting at -1 keeps the binding pending until
     * invalidateAll sets 0x40.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.doc_title_bar, 9);
        sViewsWithIds.put(R.id.back_container, 10);
        sViewsWithIds.put(R.id.archive_file_name, 11);
        sViewsWithIds.put(R.id.func_btn_list, 12);
        sViewsWithIds.put(R.id.doc_select_bar, 13);
        sViewsWithIds.put(R.id.doc_select_multi_txt, 14);
        sViewsWithIds.put(R.id.doc_select_all_txt, 15);
        sViewsWithIds.put(R.id.guide_container, 16);
        sViewsWithIds.put(R.id.doc_recyclerview, 17);
        sViewsWithIds.put(R.id.capture_continue, 18);
        sViewsWithIds.put(R.id.puzzle_entrance, 19);
        sViewsWithIds.put(R.id.img_txt_ocr, 20);
        sViewsWithIds.put(R.id.img_txt_excel_ocr, 21);
        sViewsWithIds.put(R.id.img_pdf_preview, 22);
        sViewsWithIds.put(R.id.img_share, 23);
        sViewsWithIds.put(R.id.line, 24);
    }

    public MultiEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, eight bound views and sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private MultiEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 registration slots, one for each followed LiveData. The casts must line up with the
        // parent constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[11]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.cydafen.commonlib.ui.widget.AlphaLinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[8]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[22]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[7]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[5]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[21]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[6]
            , (android.view.View) bindings[24]
            , (com.cydafen.commonlib.ui.widget.AlphaRelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[4]
            );
        // Clears the tags that marked the bound views during mapping.
        this.multiSelectLayout.setTag(null);
        this.chooseLayout.setTag(null);
        this.sortNameText.setTag(null);
        this.sortDateText.setTag(null);
        this.multiEditText.setTag(null);
        this.chooseText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fileNameText.setTag(null);
        this.emptyHintText.setTag(null);
        setRootTag(root);
        // Runs after every view field is set: it marks 0x40 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone reaches every mask in executeBindings (0x60, 0x62, 0x63, 0x64, 0x68,
                // 0x70), so this one bit forces all values to be recomputed.
                mDirtyFlags = 0x40L;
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
        // 10 is the view-model variable id, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false.
        if (10 == variableId) {
            setViewModel((MultiEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiEditViewModel ViewModel) {
        // Assigning before setting 0x20 lets the scheduled pass see the new model. Because 0x20
        // lies in every mask, all registrations move to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0
        // document list, 1 choose mode, 2 title, 3 sort order, 4 layout flag.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData viewModelDocList = (MutableLiveData) object;
                return onChangeViewModelDocSelectB(fieldId);
            }
            case 1 : {
                MutableLiveData viewModelChooseMode = (MutableLiveData) object;
                return onChangeViewModelChooseB(fieldId);
            }
            case 2 : {
                MutableLiveData viewModelDocTitle = (MutableLiveData) object;
                return onChangeViewModelDocTitleB(fieldId);
            }
            case 3 : {
                MutableLiveData viewModelSortAscend = (MutableLiveData) object;
                return onChangeViewModelSortB(fieldId);
            }
            case 4 : {
                MutableLiveData viewModelLayoutFlag = (MutableLiveData) object;
                return onChangeViewModelLayoutFlagB(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDocSelectB(int fieldId) {
        // Field id 0 sets bit 0x1, which reaches the 0x63 path, so choose mode and the empty hint
        // are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChooseB(int fieldId) {
        // Bit 0x2 reruns the choose-mode texts, the choose layout visibility and the empty hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDocTitleB(int fieldId) {
        // Bit 0x4 refreshes only fileNameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSortB(int fieldId) {
        // Bit 0x8 refreshes only the two sort texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLayoutFlagB(int fieldId) {
        // Bit 0x10 refreshes only the multiSelectLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData change that lands mid-pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiEditViewModel viewModel = mViewModel;
        ConsumerHolder<View> viewModelSortAction = null;
        ConsumerHolder<View> viewModelChooseAction = null;
        String multiEditTextValue = null;
        String chooseTextValue = null;
        boolean notChooseMode = false;
        boolean chooseLayoutShown = false;
        String viewModelDocTitleValue = null;
        String sortDateTextValue = null;
        String sortNameTextValue = null;
        boolean viewModelLayoutFlagValue = false;
        boolean docListEmpty = false;
        boolean emptyHintShown = false;

        // 0x7f is the union of all seven dirty bits. Bits 0x80 and above are set only in the local
        // copy below, to steer later steps.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Click handlers are read only when the model itself is new or everything is
            // invalidated. With a null model both stay null, and null is passed to the click
            // setup.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelSortAction = viewModel.sortAction;
                viewModelChooseAction = viewModel.chooseAction;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                LiveData viewModelChooseMode = null;
                if (viewModel != null) {
                    viewModelChooseMode = viewModel.chooseMode;
                }
                // Registers slot 1 on the current model's choose-mode LiveData, or on nothing when
                // the model is null; its updates come back as local field 1.
                updateLiveDataRegistration(1, viewModelChooseMode);
                // safeUnbox turns a missing LiveData or a null value into false, so having no
                // model means not being in choose mode.
                boolean chooseMode = ViewDataBinding.safeUnbox(viewModelChooseMode != null ? (Boolean) viewModelChooseMode.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (chooseMode) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    Resources multiEditResources = multiEditText.getResources();
                    // Example: choose mode true gives tabfile_choose_cancel on both texts; false
                    // gives common_edit_multi and tabfile_choose.
                    multiEditTextValue = chooseMode ? multiEditResources.getString(R.string.tabfile_choose_cancel)
                            : multiEditResources.getString(R.string.common_edit_multi);
                    Resources chooseResources = chooseText.getResources();
                    chooseTextValue = chooseMode ? chooseResources.getString(R.string.tabfile_choose_cancel)
                            : chooseResources.getString(R.string.tabfile_choose);
                }
                // notChooseMode feeds both the choose layout visibility and the empty hint.
                notChooseMode = !chooseMode;
                // 0x800 marks that the document list has to be read below
                if ((dirtyFlags & 0x63L) != 0) {
                    if (notChooseMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // chooseLayout is shown only outside choose mode.
                    chooseLayoutShown = ViewDataBinding.safeUnbox(Boolean.valueOf(notChooseMode));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelDocTitle = null;
                if (viewModel != null) {
                    viewModelDocTitle = viewModel.docTitle;
                }
                // Slot 2 follows the title LiveData. A null model leaves the title null, and null
                // is written to fileNameText as it is.
                updateLiveDataRegistration(2, viewModelDocTitle);
                if (viewModelDocTitle != null) {
                    viewModelDocTitleValue = (String) viewModelDocTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelSortAscend = null;
                if (viewModel != null) {
                    viewModelSortAscend = viewModel.sortAscend;
                }
                updateLiveDataRegistration(3, viewModelSortAscend);
                // Example: sortAscend true puts sort_ascend on both sort texts; false or no value
                // puts sort_descend.
                boolean sortAscend = ViewDataBinding.safeUnbox(viewModelSortAscend != null ? (Boolean) viewModelSortAscend.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (sortAscend) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                sortDateTextValue = sortAscend ? sortDateText.getResources().getString(R.string.sort_ascend) : sortDateText.getResources().getString(R.string.sort_descend);
                sortNameTextValue = sortAscend ? sortNameText.getResources().getString(R.string.sort_ascend) : sortNameText.getResources().getString(R.string.sort_descend);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelLayoutFlag = null;
                if (viewModel != null) {
                    viewModelLayoutFlag = viewModel.layoutFlag;
                }
                updateLiveDataRegistration(4, viewModelLayoutFlag);
                // The layout flag drives multiSelectLayout visibility, and null unboxes to false.
                viewModelLayoutFlagValue = ViewDataBinding.safeUnbox(viewModelLayoutFlag != null ? (Boolean) viewModelLayoutFlag.getValue() : null);
            }
        }
        // Reached only when the 0x63 path found choose mode on. Outside choose mode the list is
        // not read and docListEmpty stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData viewModelDocList = null;
            if (viewModel != null) {
                viewModelDocList = viewModel.docList;
            }
            updateLiveDataRegistration(0, viewModelDocList);
            ArrayList docList = null;
            if (viewModelDocList != null) {
                docList = (ArrayList) viewModelDocList.getValue();
            }
            // A null list counts as size 0, so a null or empty list gives true and a list of 3
            // gives false.
            docListEmpty = (docList != null ? docList.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Example: outside choose mode notChooseMode is true and the hint shows; in choose
            // mode it shows only when the list is empty or null.
            emptyHintShown = notChooseMode || docListEmpty;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            ObjectBuilder.setVisible(this.multiSelectLayout, viewModelLayoutFlagValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObjectBuilder.setVisible(this.chooseLayout, chooseLayoutShown);
            TextViewBindingAdapter.setText(this.multiEditText, multiEditTextValue);
            TextViewBindingAdapter.setText(this.chooseText, chooseTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.sortNameText, sortNameTextValue);
            TextViewBindingAdapter.setText(this.sortDateText, sortDateTextValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both sort texts share the sort handler and both choose texts share the choose
            // handler. They are rebound only with a new model or a full invalidate.
            ObjectBuilder.onClickImpl(this.sortNameText, viewModelSortAction, false);
            ObjectBuilder.onClickImpl(this.sortDateText, viewModelSortAction, false);
            ObjectBuilder.onClickImpl(this.multiEditText, viewModelChooseAction, false);
            ObjectBuilder.onClickImpl(this.chooseText, viewModelChooseAction, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, viewModelDocTitleValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            ObjectBuilder.setVisible(this.emptyHintText, emptyHintShown);
        }
    }
}
