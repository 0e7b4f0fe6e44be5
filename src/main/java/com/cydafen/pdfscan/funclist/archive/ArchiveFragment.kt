/*
 * Shows one scanned document's archive page. onCreateView inflates the data-bound layout and gives
 * it a ClickHandler, whose performAction shares whatever document the ArchiveViewModel currently
 * holds. onViewCreated ties the two observers to the view lifecycle, then fills archiveTarget with
 * the ArchiveResponse argument and coverImage with the picture path of the cover argument, falling
 * back to the document's first page. The companion's getViewModel hands the same view model to
 * callers outside the class.
 */
package com.cydafen.pdfscan.funclist.archive

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.archive.ui.ArchiveImageObserver
import app.archive.ui.ArchiveResultObserver
import app.core.scan.func.share.action.BaseShareAction
import app.core.scan.func.share.action.ShareWechatSuccessHandler
import app.shareaction.AlbumSaveAction
import app.shareaction.FileListShareAction
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.ArchiveFragmentBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.cydafen.pdfscan.funclist.share.action.ArchiveShare2QQ
import com.health666.converter.R

/** The archive page: the cover and title of the scanned document, and its next steps (binding handler). */
class ArchiveFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: ArchiveFragmentBinding

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this), so it
     * outlives configuration changes.
     */
    val viewModel: ArchiveViewModel by lazy { ViewModelProvider(this).get(ArchiveViewModel::class.java) }

    /** The actions of the page's buttons; the page itself is this$0. */
    class ClickHandler(@JvmField val `this$0`: ArchiveFragment) {
        /**
         * Keys are the string names the layout passes. The WeChat entry reuses ArchiveShare2QQ
         * with an explicit target component and a success handler.
         */
        @JvmField
        val actions: Map<String, BaseShareAction> = mapOf(
            "Share_to_QQ" to ArchiveShare2QQ(),
            "Share_to_More" to FileListShareAction(2),
            "Share_to_WeChat" to ArchiveShare2QQ(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), ::ShareWechatSuccessHandler),
            "Save_to_Album" to AlbumSaveAction(),
        )

        /** Shares the shown document's pages through action. */
        fun performAction(context: Context, action: BaseShareAction) {
            // Before any document is set (for example, when the fragment had no archive argument),
            // a tap does nothing.
            val archive = `this$0`.viewModel.archiveTarget.value ?: return
            action.share(context, archive.fileInfoList)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.archive_fragment, container, false)
        // LiveData in the binding expressions only updates once a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setHandler(ClickHandler(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment lives on.
        viewModel.archiveTarget.observe(viewLifecycleOwner, ArchiveResultObserver(this))
        viewModel.coverImage.observe(viewLifecycleOwner, ArchiveImageObserver(this))
        // Without the archive argument, the page stays empty and coverImage is never set.
        val archive = arguments?.getParcelable<ArchiveResponse>(ArchiveActivity.EXTRA_ARCHIVE) ?: return
        // If the cover argument is missing and the document has no pages, cover is null and
        // coverImage is left unset.
        val cover = arguments?.getParcelable<ResponseFileInfo>(ArchiveActivity.EXTRA_COVER) ?: archive.fileInfoList.firstOrNull()
        viewModel.archiveTarget.value = archive
        // The path is the edited picture when that file exists, else the original. coverImage
        // receives null when neither file is on disk.
        cover?.let { viewModel.coverImage.value = GCoreWrapper.getCore().imgPathHelper.getImgPaths(it, Mode.PictureFrom.HOME_TAB).path }
    }

    companion object {
        /**
         * Static for Java and binding-adapter callers.
         */
        @JvmStatic
        fun getViewModel(fragment: ArchiveFragment) = fragment.viewModel
    }
}
