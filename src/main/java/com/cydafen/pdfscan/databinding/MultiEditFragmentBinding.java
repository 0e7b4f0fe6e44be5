/*
 * Declares the view fields and the view-model slot of the multi-edit fragment layout. The
 * implementing subclass fills them from its mapped view array and drives them from a
 * MultiEditViewModel. The constructor takes views in a fixed order and keeps most of them in final
 * fields. setViewModel is left to the subclass, and inflate builds the binding from the
 * multi_edit_fragment layout.
 */
package com.cydafen.pdfscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.health666.converter.R;
import com.cydafen.commonlib.ui.widget.AlphaLinearLayout;
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout;
import com.cydafen.commonlib.ui.widget.AlphaTextView;
import com.cydafen.pdfscan.funclist.multiedit.viewmodel.MultiEditViewModel;

public abstract class MultiEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveFileName;

  @NonNull
  public final AlphaRelativeLayout backContainer;

  @NonNull
  public final FloatingActionButton captureContinue;

  @NonNull
  public final RecyclerView docRecyclerView;

  @NonNull
  public final AlphaTextView docSelectAllText;

  @NonNull
  public final ConstraintLayout docSelectBar;

  @NonNull
  public final AlphaLinearLayout docSelectMultiLayout;

  @NonNull
  public final RelativeLayout docTitleBar;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final AlphaRelativeLayout multiSelectLayout;

  @NonNull
  public final AlphaRelativeLayout imgPdfPreview;

  @NonNull
  public final AlphaRelativeLayout chooseLayout;

  @NonNull
  public final AlphaRelativeLayout imgShare;

  @NonNull
  public final TextView sortNameText;

  @NonNull
  public final AlphaTextView sortDateText;

  @NonNull
  public final AlphaTextView imgTxtExcelOcr;

  @NonNull
  public final AlphaTextView imgTxtOcr;

  @NonNull
  public final TextView multiEditText;

  @NonNull
  public final AlphaTextView chooseText;

  @NonNull
  public final AlphaRelativeLayout puzzleEntrance;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final AlphaTextView emptyHintText;

  /**
   * Current view model, which may be null. The subclass reads it on each bind pass and treats null
   * as no values and no click handlers.
   */
  @Bindable
  public MultiEditViewModel mViewModel;

  /**
   * Parameter order is positional: the subclass passes casts from its mapped view array in exactly
   * this order. Moving one parameter shifts later views into the wrong fields or makes a cast
   * fail.
   */
  public MultiEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView archiveFileName, AlphaRelativeLayout backContainer,
      FloatingActionButton captureContinue, RecyclerView docRecyclerView,
      AlphaTextView docSelectAllText, ConstraintLayout docSelectBar,
      AlphaLinearLayout docSelectMultiLayout, RelativeLayout docTitleBar, LinearLayout funcBtnList,
      FrameLayout guideContainer, AlphaRelativeLayout multiSelectLayout,
      AlphaRelativeLayout imgPdfPreview, AlphaRelativeLayout chooseLayout,
      AlphaRelativeLayout imgShare, TextView sortNameText, AlphaTextView sortDateText,
      AlphaTextView imgTxtExcelOcr, AlphaTextView imgTxtOcr, TextView multiEditText,
      AlphaTextView chooseText, View line, AlphaRelativeLayout puzzleEntrance, TextView fileNameText,
      AlphaTextView emptyHintText) {
    // _localFieldCount sets how many observable registration slots the binding has; the subclass
    // passes 5, one for each LiveData it follows.
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveFileName = archiveFileName;
    this.backContainer = backContainer;
    this.captureContinue = captureContinue;
    this.docRecyclerView = docRecyclerView;
    this.docSelectAllText = docSelectAllText;
    this.docSelectBar = docSelectBar;
    this.docSelectMultiLayout = docSelectMultiLayout;
    this.docTitleBar = docTitleBar;
    this.guideContainer = guideContainer;
    this.multiSelectLayout = multiSelectLayout;
    this.imgPdfPreview = imgPdfPreview;
    this.chooseLayout = chooseLayout;
    this.imgShare = imgShare;
    this.sortNameText = sortNameText;
    this.sortDateText = sortDateText;
    this.imgTxtExcelOcr = imgTxtExcelOcr;
    this.imgTxtOcr = imgTxtOcr;
    this.multiEditText = multiEditText;
    this.chooseText = chooseText;
    this.puzzleEntrance = puzzleEntrance;
    this.fileNameText = fileNameText;
    this.emptyHintText = emptyHintText;
  }

  /**
   * The subclass implements this to store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable MultiEditViewModel viewModel);

  @NonNull
  public static MultiEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates multi_edit_fragment with no parent and without attaching it, using the default
    // binding component; the caller places the root view.
    return ViewDataBinding.<MultiEditFragmentBinding>inflateInternal(inflater, R.layout.multi_edit_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
