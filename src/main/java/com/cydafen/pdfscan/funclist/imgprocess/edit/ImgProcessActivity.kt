/*
 * Hosts image editing for a list of scanned pictures: a view pager of pages above a bottom panel
 * whose fragment changes with the mode (clip editing, preview or puzzle). startActivity passes the
 * pictures and options as intent extras and parks the picture callback in a static field.
 * initViewObservable copies the extras into the view model, applies the default filter, sets up
 * the pager, title bar and menu, then shows the starting mode. Back presses go first to the mode
 * fragment, and onDestroy empties the bitmap caches.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment

import com.health666.converter.R
import com.cydafen.commonlib.ui.widget.TitleBar
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.ImgProcessingActivityBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.EditPageFragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.ImgModeBaseFragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewAddPdfPage
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewDef
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewExcelOcr
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewOcr
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewTranslateOcr
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.puzzlemode.ModePuzzleFragment
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.core.Scanner

import app.core.common.ToastUtil
import app.stats.EventReporter as EventLog
import app.storage.KeyValueStore
import app.base.common.util.RenameFileRequest as AsyncRunner
import app.common.scan.func.image.store.CreateDirRequest as PreviewBitmapCache
import app.archive.ScanBitmapCache
import app.imgprocess.FilterObserver
import app.scan.pdf.func.image.edit.ImgProcessBackClickListener
import app.imgprocess.TitleBarListener

import java.lang.ref.WeakReference

class ImgProcessActivity: BaseBindingActivity<ImgProcessingActivityBinding, ImgProcessVM>() {
    companion object {
        /**
         * Hides the tip only while it is visible, so repeated calls don't replay the fade-out.
         */
        fun hideLongClickTip(activity: ImgProcessActivity) {
            activity.binding.rlLongClickTip.let { rlLongClickTip ->
                if (rlLongClickTip.visibility == View.VISIBLE) {
                    rlLongClickTip.visibility = View.GONE
                    val loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
                    rlLongClickTip.startAnimation(loadAnimation)
                }
            }
        }

        /**
         * Shared by all instances; each startActivity call replaces it, with null when no cb is
         * given.
         */
        var callback : ((ArrayList<PictureBean>) -> Unit)? = null

        fun startActivity(
            activity: Activity, archiveId: String?, processedPictureList: ArrayList<PictureBean>,
            flag: Boolean = true,
            mode: Int = 1,
            currentPage: Int = 0,
            cb: ((ArrayList<PictureBean>) -> Unit)? = null) {
            callback = cb
            val intent = Intent(activity, ImgProcessActivity::class.java)
            intent.putExtra("extra_pictures", processedPictureList)
            intent.putExtra("extra_archiveId", archiveId)
            intent.putExtra("extra_is_update", flag)
            intent.putExtra("extra_mode", mode)
            intent.putExtra("extra_current_page", currentPage)
            // Request code 100 identifies this screen's result in the caller's onActivityResult.
            activity.startActivityForResult(intent, 100)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.img_processing_activity
    }

    override fun initViewObservable() {
        val imageList = intent.getParcelableArrayListExtra<PictureBean>("extra_pictures")

        if (imageList == null) {
            ToastUtil.show(R.string.file_path_empty)
            finish()
        } else {
            getViewModel().pageIndex = intent.getIntExtra("extra_mode", 1)

            getViewModel().imageList = imageList
            getViewModel().text = intent.getStringExtra("extra_archiveId")
            getViewModel().flag = intent.getBooleanExtra("extra_is_update", true)
            // ready is true only with two or more pictures.
            getViewModel().ready = getViewModel().imageList.size > 1

            // OCR mode forces the color-enhance filter on every picture. Otherwise the stored
            // key_filter_bw setting (true when never set) decides whether all pictures start with
            // the document black-and-white filter.
            if (getViewModel().pictureMode == Mode.PictureMode.OCR) {
                //ocr 永远是彩色
                getViewModel().imageList.forEach {
                    it.editInfo.filterType = Scanner.FilterType.FILTER_ENHANCE_COLOR
                }
                ToastUtil.show(R.string.setting_filter_for_ocr_bw_tip)
            } else {
                //从设置中获取上一次filter操作是否全局生效
                val filterBw = KeyValueStore.getDefault().getBoolean("key_filter_bw", true)
                if (filterBw) {
                    getViewModel().imageList.forEach {
                        it.editInfo.filterType = Scanner.FilterType.FILTER_DOC_BW
                    }
                    ToastUtil.show(R.string.setting_filter_bw_tip)
                }
            }
        }

        binding.imgViewpager.adapter = PageAdapter(this, this)
        binding.imgViewpager.registerOnPageChangeCallback(PageChangeCallback(this))

        val currentPage = intent.getIntExtra("extra_current_page", 0)
        // Passing false jumps to the starting page without a scroll animation.
        binding.imgViewpager.setCurrentItem(currentPage, false)

        binding.titleBar.setBackIcon(ImgProcessBackClickListener(this))

        // Read again so the menu label offers the opposite of the current setting: close when
        // black-and-white by default is on, open when it is off.
        val filterImg = KeyValueStore.getDefault().getBoolean("key_filter_bw", true)

        val items = arrayListOf(
            TitleBar.MoreItem(
                R.drawable.filter_icon,
                getString(if (filterImg) R.string.setting_default_filter_close
                else R.string.setting_default_filter_open))
        )
        binding.titleBar.showMoreMenu(items, TitleBarListener(this, filterImg))
        getViewModel().liveFlag.observe(this@ImgProcessActivity, FilterObserver(this))

        switchMode(getViewModel().pageIndex)
    }

    override fun onBackPressed() {
        // With no mode fragment in the panel, the default back handling runs; otherwise it runs
        // only when the fragment's handleBackPressed returns false.
        val frag = getCurrentModeFragment() ?: run {
            super.onBackPressed()
            return
        }

        if (!frag.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun getVariableId(): Int {
        return 13
    }

    fun switchMode(idx: Int) {
        getViewModel().pageIndex = idx
        val currentFragment = supportFragmentManager.beginTransaction()
        // Mode 1 and any unknown value give clip editing and 3 gives the puzzle. Mode 2 gives a
        // preview chosen by the ordinal of the core's current picture mode, with PreviewDef for
        // any other ordinal.
        val fragment = when(idx) {
            1 -> EditClip()
            2 -> {
                // 按当前图片模式的序号选择预览页
                when(GCoreWrapper.getCore().funcData.pictureMode.ordinal) {
                    11 -> PreviewOcr()
                    28 -> PreviewExcelOcr()
                    27 -> PreviewTranslateOcr()
                    30 -> PreviewAddPdfPage()
                    else -> PreviewDef()
                }
            }
            3 -> ModePuzzleFragment()
            else -> EditClip()
        }
        this.currentFragment = fragment
        currentFragment.replace(R.id.img_bottom_root, fragment)
        // Unlike commit, this does not throw when the activity state is already saved; the
        // replacement is then not kept in that saved state.
        currentFragment.commitAllowingStateLoss()

        EventLog.log("img_edit_mode_change", getViewModel().pageIndex)
    }

    fun getCurrentModeFragment(): ImgModeBaseFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.img_bottom_root)
        return if (fragment is ImgModeBaseFragment) fragment else null
    }

    /**
     * Weak, so the activity does not keep a page fragment alive after it is gone.
     */
    var editPageRef: WeakReference<EditPageFragment>? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cached bitmaps are released when the screen closes; clearCache is handed to
        // AsyncRunner.execute rather than run inline.
        PreviewBitmapCache.cache.evictAll()
        val bitmapCache = ScanBitmapCache.getInstance()
        bitmapCache.cutBitmapCache.evictAll()
        bitmapCache.filterBitmapCache.evictAll()
        AsyncRunner.execute {
            bitmapCache.clearCache()
        }
    }

    /**
     * Set by switchMode to the fragment just placed in the bottom panel; getCurrentModeFragment
     * asks the fragment manager instead.
     */
    var currentFragment: Fragment? = null
}
