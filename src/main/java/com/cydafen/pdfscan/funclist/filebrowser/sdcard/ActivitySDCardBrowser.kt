/*
 * Lets the user walk the device's directories and pick a document whose suffix fits the requested
 * conversion type, then hands the pick back to the launching screen. FileDataManager keeps the
 * directory stack (dirList) and the listing of its top entry. Each loadDirectory reports through
 * the data-change callback into updateFileList, which refreshes both the breadcrumb slide bar and
 * the file list. The result travels through a static callback that startActivity stores and that
 * is cleared once the activity finishes, because a lambda cannot be put into an Intent.
 */
package com.cydafen.pdfscan.funclist.filebrowser.sdcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.databinding.FilebrowserAllFileActivityBinding
import com.cydafen.pdfscan.funclist.common.FileOperateHelper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileDirBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.sdcard.adapter.SDCardItemDataAdapter
import com.cydafen.pdfscan.funclist.tabpdf.adapter.FileItemDiffCallBack
import libs.app.pdf.funcs.browser.sdcard.FileDataManager
import libs.app.pdf.funcs.browser.sdcard.NavigationClickListener
import libs.app.pdf.funcs.browser.sdcard.SlideItemClickListener
import libs.app.pdf.funcs.browser.callback.ItemClickCallback
import app.util.FileOpener
import app.docutil.DocTypeUtils
import com.health666.converter.R.drawable as IconResources
import app.util2.AppUtil
import java.io.File

class ActivitySDCardBrowser: BaseActivity() {

    /**
     * Read lazily from the launching Intent under the same keys as EXTRA_TITLE_NAME and
     * EXTRA_ROOT_DIRECTORY; either may be null when the caller passed none.
     */
    val extraTitleName by lazy { intent.getStringExtra("extra_title_name") }
    val extraRootDir by lazy { intent.getStringExtra("extra_root_directory") }

    private lateinit var viewBinding: FilebrowserAllFileActivityBinding
    lateinit var allFileDataMgr: FileDataManager

    private var convertType: ConvertType = ConvertType.NONE

