/*
 * Click handler for the multi-edit screen, chosen by id. Id 0 asks the fragment to add files, id 1
 * shares the selected items, and id 2 opens a rename dialog for the current archive; other ids
 * throw. Sharing calls updateSelectedItems before reading the selection. Renaming reads the
 * archive and the displayed file name from the fragment at click time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.health666.converter.R;
import com.cydafen.commonlib.ui.dialog.ActionType;
import com.cydafen.commonlib.ui.dialog.CommonDialog;
import com.cydafen.pdfscan.funclist.common.GCoreWrapper;
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse;
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditFragment;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditFragment$onRenameArchive$1;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditFragment$onRenameArchive$2;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditFragment$onRenameArchive$3;
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBean;
import com.cydafen.pdfscan.funclist.multiedit.viewmodel.MultiEditViewModel;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import app.core.common.ToastUtil;
import app.util.ShareWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class MultiEditClickListener implements View.OnClickListener {
    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        Context context;
        int i2 = this.id;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    throw null;
                }
                // With no archive loaded, the rename click does nothing.
                ArchiveResponse archive = ((MultiEditFragment) this.owner).archive;
                if (archive != null) {
                    Intrinsics.checkNotNull(archive);
                    String archiveId = archive.getArchiveId();
                    // Renaming needs an archive with a non-null id. A blank id also skips the dialog.
                    if (!(archiveId == null || StringsKt.isBlank((CharSequence) archiveId))) {
                        // The archive and its id are read again from the fragment; the checks just
                        // above make these non-null assertions hold as long as the field is
                        // unchanged in between.
                        MultiEditFragment fragment = (MultiEditFragment) this.owner;
                        ArchiveResponse currentArchive = fragment.archive;
                        Intrinsics.checkNotNull(currentArchive);
                        String currentArchiveId = currentArchive.getArchiveId();
                        Intrinsics.checkNotNull((Object) currentArchiveId);
                        context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        CommonDialog.InputBuilder builder = new CommonDialog.InputBuilder(context);
                        builder.setTitle(fragment.getString(R.string.common_rename));
                        TextView archiveFileName = fragment.binding.archiveFileName;
                        Intrinsics.checkNotNullExpressionValue(archiveFileName, "binding.archiveFileName");
                        // The dialog starts with the name currently shown on screen, not a value
                        // read from the archive.
                        builder.setInputText(archiveFileName.getText().toString());
                        builder.hint = fragment.getString(R.string.rename_holder);
                        // The input callback is built with the fragment and the archive id
                        // captured at this moment, while cancel and confirm use shared singleton
                        // handlers.
                        builder.inputCallback = new MultiEditFragment$onRenameArchive$1(fragment, currentArchiveId);
                        builder.addAction(fragment.getString(R.string.common_cancel), ActionType.NEGATIVE, MultiEditFragment$onRenameArchive$2.INSTANCE);
                        builder.addAction(fragment.getString(R.string.common_confirm), ActionType.POSITIVE, MultiEditFragment$onRenameArchive$3.INSTANCE);
                        builder.build().show();
                    }
                }
            } else {
                MultiEditFragment fragment = (MultiEditFragment) this.owner;
                // updateSelectedItems runs before selectedItems is read, and the empty check and
                // the share list both read that same list afterwards.
                fragment.docViewModel.updateSelectedItems();
                if (fragment.docViewModel.selectedItems.isEmpty()) {
                    // With nothing selected, a toast is shown and no share starts.
                    ToastUtil.show(R.string.select_pic_tip);
                } else {
                    GCoreWrapper gCoreWrapper = GCoreWrapper.Companion;
                    ShareWrapper shareWrapper = GCoreWrapper.getInstance().getShareWrapper();
                    context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Iterable<MultiEditBean> iterable = fragment.docViewModel.selectedItems;
                    // The list is presized to the selection's size when it is a collection, or to
                    // 10 otherwise, and maps each bean to its file info in order; for example,
                    // three selected beans give three ResponseFileInfo entries.
                    ArrayList<ResponseFileInfo> collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (MultiEditBean multiEditBean : iterable) {
                        collection.add(multiEditBean.getFileInfo());
                    }
                    // The trailing 2 is passed to shareFiles unchanged; PicPreviewClickListener
                    // passes 3 to the same call.
                    shareWrapper.shareFiles(context, collection, 2);
                }
            }
        } else {
            ((MultiEditFragment) this.owner).goAddFile();
        }
    }

    public MultiEditClickListener(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}
