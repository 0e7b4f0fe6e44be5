/*
 * Connects the archive result screen's layout to an ArchiveFragment.ClickHandler. Once a handler
 * is set, executeBindings attaches ten click listeners to the layout's views and to the roots of
 * the four included action rows. Each listener forwards its tap to the handler's fragment, its
 * view model or its map of share actions. One long of dirty bits records what changed: one bit per
 * included row, one for the handler and one for a full invalidate. Only the handler or
 * full-invalidate bits cause listeners to be reattached, while the included rows are invalidated,
 * checked and executed together with this binding.
 */
package com.cydafen.pdfscan.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cydafen.mlkit.ocr.OcrScanActivity;
import com.cydafen.pdfscan.funclist.archive.ArchiveFragment;
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse;
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo;
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity;
import com.cydafen.pdfscan.funclist.pdf.PDFActivity;

import app.util.FileOpener;
import app.stats.EventReporter;
import app.core.scan.func.share.action.BaseShareAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArchiveFragmentBindingImpl extends ArchiveFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.ImageView mboundView1;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 are the four included rows (local fields 0 to 3), 0x10 is the
     * handler and 0x20 is a full invalidate. The initial -1 sets every bit, but the constructor's
     * invalidateAll call replaces it with 0x20 before any pass runs.
     */
    public long mDirtyFlags = -1;
    static {
        // Four archive_action_item includes fill binding slots 8 to 11 and are nested inside the
        // view at slot 7. The 16 passed here matches the 16 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        String[] includeLayoutProperties0 = new String[]{"archive_action_item","archive_action_item","archive_action_item","archive_action_item"};
        int[] includeLayoutIds0 = new int[]{8,9,10,11};
        int[] includeLayoutResources0 = new int[]{com.health666.converter.R.layout.archive_action_item,com.health666.converter.R.layout.archive_action_item,com.health666.converter.R.layout.archive_action_item,com.health666.converter.R.layout.archive_action_item};
        sIncludes.setIncludes(7, includeLayoutProperties0, includeLayoutIds0, includeLayoutResources0);
        // Views that have an id but no binding expression are found by id and placed after the
        // tagged views, at slots 12 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health666.converter.R.id.archive_topbar, 12);
        sViewsWithIds.put(com.health666.converter.R.id.archive_file_name, 13);
        sViewsWithIds.put(com.health666.converter.R.id.dash_line, 14);
        sViewsWithIds.put(com.health666.converter.R.id.archive_image, 15);
    }
    // listeners
    public ClickHandler$SaveAlbumClickListener mSaveAlbumListener;
    /**
     * Each listener field caches one instance. executeBindings creates it on first need, then
     * reuses it and only repoints its value at the current handler.
     */
    public ClickHandler$HomeClickListener mHomeListener;
    public ClickHandler$OpenFileClickListener mOpenFileListener;
    public ClickHandler$ContinueShootClickListener mContinueShootListener;
    public ClickHandler$OcrClickListener mOcrListener;
    public ClickHandler$ShareQqClickListener mShareQqListener;
    public ClickHandler$ShareWeChatClickListener mShareWeChatListener;
    public ClickHandler$ShareMoreClickListener mShareMoreListener;
    public ClickHandler$ExportPdfClickListener mExportPdfListener;
    public ClickHandler$ViewImageClickListener mViewImageListener;

    /**
     * mapBindings walks the root and fills a 16-slot array: tagged views at their tag index,
     * includes at 8 to 11 and id-only views at 12 to 15. The private constructor then casts each
     * slot to its view type.
     */
    public ArchiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ArchiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one for each included row that reports its changes
        // through onFieldChange.
        super(bindingComponent, root, 4
                , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[5]
                , (com.cydafen.commonlib.ui.widget.AlphaTextView) bindings[6]
                , (com.cydafen.pdfscan.databinding.ArchiveActionItemBinding) bindings[11]
                , (com.cydafen.pdfscan.databinding.ArchiveActionItemBinding) bindings[9]
                , (com.cydafen.pdfscan.databinding.ArchiveActionItemBinding) bindings[10]
                , (com.cydafen.pdfscan.databinding.ArchiveActionItemBinding) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[14]
                );
        // Now that each tagged view is held in a field, its layout tag is cleared.
        this.shareText.setTag(null);
        this.deleteText.setTag(null);
        this.cardView.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass attaches listeners if a handler is
        // already present and runs every included row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        fourthActionItem.invalidateAll();
        secondActionItem.invalidateAll();
        thirdActionItem.invalidateAll();
        firstActionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourthActionItem.hasPendingBindings()) {
            return true;
        }
        if (secondActionItem.hasPendingBindings()) {
            return true;
        }
        if (thirdActionItem.hasPendingBindings()) {
            return true;
        }
        if (firstActionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setHandler((com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fourthActionItem.setLifecycleOwner(lifecycleOwner);
        secondActionItem.setLifecycleOwner(lifecycleOwner);
        thirdActionItem.setLifecycleOwner(lifecycleOwner);
        firstActionItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ArchiveActionItemBinding item = (ArchiveActionItemBinding) object;
                return onItem0Changed(fieldId);
            }
            case 1 : {
                ArchiveActionItemBinding item = (ArchiveActionItemBinding) object;
                return onItem1Changed(fieldId);
            }
            case 2 : {
                ArchiveActionItemBinding item = (ArchiveActionItemBinding) object;
                return onItem2Changed(fieldId);
            }
            case 3 : {
                ArchiveActionItemBinding item = (ArchiveActionItemBinding) object;
                return onItem3Changed(fieldId);
            }
        }
        return false;
    }
    /**
     * Only field id 0 sets this row's bit, 0x1; any other field id returns false and leaves the
     * flags alone. Row bits lie outside the 0x30 mask, so they never reattach listeners, but the
     * row still runs at the end of executeBindings.
     */
    public final boolean onItem0Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onItem0Changed, for local field 1 and bit 0x2.
     */
    public final boolean onItem1Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onItem0Changed, for local field 2 and bit 0x4.
     */
    public final boolean onItem2Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onItem0Changed, for local field 3 and bit 0x8.
     */
    public final boolean onItem3Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every listener built in this pass points at the same
        // object.
        com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler Handler = mHandler;
        ClickHandler$ExportPdfClickListener exportPdfListener = null;
        ClickHandler$SaveAlbumClickListener saveAlbumListener;
        ClickHandler$HomeClickListener homeListener;
        ClickHandler$OpenFileClickListener openFileListener;
        ClickHandler$ContinueShootClickListener continueShootListener;
        ClickHandler$OcrClickListener ocrListener;
        ClickHandler$ShareQqClickListener shareQqListener;
        ClickHandler$ShareWeChatClickListener shareWeChatListener;
        ClickHandler$ShareMoreClickListener shareMoreListener;
        ClickHandler$ViewImageClickListener viewImageListener;

        // Runs when the handler or full-invalidate bit is set and a handler exists. A listener
        // cached from an earlier pass is kept and given the new handler, so swapping handlers
        // reuses the same listener objects.
        if ((dirtyFlags & 0x30L) != 0 && Handler != null) {
            saveAlbumListener = mSaveAlbumListener;
            if (saveAlbumListener == null) {
                saveAlbumListener = new ClickHandler$SaveAlbumClickListener();
                mSaveAlbumListener = saveAlbumListener;
            }
            saveAlbumListener.value = Handler;
            homeListener = mHomeListener;
            if (homeListener == null) {
                homeListener = new ClickHandler$HomeClickListener();
                mHomeListener = homeListener;
            }
            homeListener.value = Handler;
            openFileListener = mOpenFileListener;
            if (openFileListener == null) {
                openFileListener = new ClickHandler$OpenFileClickListener();
                mOpenFileListener = openFileListener;
            }
            openFileListener.value = Handler;
            continueShootListener = mContinueShootListener;
            if (continueShootListener == null) {
                continueShootListener = new ClickHandler$ContinueShootClickListener();
                mContinueShootListener = continueShootListener;
            }
            continueShootListener.value = Handler;
            ocrListener = mOcrListener;
            if (ocrListener == null) {
                ocrListener = new ClickHandler$OcrClickListener();
                mOcrListener = ocrListener;
            }
            ocrListener.value = Handler;
            shareQqListener = mShareQqListener;
            if (shareQqListener == null) {
                shareQqListener = new ClickHandler$ShareQqClickListener();
                mShareQqListener = shareQqListener;
            }
            shareQqListener.value = Handler;
            shareWeChatListener = mShareWeChatListener;
            if (shareWeChatListener == null) {
                shareWeChatListener = new ClickHandler$ShareWeChatClickListener();
                mShareWeChatListener = shareWeChatListener;
            }
            shareWeChatListener.value = Handler;
            shareMoreListener = mShareMoreListener;
            if (shareMoreListener == null) {
                shareMoreListener = new ClickHandler$ShareMoreClickListener();
                mShareMoreListener = shareMoreListener;
            }
            shareMoreListener.value = Handler;
            exportPdfListener = mExportPdfListener;
            if (exportPdfListener == null) {
                exportPdfListener = new ClickHandler$ExportPdfClickListener();
                mExportPdfListener = exportPdfListener;
            }
            exportPdfListener.value = Handler;
            viewImageListener = mViewImageListener;
            if (viewImageListener == null) {
                viewImageListener = new ClickHandler$ViewImageClickListener();
                mViewImageListener = viewImageListener;
            }
            viewImageListener.value = Handler;
        } else {
            saveAlbumListener = null;
            openFileListener = null;
            continueShootListener = null;
            ocrListener = null;
            homeListener = null;
            shareQqListener = null;
            shareWeChatListener = null;
            shareMoreListener = null;
            viewImageListener = null;
        }
        // Because this uses the same 0x30 mask, a pass triggered only by a row change leaves the
        // attached listeners alone. With a bit set but no handler, each of these views gets a null
        // listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.shareText.setOnClickListener(exportPdfListener);
            this.deleteText.setOnClickListener(openFileListener);
            this.firstActionItem.getRoot().setOnClickListener(shareMoreListener);
            this.secondActionItem.getRoot().setOnClickListener(shareQqListener);
            this.thirdActionItem.getRoot().setOnClickListener(saveAlbumListener);
            this.fourthActionItem.getRoot().setOnClickListener(shareWeChatListener);
            this.cardView.setOnClickListener(viewImageListener);
            this.firstContainer.setOnClickListener(ocrListener);
            this.thirdContainer.setOnClickListener(continueShootListener);
            this.mboundView1.setOnClickListener(homeListener);
        }
        // The included rows run their own pending bindings last, whatever bits were set here; a
        // row with nothing pending does no work.
        executeBindingsOn(fourthActionItem);
        executeBindingsOn(secondActionItem);
        executeBindingsOn(thirdActionItem);
        executeBindingsOn(firstActionItem);
    }

    /**
     * Finishes the activity that hosts the handler's fragment, then reports an event.
     * requireActivity throws IllegalStateException if the fragment is detached. value is never
     * null here, since listeners are attached only after being given a non-null handler.
     */
    public static class ClickHandler$HomeClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            handler.this$0.requireActivity().finish();
            EventReporter.report("\u56de\u9996\u9875");
        }
    }
    /**
     * Looks up the share action stored under "Share_to_QQ" and runs it with the tapped view's
     * context. If the map has no such entry, the tap does nothing and no event is reported.
     */
    public static class ClickHandler$ShareQqClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            BaseShareAction action = handler.actions.get("Share_to_QQ");
            if (action != null) {
                Context context = view.getContext();
                handler.performAction(context, action);
                EventReporter.report("QQ\u5206\u4eab");
            }
        }
    }
    /**
     * Does nothing unless archiveTarget holds a value. Otherwise it opens MultiEditActivity on
     * that archive with mode 1, finishes the current activity and reports an event. The value is
     * read again for the call, so the archive passed is the one current at that moment.
     */
    public static class ClickHandler$ContinueShootClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            if (ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue() != null) {
                MultiEditActivity.Companion companion = MultiEditActivity.Companion;
                FragmentActivity activity = handler.this$0.requireActivity();
                companion.startActivity(activity,
                        ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue(), 1);
                handler.this$0.requireActivity().finish();
                EventReporter.report("\u7ee7\u7eed\u62cd");
            }
        }
    }
    /**
     * Builds one path per file info, in list order, and opens only the first through FileOpener.
     * Example: for files a and b where a's edit path exists, a's edit path is opened. Each info's
     * shape must be non-null for its edit path to be read.
     */
    public static class ClickHandler$OpenFileClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            ArrayList list = new ArrayList<>();
            ArchiveResponse response = ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue();
            if (response != null) {
                Iterable files = response.getFileInfoList();
                if (files != null) {
                    ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
                    // Prefer the edited image when it exists on disk, otherwise the original path
                    for (ResponseFileInfo info : (Iterable<ResponseFileInfo>) files) {
                        results.add(Boolean.valueOf(list.add(!new File(info.getShape().getEditPath()).exists() ? info.getPath()
                                : info.getShape().getEditPath())));
                    }
                }
            }
            // With no archive, a null file list or an empty file list, nothing was added, and the
            // tap is ignored.
            if (!list.isEmpty()) {
                FragmentActivity activity = handler.this$0.requireActivity();
                // first cannot throw here, because the list was checked to be non-empty.
                FileOpener.INSTANCE.openPath(activity, (String) kotlin.collections.CollectionsKt.first(list));
            }
        }
    }
    /**
     * Opens MultiEditActivity on the current archive with mode 2 and finishes the activity. The
     * event is reported even when there is no archive and nothing opens.
     */
    public static class ClickHandler$ViewImageClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            ArchiveResponse response = ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue();
            if (response != null) {
                MultiEditActivity.Companion companion = MultiEditActivity.Companion;
                FragmentActivity activity = handler.this$0.requireActivity();
                companion.startActivity(activity, response, 2);
                handler.this$0.requireActivity().finish();
            }
            EventReporter.report("\u70b9\u51fb\u56fe\u7247\u67e5\u770b");
        }
    }
    /**
     * Same lookup as the QQ listener, under "Share_to_More"; a missing entry means no action and
     * no event.
     */
    public static class ClickHandler$ShareMoreClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            BaseShareAction action = handler.actions.get("Share_to_More");
            if (action != null) {
                Context context = view.getContext();
                handler.performAction(context, action);
                EventReporter.report("\u5206\u66f4\u591a");
            }
        }
    }
    /**
     * Same lookup as the QQ listener, under "Save_to_Album"; a missing entry means no action and
     * no event.
     */
    public static class ClickHandler$SaveAlbumClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            BaseShareAction action = handler.actions.get("Save_to_Album");
            if (action != null) {
                Context context = view.getContext();
                handler.performAction(context, action);
                EventReporter.report("\u4fdd\u5b58\u5230\u76f8\u518c");
            }
        }
    }
    /**
     * Collects every file's path in the same way as the open-file listener and passes the whole
     * list to PDFActivity.openImages. Unlike open-file, it makes this call and reports its event
     * even when the list is empty.
     */
    public static class ClickHandler$ExportPdfClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            ArrayList<String> list = new ArrayList<>();
            ArchiveResponse response = ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue();
            if (response != null) {
                Iterable files = response.getFileInfoList();
                if (files != null) {
                    ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
                    // Prefer the edited image when it exists on disk, otherwise the original path
                    for (ResponseFileInfo info : (Iterable<ResponseFileInfo>) files) {
                        results.add(Boolean.valueOf(list.add(!new File(info.getShape().getEditPath()).exists() ? info.getPath()
                                : info.getShape().getEditPath())));
                    }
                }
            }
            PDFActivity.Companion companion = PDFActivity.Companion;
            FragmentActivity activity = handler.this$0.requireActivity();
            companion.openImages(activity, list);
            EventReporter.report("\u5bfc\u51faPDF");
        }
    }
    /**
     * Same lookup as the QQ listener, under "Share_to_WeChat"; a missing entry means no action and
     * no event.
     */
    public static class ClickHandler$ShareWeChatClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            BaseShareAction action = handler.actions.get("Share_to_WeChat");
            if (action != null) {
                Context context = view.getContext();
                handler.performAction(context, action);
                EventReporter.report("\u5fae\u4fe1\u5206\u4eab");
            }
        }
    }
    /**
     * Collects the same path list as export and starts OcrScanActivity with it and false,
     * including when the list is empty. No event is reported for this tap.
     */
    public static class ClickHandler$OcrClickListener implements android.view.View.OnClickListener{
        public com.cydafen.pdfscan.funclist.archive.ArchiveFragment.ClickHandler value;
        @Override
        public void onClick(android.view.View view) {
            ArchiveFragment.ClickHandler handler = value;
            ArrayList<String> list = new ArrayList<>();
            ArchiveResponse response = ArchiveFragment.getViewModel(handler.this$0).archiveTarget.getValue();
            if (response != null) {
                Iterable files = response.getFileInfoList();
                if (files != null) {
                    ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
                    // Prefer the edited image when it exists on disk, otherwise the original path
                    for (ResponseFileInfo info : (Iterable<ResponseFileInfo>) files) {
                        results.add(Boolean.valueOf(list.add(!new File(info.getShape().getEditPath()).exists() ? info.getPath()
                                : info.getShape().getEditPath())));
                    }
                }
            }
            OcrScanActivity.Companion companion = OcrScanActivity.Companion;
            FragmentActivity activity = handler.this$0.requireActivity();
            companion.startActivity(activity, list, false);
        }
    }
}