    /**
     * Back walks up the directory stack before it leaves the screen; see handleBack.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private val itemAdapter = SDCardItemDataAdapter()

    private val onItemClickListener = object : ItemClickCallback() {
        override fun onItemClick(bean: FileItemBean) {
            // Entering a folder pushes it onto the stack and reloads, so the new listing arrives
            // through the data-change callback.
            if (bean.isFolder) {
                val mgr = allFileDataMgr
                if (bean.fileType == FileType.FOLDER) {
                    mgr.dirList.add(FileDirBean(bean.fileName, bean.filePath))
                    mgr.loadDirectory()
                }
            } else {
                // In select mode a tap only opens the file for viewing; otherwise the file is
                // returned to the caller and the browser closes.
                if (itemAdapter.isSelectMode()) {
                    FileOpener.open(this@ActivitySDCardBrowser, bean)
                } else {
                    itemCallback?.invoke(bean)
                    finish()
                }
            }
        }

        override fun onClickMore(bean: FileItemBean, moreIconView: View) {
            FileOperateHelper.showPopMenu(this@ActivitySDCardBrowser, bean, moreIconView) { isOk ->
                if (isOk) {
                    allFileDataMgr.refresh()
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun onOpenItem(bean: FileItemBean) {
            FileOpener.open(this@ActivitySDCardBrowser, bean)
        }

        override fun onLongClick(bean: FileItemBean, itemView: View) {
            // The long-press menu is offered only in select mode; otherwise the press is ignored.
            if (!itemAdapter.isSelectMode()) {
                return
            }

            val moreIconView = itemView.findViewById<View>(R.id.more_icon)
            FileOperateHelper.showPopMenu(this@ActivitySDCardBrowser, bean, moreIconView!!) { isOk ->
                if (isOk) {
                    allFileDataMgr.refresh()
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = FilebrowserAllFileActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        viewBinding.titleBar.setTitle(extraTitleName ?: getString(R.string.common_all_file))

        viewBinding.titleBar.setBackIcon(NavigationClickListener(this), IconResources.common_icon_back)
        viewBinding.allFileRecyclerview.adapter = itemAdapter
        viewBinding.allFileRecyclerview.layoutManager = LinearLayoutManager(this)

        // finish() only schedules closing, so with no convert type the rest of onCreate still runs
        // with ConvertType.NONE.
        val convertType = intent.getSerializableExtra(EXTRA_CONVERT_TYPE) as ConvertType?
        if (convertType == null) {
            finish()
        } else {
            this.convertType = convertType
            itemAdapter.convertType = convertType
        }

        allFileDataMgr = FileDataManager().also {
            val value = extraRootDir
            val mgr = it
            // The stack is seeded only when the fresh manager has no entries yet.
            if (mgr.dirList.size < 1) {
                val fileName = AppUtil.getContext().getString(R.string.common_device_storage)
                val fileDir = DirsDefine.externalStorageDir.absolutePath
                if (value.isNullOrEmpty()) {
                    mgr.dirList.add(FileDirBean(fileName, fileDir))
                } else {
                    // Paths outside the device storage are built from the filesystem root
                    var filePath = "/"
                    var valueTmp = value
                    // Example: with storage at /storage/emulated/0 and root
                    // /storage/emulated/0/Download/Docs, the stack becomes device storage,
                    // Download (/storage/emulated/0/Download) and Docs
                    // (/storage/emulated/0/Download/Docs); the empty segment before the first
                    // separator is skipped.
                    if (value.startsWith(fileDir)) {
                        mgr.dirList.add(FileDirBean(fileName, fileDir))
                        filePath = fileDir
                        valueTmp = value.replace(fileDir, "")
                    }

                    valueTmp.split(File.separator).forEach { dirName ->
                        if (dirName.isNotEmpty()) {
                            filePath = filePath + File.separator + dirName
                            mgr.dirList.add(FileDirBean(dirName, filePath))
                        }
                    }
                }
                // Going back stops at the initial directory depth
                mgr.currentIndex = mgr.dirList.size
                mgr.loadDirectory()
            }
        }
        viewBinding.slideBar.onItemClickListener = SlideItemClickListener(this)
        this.itemAdapter.setItemClickCallback(onItemClickListener)
        this.allFileDataMgr.convertType = this.convertType
        // The callback is registered before the load below so that its listing reaches the screen.
        this.allFileDataMgr.setDataChangeCallback { pathList, fileList ->
            updateFileList(pathList, fileList)
        }
        allFileDataMgr.loadDirectory()

        if (intent?.getBooleanExtra(EXTRA_SHOW_AD, false) == true) {
            AdUtil.showResultInterAd(this)
        }
    }

    private fun updateFileList(pathList: ArrayList<FileDirBean>, fileList: ArrayList<FileItemBean>) {
        // The breadcrumb shows one name per stack entry, outermost first.
        val items = ArrayList(pathList.map { it.dirName })
        viewBinding.slideBar.items.apply { clear(); addAll(items) }
        viewBinding.slideBar.adapter.notifyDataSetChanged()
        val tmpList = ArrayList<FileItemBean>()
        // Folders always stay visible so the user can keep navigating; files stay only if
        // DocTypeUtils accepts their suffix for the current convert type.
        fileList.forEach {
            if (it.isFolder || DocTypeUtils.isSourceSuffix(
                    convertType,
                    it.fileSuffix
                )
            ) {
                tmpList.add(it)
            }
        }
        // The diff is taken against the adapter's old list before that list is replaced, so the
        // dispatched updates describe the change from old to new.
        val result = DiffUtil.calculateDiff(
            FileItemDiffCallBack(
                itemAdapter.dataList,
                tmpList
            ), true
        )
        result.dispatchUpdatesTo(itemAdapter)
        itemAdapter.dataList = tmpList
        itemAdapter.notifyDataSetChanged()
    }


    fun handleBack() {
        val curDirList = allFileDataMgr.dirList
        // Entries above the starting depth are popped one at a time; once the stack is back to
        // currentIndex entries, back closes the screen.
        if (curDirList.size > allFileDataMgr.currentIndex) {
            curDirList.removeAt(curDirList.size - 1)
            allFileDataMgr.loadDirectory()
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only on a real finish, not on a temporary pause, are the manager's lists and callbacks
        // cleared, so neither the manager nor the static field keeps this screen or the caller's
        // lambda after the browser is gone.
        if (isFinishing) {
            allFileDataMgr.let {
                it.dirList.clear()
                it.fileList.clear()
                it.setDataChangeCallback(null)
            }
            ActivitySDCardBrowser.itemCallback = null
        }
    }

    companion object {
        /**
         * Holds one caller's lambda at a time; a second startActivity before the first browser
         * finishes replaces it.
         */
        private var itemCallback: ((FileItemBean) -> Unit)? = null

        /**
         * The callback is stored before the activity starts and is called at most once, when a
         * file is picked outside select mode.
         */
        fun startActivity(activity: Activity, convertType: ConvertType, showInterAd: Boolean? = false, titleName: String? = null, rootDirectory: String? = null, callback:((FileItemBean) -> Unit)? = null) {
            ActivitySDCardBrowser.itemCallback = callback
            val intent = Intent(activity, ActivitySDCardBrowser::class.java)
            intent.putExtra(EXTRA_CONVERT_TYPE, convertType)
            intent.putExtra(EXTRA_TITLE_NAME, titleName)
            intent.putExtra(EXTRA_ROOT_DIRECTORY, rootDirectory)
            intent.putExtra(EXTRA_SHOW_AD, showInterAd)
            activity.startActivity(intent)
        }


        private const val EXTRA_TITLE_NAME = "extra_title_name"
        private const val EXTRA_CONVERT_TYPE = "extra_convert_type"
        private const val EXTRA_ROOT_DIRECTORY = "extra_root_directory"
        private const val EXTRA_SHOW_AD = "extra_show_inter_ad"
    }
}
