/*
 * Handles the toolbar buttons of the multi-select edit screen, with target a MultiEditFragment and
 * actionId choosing one of ten actions. Actions that work on the selection first read the
 * fragment's docViewModel and only show a pick-a-picture toast when nothing is selected. Otherwise
 * they collect the selected files and hand them to another screen: table OCR, PDF editing,
 * sharing, image splicing or text OCR. Select-all runs here on the view model, while delete, move,
 * rename and leaving edit mode are static helpers on the fragment. docViewModel must be
 * initialized before any click, or the lateinit check throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.common.ToastUtil;
import app.shareaction.FileListShareAction;
import app.stats.EventReporter;
import com.health666.converter.R;
import com.cydafen.mlkit.excelocr.ExcelOcrScanActivity;
import com.cydafen.mlkit.ocr.OcrScanActivity;
import com.cydafen.pdfscan.common.Mode;
import com.cydafen.pdfscan.datarepo.filecore.FileType;
import com.cydafen.pdfscan.funclist.common.GCoreWrapper;
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse;
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditFragment;
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBean;
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBeanType;
import com.cydafen.pdfscan.funclist.multiedit.viewmodel.MultiEditViewModel;
import com.cydafen.pdfscan.funclist.pdf.PDFActivity;
import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiEditClickListener2 implements View.OnClickListener {
    // Selects which of the multi-edit buttons this listener handles.
    public final int actionId;
    /**
     * The MultiEditFragment every action works on, cast on each click.
     */
    public final Object target;

    public MultiEditClickListener2(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        // Used only as the loop index of the select-all branch (id 1).
        int index = 0;
        if (i == 0) {
            MultiEditFragment fragment = (MultiEditFragment) this.target;
            MultiEditViewModel viewModel = fragment.docViewModel;
            // docViewModel is a lateinit property: while it is still null the click throws
            // UninitializedPropertyAccessException instead of going on.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            } else if (viewModel.noneSelected()) {
                ToastUtil.show(R.string.select_pic_tip);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                MultiEditViewModel currentViewModel = fragment.docViewModel;
                if (currentViewModel != null) {
                    // Paths are added in the order getSelectedFiles returns the files, so the
                    // launched screen sees them in that order.
                    List<ResponseFileInfo> files = currentViewModel.getSelectedFiles();
                    ArrayList<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                    // Example: a file whose shape has an edit path that exists on disk contributes
                    // that edit path; a file with no shape, or whose edited copy was deleted,
                    // contributes its original getPath().
                    for (ResponseFileInfo info : files) {
                        // Prefer the edited copy when it still exists on disk.
                        results.add(Boolean.valueOf(paths.add(info.getShape() != null && new File(info.getShape().getEditPath()).exists() ? info.getShape().getEditPath() : info.getPath())));
                    }
                    // The return skips the uninitialized-property throw below, which runs only if
                    // docViewModel reads as null the second time.
                    ExcelOcrScanActivity.Companion.startActivity(fragment.requireActivity(), paths);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            }
        } else if (i == 1) {
            // Select-all: empties the current selection, then checks and adds every NORMAL
            // document; beans of any other type stay unchecked and unselected.
            MultiEditViewModel model = MultiEditFragment.getDocViewModel((MultiEditFragment) this.target);
            ArrayList<MultiEditBean> selected = model.selectDocList.getValue();
            // A null selection list is skipped here and when adding, but the checkNotNull after
            // the loop then throws NullPointerException.
            if (selected != null) {
                selected.clear();
            }
            ArrayList<MultiEditBean> documents = model.documentList.getValue();
            Intrinsics.checkNotNull((Object) documents);
            Intrinsics.checkNotNullExpressionValue(documents, "documentList.value!!");
            // The size is read once while the list is fetched again on every pass and indexed, so
            // the document list must not shrink while the loop runs.
            int size = documents.size();
            while (index < size) {
                ArrayList<MultiEditBean> currentDocuments = model.documentList.getValue();
                Intrinsics.checkNotNull((Object) currentDocuments);
                MultiEditBean bean = currentDocuments.get(index);
                Intrinsics.checkNotNullExpressionValue(bean, "documentList.value!![i]");
                // Example: with three beans typed NORMAL, another type, NORMAL, the first and
                // third get checked and the selection ends with two entries.
                if (bean.getType() == MultiEditBeanType.NORMAL) {
                    bean.setCheck(true);
                    ArrayList<MultiEditBean> selectList = model.selectDocList.getValue();
                    if (selectList != null) {
                        selectList.add(bean);
                    }
                }
                index++;
            }
            ArrayList<MultiEditBean> selectList = model.selectDocList.getValue();
            Intrinsics.checkNotNull((Object) selectList);
            Intrinsics.checkNotNullExpressionValue(selectList, "selectDocList.value!!");
            // Setting the same list back on selectDocList notifies its observers; the in-place
            // clear and adds above do not.
            model.selectDocList.setValue(selectList);
            // Select and edit state are recomputed after the new selection is posted, and the full
            // document list is passed back after its check flags changed.
            model.updateSelectState();
            ArrayList<MultiEditBean> allDocuments = model.documentList.getValue();
            Intrinsics.checkNotNull((Object) allDocuments);
            Intrinsics.checkNotNullExpressionValue(allDocuments, "documentList.value!!");
            model.refreshDocuments(allDocuments);
            model.updateEditState();
        } else if (i == 2) {
            // Delete, move, rename and leaving edit mode are left entirely to static helpers on
            // the fragment.
            MultiEditFragment.deleteSelected((MultiEditFragment) this.target);
        } else if (i == 3) {
            // Same selection check and edited-path rule as the table OCR branch, but the paths
            // open the PDF screen.
            MultiEditFragment fragment = (MultiEditFragment) this.target;
            MultiEditViewModel viewModel = fragment.docViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            } else if (viewModel.noneSelected()) {
                ToastUtil.show(R.string.select_pic_tip);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                MultiEditViewModel currentViewModel = fragment.docViewModel;
                if (currentViewModel != null) {
                    List<ResponseFileInfo> files = currentViewModel.getSelectedFiles();
                    ArrayList<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                    for (ResponseFileInfo info : files) {
                        results.add(Boolean.valueOf(paths.add(info.getShape() != null && new File(info.getShape().getEditPath()).exists() ? info.getShape().getEditPath() : info.getPath())));
                    }
                    PDFActivity.Companion.openImages(fragment.requireActivity(), paths);
                    // The usage event is reported only after the PDF screen has been started, and
                    // only when something was selected.
                    EventReporter.report("批量编辑");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            }
        } else if (i == 4) {
            MultiEditFragment fragment = (MultiEditFragment) this.target;
            MultiEditViewModel viewModel = fragment.docViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            } else if (viewModel.noneSelected()) {
                ToastUtil.show(R.string.select_pic_tip);
            } else {
                // The share action is built with the argument 2 and receives the selected file
                // objects themselves, not paths, unlike the launch branches.
                FileListShareAction shareAction = new FileListShareAction(2);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MultiEditViewModel currentViewModel = fragment.docViewModel;
                if (currentViewModel != null) {
                    shareAction.share(context, currentViewModel.getSelectedFiles());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                    throw null;
                }
            }
        } else if (i == 5) {
            MultiEditFragment.moveSelected((MultiEditFragment) this.target);
        } else if (i == 6) {
            MultiEditFragment.renameSelected((MultiEditFragment) this.target);
        } else if (i == 7) {
            // Splice branch: needs a non-empty selection and starts the splice screen with the
            // paths and the archive's file type.
            MultiEditFragment fragment = (MultiEditFragment) this.target;
            MultiEditViewModel viewModel = fragment.docViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            } else if (viewModel.noneSelected()) {
                ToastUtil.show(R.string.select_pic_tip);
            } else {
                MultiEditViewModel currentViewModel = fragment.docViewModel;
                if (currentViewModel != null) {
                    List<ResponseFileInfo> files = currentViewModel.getSelectedFiles();
                    // If getSelectedFiles is empty even though noneSelected was false, the same
                    // toast is shown and nothing starts.
                    if (!files.isEmpty()) {
                        ActivitySplicePic.Companion companion = ActivitySplicePic.Companion;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ArchiveResponse archiveResponse = fragment.archive;
                        // With no archive, or an archive without a file type, the splice screen
                        // gets FileType.NORMAL.
                        FileType fileType = archiveResponse != null ? archiveResponse.getFileType() : null;
                        if (fileType == null) {
                            fileType = FileType.NORMAL;
                        }
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(files, "fileInfos");
                        Intrinsics.checkNotNullParameter(fileType, "fileType");
                        if (!files.isEmpty()) {
                            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                            for (ResponseFileInfo info : files) {
                                // Paths here come from the image path helper with the DOC_EDIT
                                // source, not from the edit-path existence check used by the other
                                // launch branches.
                                paths.add(GCoreWrapper.get().getImgPathHelper().getImgPaths(info, Mode.PictureFrom.DOC_EDIT).getPath());
                            }
                            companion.start(activity, paths, fileType);
                        }
                        return;
                    }
                    ToastUtil.show(R.string.select_pic_tip);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                    throw null;
                }
            }
        } else if (i == 8) {
            MultiEditFragment.exitEditMode((MultiEditFragment) this.target);
        } else if (i == 9) {
            // Text OCR branch: same selection check and edited-path rule as the table OCR branch.
            MultiEditFragment fragment = (MultiEditFragment) this.target;
            MultiEditViewModel viewModel = fragment.docViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                throw null;
            } else if (viewModel.noneSelected()) {
                ToastUtil.show(R.string.select_pic_tip);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                MultiEditViewModel currentViewModel = fragment.docViewModel;
                if (currentViewModel != null) {
                    List<ResponseFileInfo> files = currentViewModel.getSelectedFiles();
                    ArrayList<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                    for (ResponseFileInfo info : files) {
                        results.add(Boolean.valueOf(paths.add(info.getShape() != null && new File(info.getShape().getEditPath()).exists() ? info.getShape().getEditPath() : info.getPath())));
                    }
                    // The third argument of the OCR launch is false here.
                    OcrScanActivity.Companion.startActivity(fragment.requireActivity(), paths, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("docViewModel");
                    throw null;
                }
            }
        } else {
            // Any id outside 0 to 9 throws a NullPointerException.
            throw null;
        }
    }
}
