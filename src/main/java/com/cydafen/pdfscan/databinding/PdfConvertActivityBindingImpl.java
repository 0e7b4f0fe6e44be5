/*
 * Shows the progress of a PDF conversion by binding three ObservableInt fields of a PdfDisposeVM
 * view model. done drives the progress bar, while progress and total are formatted into the
 * progress text. setViewModel stores the model and marks it dirty. Each observable is registered
 * in one of three local field slots, so its changes come back through onFieldChange as dirty bits.
 * executeBindings then reads the bits under the object lock and refreshes only the views those
 * bits touch.
 */
package com.cydafen.pdfscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.health666.converter.R;
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfDisposeVM;

public class PdfConvertActivityBindingImpl extends PdfConvertActivityBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the close icon is listed. Slots 0 to 2, used for the root, the progress bar and the
    // progress text, have no entry here.
    sViewsWithIds.put(R.id.iv_close, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ProgressBar progressBar;

  public PdfConvertActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PdfConvertActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 3 reserves registration slots 0, 1 and 2, which executeBindings fills
    // with total, progress and done.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.progressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the constant bit. It lies in both the 0x1b and 0x1c masks, so the first pass
        // updates the text and the bar even before a view model is set.
        mDirtyFlags = 0x10L;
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
    // Id 13 is the id setViewModel reports to notifyPropertyChanged. The cast throws
    // ClassCastException if an object of another type is passed with it.
    if (13 == variableId) {
      setViewModel((PdfDisposeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PdfDisposeVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls, so a change in total sets 0x1, in progress
    // 0x2 and in done 0x4. Any other slot is ignored and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTotal(fieldId);
        case 1 :
            return onChangeViewModelProgress(fieldId);
        case 2 :
            return onChangeViewModelDone(fieldId);
    }
    return false;
  }
  // a field id of 0 means the whole observable changed
  public final boolean onChangeViewModelTotal(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelDone(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int viewModelDoneGet = 0;
    int viewModelTotalGet = 0;
    int viewModelProgressGet = 0;
    java.lang.String stringFormat = null;
    ObservableInt viewModelDone = null;
    ObservableInt viewModelTotal = null;
    ObservableInt viewModelProgress = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PdfDisposeVM viewModel = mViewModel;
    // The text mask 0x1b is the total, progress, view model and constant bits. The bar mask 0x1c
    // is the done, view model and constant bits. For example, a done change alone (0x4) skips the
    // text block, and a new view model (0x8) refreshes both.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.total;
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Registering a null observable when the view model is absent leaves that slot
                // without a tracked field, so later changes reach onFieldChange only for the
                // current model's fields.
                updateRegistration(0, viewModelTotal);
                updateRegistration(1, viewModelProgress);


                if (viewModelTotal != null) {
                    // read viewModel.total.get()
                    viewModelTotalGet = viewModelTotal.get();
                }
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }


                // Progress is passed before total. With no view model, both default to 0.
                stringFormat = java.lang.String.format(progressText.getResources().getString(R.string.pdf_local_convert_progress), java.lang.Integer.valueOf(viewModelProgressGet), java.lang.Integer.valueOf(viewModelTotalGet));
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.done
                    viewModelDone = viewModel.done;
                }
                updateRegistration(2, viewModelDone);


                if (viewModelDone != null) {
                    // read viewModel.done.get()
                    viewModelDoneGet = viewModelDone.get();
                }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // A null view model or a null done field leaves the value at 0, which resets the bar.
        this.progressBar.setProgress(viewModelDoneGet);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        TextViewBindingAdapter.setText(this.progressText, stringFormat);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.total
      flag 1 (0x2L): viewModel.progress
      flag 2 (0x4L): viewModel.done
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
