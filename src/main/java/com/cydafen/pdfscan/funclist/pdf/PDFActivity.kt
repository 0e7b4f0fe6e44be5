/*
 * Shows a PDF in a scrollable viewer and adds search, full-screen toggling, a catalog drawer,
 * conversion, sharing and a bottom tool panel around it. Startup runs handleIntent on the view
 * model, then openDocument, which may loop through a password dialog before loadPdf hands the file
 * to the PDF view. Every later reload (activity results, reloadPath, a new intent) goes through
 * loadPdf again. Document state such as path, password, search index, modified and temp flags and
 * the full-screen LiveData lives in PdfViewModel, while the activity keeps only the scroll offset
 * and a cached hit drawer. Back presses pass through handleBack, which closes search or asks to
 * save before the screen finishes.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import app.core.common.ToastUtil
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.BottomListDialog
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.ui.dialog.LoadingDialog
import com.cydafen.commonlib.util.MainHandler
import com.cydafen.commonlib.util.ScreenUtil
import com.cydafen.commonlib.util.ShareUtil
import com.cydafen.commonlib.util.SoftKeyboardUtil
import com.cydafen.commonlib.util.file.FileUtil
import app.log.AppLog as Logger
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.ActivityPdfNewBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.common.PrintUtil
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.pdf.fragment.PdfCatalogFragment
import com.cydafen.pdfscan.funclist.pdf.panel.PDFToolType
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfViewModel
import com.cydafen.pdfscan.funclist.pdf.viewmodel.SearchDirection
import com.cydafen.pdfscan.funclist.tabpdftool.ToolHelper
import app.stats.EventReporter as StatReporter
import g.a.a.a.p.pdf.PDFOptions
import g.a.a.a.p.pdf.PDFResult
import g.a.a.a.p.search.SearchHitDrawer
import g.a.a.a.p.toolpanel.PDFToolPanel
import app.base.main.func.convert.scaledialog.listener.ResultListener
import java.io.File

class PDFActivity : BaseActivity(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener, OnPageScrollListener, OnDrawListener, TextWatcher {

    /**
     * Created on first access and scoped to this activity, so the document, flags and search state
     * it holds are shared by every handler below.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(PdfViewModel::class.java)
    }
    /**
     * Inflated lazily; the first access is setContentView in onCreate, and every later view lookup
     * goes through this one binding.
     */
    val viewBinding by lazy {
        ActivityPdfNewBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Cached highlight painter for search hits. loadPdf clears it so onLayerDrawn builds a new one
     * for whichever document is open after the reload.
     */
    private var searchHitDrawer: SearchHitDrawer? = null
    /**
     * Vertical offset of the PDF view as last seen by loadComplete, onPageChanged or
     * onPageScrolled; onPageScrolled compares against it to tell the scroll direction.
     */
    private var currentYOffset = 0f

    /**
     * 底部的PDF工具面板
     */
    val toolPanel by lazy {
        // Built on first use inside the tool panel container; handleBack, the PDF tap handler and
        // showToolPanel all check its isShowing state.
        PDFToolPanel(this, viewBinding.rlPdfToolPanelContainer)
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.theme_color_red)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // The intent is handled first so filePath, password and flags are set before the observers
        // fire and before openDocument reads them.
        viewModel.handleIntent(this, intent)

        // Each observer routes a view model signal to the UI: catalog selections jump pages,
        // full-screen hides both bars, loading shows or dismisses the dialog, and a new reloadPath
        // reloads from page 0.
        viewModel.catalogPage.observe(this, Observer { jumpToPage(it) })
        viewModel.observeFullScreen(this, Observer { fullScreen ->
            val visibility = if (fullScreen) View.GONE else View.VISIBLE
            viewBinding.appBar.visibility = visibility
            viewBinding.pdfBottomBar.visibility = visibility
        })
        viewModel.observeLoading(this, Observer { loading ->
            if (loading) {
                showLoading(getString(R.string.common_processing))
            } else {
                dismissLoading()
            }
        })
        viewModel.reloadPath.observe(this, Observer { loadPdf(it, 0) })

        openDocument { loadPdf(viewModel.filePath ?: "", 0) }

        initViews()

        // The stat report runs only when app_inner_flag is 0; openPdf always puts 1, so internal
        // starts skip it.
        if (intent.getIntExtra("app_inner_flag", 0) == 0) {
            StatReporter.report("pdf", 1, "PDF查看")
        }
    }

    /**
     * A new file replaces the current one in the same activity: the old document is closed before
     * handleIntent swaps in the new path, then the file is opened and loaded at page 0. initViews
     * runs even for a null intent, setting the listeners and the title again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            viewModel.document?.close()
            viewModel.handleIntent(this, intent)
            openDocument { loadPdf(viewModel.filePath ?: "", 0) }
        }
        initViews()
    }

    override fun isLightStatusBar() = false


    /**
     * Back is consumed only when handleBack dealt with it; otherwise the normal back handling
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode && handleBack()) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * The document is closed only when the activity is finishing, so a pause while another screen
     * is on top keeps it open.
     */
    override fun onPause() {
        super.onPause()
        if (this@PDFActivity.isFinishing) {
            viewModel.document?.close()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The zoom change runs 50 ms later on the main handler rather than inside this callback.
        MainHandler.postDelayed(50L) {
            adjustZoomForOrientation(newConfig)
        }
    }

    /**
     * Both request codes bring back a replacement file path in extra_result: 101 comes from the
     * AdjustPage tool and 103 from the Signature tool in onPanelItemClick. The viewer reloads the
     * new file at page 0 and the view model is told the file changed. For 101 a missing extra
     * becomes an empty path; for 103 nothing happens without one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    val filePath = data?.getStringExtra("extra_result") ?: ""
                    loadPdf(filePath, 0)
                    viewModel.onFileReplaced(filePath)
                }

                103 -> {
                    val path = data?.getStringExtra("extra_result")
                    path?.let {
                        loadPdf(it, 0)
                        viewModel.onFileReplaced(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns true when it used the back press. Checks run in a fixed order and only the first
     * match acts: an open search bar is closed, a temporary file prompts for a name to save under,
     * a modified document asks whether to save, and an open tool panel is dismissed. Either dialog
     * button finishes the activity, while cancelling a dialog leaves the screen open.
     */
    fun handleBack(): Boolean {

        if (viewModel.isSearching) {
            hideSearchBar()
            return true
        } else if (viewModel.isTempFile) {
            val contentView = View.inflate(this, R.layout.common_rename_file_dialog, null)
            val editText = contentView.findViewById<EditText>(R.id.et_new_file_name)!!

            val currentFilePath = viewModel.filePath
            if (currentFilePath != null) {
                // Takes the file name between the last '/' and the last '.' of the path. For
                // "/sdcard/tmp/scan.pdf" that gives "scan".
                val startIndex = currentFilePath.lastIndexOf("/") + 1
                val lastIndex = currentFilePath.lastIndexOf(".")
                val fileName = currentFilePath.substring(startIndex, lastIndex)
                editText.setText(fileName)
            } else {
                editText.setText("")
            }


            // Save passes the typed name to saveAs and finishes; give up finishes without saving.
            // The keyboard is raised 250 ms after the dialog is shown.
            val builder = CommonDialog.ViewBuilder(this)
            builder.setTitle(R.string.share_action_save)
            builder.setContentView(contentView)
            builder.cancelable = true
            builder.cancelOnTouchOutside = true
            builder.addAction(resources.getString(R.string.common_save), ActionType.POSITIVE) {
                viewModel.saveAs(editText.text.toString())
                finish()
            }
            builder.addAction(resources.getString(R.string.common_give_up), ActionType.NEGATIVE) {
                finish()
            }
            val commonDialog = builder.build()
            commonDialog.show()
            editText.postDelayed({ SoftKeyboardUtil.showSoftKeyboard(editText) }, 250)
            return true
        } else if (viewModel.isModified) {//当前内容已被修改，是否保存
            // Encryption and compression in this class set isModified, which leads here. Save
            // calls viewModel.save and then finishes; unsave finishes without saving.
            val builder = CommonDialog.MessageBuilder(this)
            builder.setTitle(getString(R.string.common_save))
            builder.setMessage(getString(R.string.pdf_close_tip))
            builder.addAction(getString(R.string.common_save), ActionType.POSITIVE) {
                viewModel.save()
                finish()
            }
            builder.addAction(getString(R.string.common_unsave), ActionType.NEGATIVE) {
                finish()
            }
            builder.cancelable = true

            val dialog = builder.build()
            dialog.show()
            return true
            //是否有面板显示
        } else if (toolPanel.isShowing) {
            if (toolPanel.isShowing) {
                toolPanel.dismiss()
            }
            return true
        }
        return false
    }

    fun initViews() {


        // Every drawer event is logged; opening the drawer is what creates the catalog.
        viewBinding.drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                Logger.d(TAG, "onDrawerClosed")
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Logger.d(TAG, "onDrawerSlide slideOffset = $slideOffset")
            }

            override fun onDrawerStateChanged(newState: Int) {
                // DrawerLayout#STATE_IDLE, STATE_DRAGGING, STATE_SETTLING
                Logger.d(TAG, "onDrawerStateChanged newState = $newState")
            }

            override fun onDrawerOpened(drawerView: View) {
                Logger.d(TAG, "onDrawerOpened")

                // The catalog fragment is added on the first open, and added again when one is
                // found but not visible, always under catalog_fragment_tag in fl_catalog.
                val fragment = this@PDFActivity.supportFragmentManager.findFragmentByTag("catalog_fragment_tag")

                if (fragment == null || !fragment.isVisible) {
                    val catalogFragment = PdfCatalogFragment()
                    supportFragmentManager.beginTransaction().replace(R.id.fl_catalog, catalogFragment, "catalog_fragment_tag")
                        .commit()
                }
            }
        })


        // An actionId of 0 may come with a key event, for example a hardware Enter. Only ACTION_DOWN
        // or a missing event searches, so the matching ACTION_UP does not search a second time.
        viewBinding.etSearchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == 0) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    search(SearchDirection.Forward)
                    return@setOnEditorActionListener true
                }
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(SearchDirection.Forward)
                return@setOnEditorActionListener true
            }
            false
        }
        // The arrow buttons step through hits; search keeps the last hit page in the view model so
        // each press continues from it.
        viewBinding.tvSearchForward.setOnClickListener {
            search(SearchDirection.Forward)
        }
        viewBinding.tvSearchBack.setOnClickListener {
            search(SearchDirection.Backward)
        }

        // The title is the view model's file name or empty. The more button is reused as a search
        // icon that opens the search bar.
        viewBinding.titleBar.setTitle(viewModel.fileName ?: "")
        viewBinding.titleBar.viewBinding.commonTitleBarTxtTitle.setTextColor(resources.getColor(R.color.common_white))
        viewBinding.titleBar.viewBinding.commonTitleBarImgBack.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.common_icon_white_back)
            // Same path as the hardware back key: finish only when handleBack did not act.
            it.setOnClickListener {
                if (!handleBack()) {
                    finish()
                }
            }
        }
        viewBinding.titleBar.viewBinding.commonTitleBarImgMore.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.common_search_white_icon)
            it.setOnClickListener {
                showSearchBar()
            }
        }
        viewBinding.searchExit.setOnClickListener {
            hideSearchBar()
        }
        viewBinding.rlTool.setOnClickListener {
            showToolPanel()
        }
        viewBinding.rlConvert.setOnClickListener {
            showConvertPanel()
        }
        viewBinding.rlPdfShare.setOnClickListener {
            showShareDialog()
        }
    }

    /**
     * 隐藏搜索框
     */
    fun hideSearchBar() {
        // The text watcher is removed before the input is cleared, so clearing does not run
        // afterTextChanged. The redraw repaints pages without highlights now that isSearching is
        // false, and searchPageIndex returns to -1 so the next search starts at the current page.
        viewModel.isSearching = false
        viewBinding.searchBar.visibility = View.GONE
        viewBinding.etSearchInput.removeTextChangedListener(this)
        viewBinding.etSearchInput.setText("")
        viewBinding.pdfView.redraw()
        viewModel.searchPageIndex = -1

        SoftKeyboardUtil.hideSoftKeyboard(viewBinding.etSearchInput)
    }

    /**
     * 显示搜索框
     */
    fun showSearchBar() {
        // Pairs with hideSearchBar: the watcher added here is removed there. The clear button
        // starts hidden, and afterTextChanged shows it once non-blank text is typed.
        viewModel.isSearching = true
        viewBinding.searchBar.visibility = View.VISIBLE
        viewBinding.etSearchInput.requestFocus()
        viewBinding.etSearchInput.addTextChangedListener(this)
        viewBinding.ivClearSearch.visibility = View.GONE
        viewBinding.ivClearSearch.setOnClickListener {
            viewBinding.etSearchInput.setText("")
        }
        SoftKeyboardUtil.showSoftKeyboard(viewBinding.etSearchInput)
    }

    /**
     * Loads the PDF file at the given path, starting at the given page
     */
    fun loadPdf(path: String, page: Int) {
        // Cleared so onLayerDrawn rebuilds the highlight painter from the document that is open
        // after this load.
        searchHitDrawer = null

        // A tap first closes an open tool panel; only when none is open does it flip full-screen.
        // fullScreen must hold a non-null value when the view is tapped.
        viewBinding.pdfView.setOnClickListener {
            if (toolPanel.isShowing) {
                if (toolPanel.isShowing) {
                    toolPanel.dismiss()
                }
                return@setOnClickListener
            }
            viewModel.fullScreen.value = !viewModel.fullScreen.value!!
        }

        // The password from the view model lets encrypted files open once askPassword has set it.
        // This activity receives the page change, load, scroll, error and draw callbacks, which
        // drive offset tracking and search highlights.
        val configurator = viewBinding.pdfView.fromFile(File(path)).defaultPage(page)
            .password(viewModel.password)
            .onPageChange(this)
            .enableAnnotationRendering(true) // 加载注解
            .onLoad(this)
            .onPageScroll(this) // 滑动监听
            .scrollHandle(DefaultScrollHandle(this)) // 滚动条
            .spacing(10) // 两页之间间隔大小,
            .onPageError(this) // 页面错误监听
            .onDraw(this)
            .pageFitPolicy(FitPolicy.BOTH) // 页面适配方式
            .fitEachPage(true)
        configurator.load()
    }

    /**
     * 打开文档，文档加密时先询问密码，完成后回调openFinish
     */
    fun openDocument(openFinish: () -> Unit) {
        // The loading dialog covers the view model's open step. If a password is needed, the path
        // is added to the encrypted file record and askPassword shows; its confirm button calls
        // openDocument again with the same openFinish, so a wrong password asks again until the
        // file opens or the user closes it. The file goes into the recent list after every open
        // attempt, including each retry.
        showLoading(getString(R.string.common_processing))
        viewModel.openDocument { needPassword ->
            dismissLoading()
            if (needPassword) {
                askPassword(openFinish)
                viewModel.filePath?.let {
                    GCoreWrapper.getInstance().dataManager.encryptFileRecord.add(it)
                }
            } else {
                openFinish()
            }

            GCoreWrapper.getInstance().dataManager.updateRecentFile(viewModel.filePath)
        }
    }

    /**
     * 执行搜索，查询索引页面。
     *
     * @param type 有向前和向后两种搜索类型
     */
    fun search(type: SearchDirection) {
        // Blank or whitespace-only input does nothing. The first search after showing the bar
        // starts at the current page; after a hit, Forward starts one page past it and Backward
        // one page before. With a hit stored at page 4, Forward searches from 5 and Backward from
        // 3. Only a non-negative result is stored and jumped to; otherwise the stepped index stays
        // in searchPageIndex.
        SoftKeyboardUtil.hideSoftKeyboard(viewBinding.etSearchInput)
        val text = viewBinding.etSearchInput.editableText.toString()
        val searchText = text.trim()
        if (TextUtils.isEmpty(searchText)) {
            return
        }

        val pageNum = if (viewModel.searchPageIndex == -1) {
            viewBinding.pdfView.currentPage
        } else {
            if (SearchDirection.Forward == type) {
                viewModel.searchPageIndex++
            } else {
                viewModel.searchPageIndex--
            }
            viewModel.searchPageIndex
        }

        viewModel.searchContainPageIndex(searchText, type, pageNum) { pageIndex ->
            if (pageIndex >= 0) {
                viewModel.searchPageIndex = pageIndex
                viewBinding.pdfView.jumpTo(pageIndex)
            }
        }
    }

    /**
     * Displays the PDF tool panel at the bottom, mainly used for PDF file operating tools such as splitting PDF files
     */
    fun showToolPanel() {
        // Calling while the panel is shown does nothing. The click listener is set on each show
        // and sends taps to onPanelItemClick.
        if (toolPanel.isShowing) {
            return
        }
        toolPanel.setOnItemClickListener { type ->
            onPanelItemClick(type)
        }
        toolPanel.show()
    }

    /**
     * 保存后分享当前PDF
     */
    fun showShareDialog() {
        // The view model saves first and hands back the path, which is then shared.
        viewModel.saveForShare { path ->
            ShareUtil.shareFile(this, path)
        }
    }


    companion object {
        val TAG = PDFActivity::class.java.simpleName

        /**
         * Missing files are refused with a toast. The intent carries the file as a file Uri with
         * ACTION_VIEW, sets app_inner_flag to 1 so onCreate skips its stat report, and passes
         * isTemp as is_temp_file.
         */
        fun openPdf(activity: Activity, filepath: String, isTemp: Boolean) {
            if (!FileUtil.isFileExist(filepath)) {
                ToastUtil.show(R.string.pdf_file_not_exist)
                return
            }

            val intent = Intent(activity, PDFActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.fromFile(File(filepath))
            intent.putExtra("app_inner_flag", 1)
            intent.putExtra("is_temp_file", isTemp)
            activity.startActivity(intent)
        }

        /**
         * Empty input shows a toast. Otherwise the images are converted with two attempts, and a
         * successful result opens as a temporary PDF.
         */
        fun openImages(activity: Activity, imagePaths: List<String>) {
            if (imagePaths.isEmpty()) {
                ToastUtil.show(R.string.pdf_pic_src_empty)
                return
            }

            convertImagesToPdf(activity, imagePaths, true, 2) { success, pdfPath ->
                if (success) {
                    openPdf(activity, pdfPath, true)
                }
            }
        }

        /**
         * count is the number of attempts left. With 2, a failed conversion tries once more with
         * 1, and a second failure leads to the call with 0, which reports false with an empty path
         * and converts nothing. Retries always pass isTemp as true.
         */
        fun convertImagesToPdf(
            activity: Activity, list: List<String>, isTemp: Boolean, count: Int,
            callback: (Boolean, String) -> Unit
        ) {
            if (count <= 0) {
                callback.invoke(false, "")
                return
            }
            val client = PdfClient()
            val loadingDialog = LoadingDialog(activity)
            loadingDialog.showProgress = true
            loadingDialog.show()
            // Any old file at the target path is deleted first. The loading dialog shows the
            // client's progress and is dismissed once the result arrives, before success is
            // reported or a retry starts.
            val targetPath = DirsDefine.createPdfPath(DirsDefine.PDFType.Preview, isTemp)
            FileUtil.deleteFile(targetPath)
            client.setProgressListener { progress -> loadingDialog.setProgress(progress) }
            client.convertImageToPdf(list, targetPath, object : ResultListener<String> {
                override fun onResult(result: PDFResult<String>) {
                loadingDialog.dismiss()
                if (result.isSuccess) {
                    callback.invoke(true, result.data!!)
                } else {
                    convertImagesToPdf(activity, list, true, count - 1, callback)
                }
            } }, activity)
        }
    }

    /**
     * Highlights are drawn only while searching. The drawer is built from the document open at
     * that time and built again after loadPdf loads a file. Any drawing error is swallowed so a
     * failed highlight does not stop page rendering.
     */
    override fun onLayerDrawn(canvas: Canvas?, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
        if (viewModel.isSearching) {
            try {
                if (searchHitDrawer == null) {
                    searchHitDrawer = SearchHitDrawer(viewModel.document!!)
                }
                // The keyword is set on every draw so highlights follow the current search needle
                // in the view model.
                searchHitDrawer?.keyword = viewModel.searchNeedle
                searchHitDrawer?.draw(canvas, pageWidth, pageHeight, displayedPage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Keeps the offset baseline current after a page change.
        currentYOffset = viewBinding.pdfView.currentYOffset
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {
        // A drop in Y offset since the last callback switches to full-screen, but only when not
        // already full-screen and when the app bar's top offset equals its height in size. For
        // example, an offset going from -300 to -340 gives -40, which is below zero. The baseline
        // is updated on every call.
        if (viewBinding.pdfView.currentYOffset - currentYOffset < 0
            && !viewModel.fullScreen.value!!
            && Math.abs(viewBinding.appBar.top) == viewBinding.appBar.height
        ) {
            viewModel.fullScreen.postValue(true)
        }
        currentYOffset = viewBinding.pdfView.currentYOffset
    }

    override fun loadComplete(nbPages: Int) {
        // The baseline starts at the offset of the freshly loaded document.
        currentYOffset = viewBinding.pdfView.currentYOffset
    }

    override fun afterTextChanged(editable: Editable?) {
        // Shows the clear button only while the trimmed input is non-empty; the watcher is
        // registered only while the search bar is shown.
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            viewBinding.ivClearSearch.visibility = View.VISIBLE
        } else {
            viewBinding.ivClearSearch.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * 将PDF转换为图片
     */
    fun convertToPicture() {
        // The loading dialog stays until the view model returns its archive response, which the
        // completion dialog uses to open MultiEditActivity.
        showLoading(getString(R.string.common_processing))
        viewModel.convertToPicture { response ->
            dismissLoading()
            pdf2PicCompleteDialog(response)
        }
    }

    fun showConvertPanel() {
        // Three choices: paged images, one long image, or Word conversion through ToolHelper with
        // the current path.
        val convertItems = arrayListOf(
            BottomListDialog.Item(R.drawable.ic_img_pdf, this.getString(R.string.convert_to_picture)) {
                convertToPicture()
            },
            BottomListDialog.Item(R.drawable.ic_pdf_long, this.getString(R.string.convert_to_long_picture)) {
                toLongPicture()
            },
            BottomListDialog.Item(R.drawable.ic_pdf_2_word, this.getString(R.string.pdf_to_word)) {
                ToolHelper.pdfToWord(this, viewModel.filePath)
            }
        )

        BottomListDialog(this).setConfig(BottomListDialog.Config(getString(R.string.convert_to), convertItems)).show()
    }

    /**
     * 关闭目录抽屉并跳转到指定页
     */
    private fun jumpToPage(page: Int?) {
        // Used by the catalogPage observer: it closes the right-side drawer and then jumps, and a
        // null page goes to page 0.
        viewBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
        val index = page ?: 0
        viewBinding.pdfView.jumpTo(index)
    }

    fun onPanelItemClick(type: PDFToolType) {
        when (type) {
            // Signature and AdjustPage are started for a result with request codes 103 and 101,
            // which onActivityResult uses to reload the returned file.
            PDFToolType.Signature -> PdfInsertSignActivity.startActivityForResult(this, viewModel.filePath!!, 103)
            PDFToolType.Watermark -> {
                // The viewer is finished before the watermark screen is started.
                finish()
                PdfWatermarkActivity.startActivity(this, viewModel.filePath!!)
            }
            PDFToolType.Compress -> {
                // Compress only sets the view model's flags and shows the success toast;
                // isModified makes handleBack offer to save.
                viewModel.needCompress = true
                viewModel.isModified = true
                ToastUtil.show(R.string.common_compress_success)
            }
            // The picked files are merged and the viewer shows the result.
            PDFToolType.Merge -> SelectFileActivity.startActivity(this, ConvertType.PDF_MERGE, viewModel.filePath, OnPanelItemClickCallback(this))
            PDFToolType.Split, PDFToolType.Extract -> PdfExtractActivity.startActivity(this, viewModel.filePath!!)
            PDFToolType.AdjustPage -> PdfAdjustActivity.startActivityForResult(this, viewModel.filePath!!, 101)
            PDFToolType.Encrypt -> showEncryptDialog()
            PDFToolType.Print -> PrintUtil.printFile(this, viewModel.filePath!!)
            PDFToolType.Share -> {
                // 另存一份副本后分享
                val document = viewModel.document?.pdfDocument
                // Nothing happens when no document is loaded. The in-memory document is saved with
                // default PDFOptions to the share directory under the source file's name, and that
                // copy is shared.
                if (document != null) {
                    val srcPdfFilePath = viewModel.filePath!!
                    val sharePath = DirsDefine.shareDir + FileUtil.getFileName(srcPdfFilePath)
                    PdfUtils.save(document, sharePath, PDFOptions())
                    ShareUtil.shareFile(this, sharePath)
                }
            }
            PDFToolType.ToWord -> ToolHelper.pdfToWord(this, viewModel.filePath)
            PDFToolType.ToExcel -> ToolHelper.pdfToExcel(this, viewModel.filePath)
            else -> {}
        }
    }

    /**
     * Confirm stores the typed text as encryptPassword and marks the document modified, so leaving
     * asks to save; cancel does nothing. The dialog cannot be dismissed by back or by an outside
     * touch.
     */
    private fun showEncryptDialog() {
        val contentView = View.inflate(this, R.layout.common_set_password_dialog, null)
        val editText = contentView.findViewById<EditText>(R.id.et_password)!!
        val builder = CommonDialog.ViewBuilder(this)
        builder.setTitle(R.string.pdf_encrypt)
        builder.setContentView(contentView)
        builder.cancelable = false
        builder.cancelOnTouchOutside = false
        builder.addAction(resources.getString(R.string.common_positive), ActionType.POSITIVE) {
            viewModel.encryptPassword = editText.text.toString()
            viewModel.isModified = true
        }
        builder.addAction(resources.getString(R.string.common_cancel), ActionType.NEGATIVE) {
        }
        builder.build().show()
        editText.postDelayed({ SoftKeyboardUtil.showSoftKeyboard(editText) }, 250)
    }

    fun pdf2PicCompleteDialog(response: ArchiveResponse) {
        val builder = CommonDialog.MessageBuilder(this)
        builder.setTitle(R.string.common_tip)
        builder.setMessage(getString(R.string.pdf_2_pic_complete_msg))
        builder.addAction(getString(R.string.common_cancel), ActionType.NEGATIVE) {
        }
        // Cancel just closes the dialog; look opens MultiEditActivity with the archive response.
        builder.addAction(getString(R.string.look), ActionType.POSITIVE) {
            MultiEditActivity.startActivity(this, response)
        }
        builder.build().show()
    }

    fun toLongPicture() {
        LongPicPreviewActivity.startActivity(this, viewModel.filePath!!)
    }

    /**
     * 文档已加密时弹窗输入密码
     */
    private fun askPassword(openFinish: () -> Unit) {
        val contentView = View.inflate(this, R.layout.common_input_password_dialog, null)
        val editText = contentView.findViewById<EditText>(R.id.et_password)!!
        val builder = CommonDialog.ViewBuilder(this)
        builder.setTitle(R.string.pdf_has_encrypt)
        builder.setContentView(contentView)
        // The dialog cannot be cancelled, so the user must enter a password or close the document,
        // which finishes the activity.
        builder.cancelable = false
        builder.cancelOnTouchOutside = false
        builder.addAction(resources.getString(R.string.common_positive), ActionType.POSITIVE) {
            viewModel.password = editText.text.toString()
            openDocument(openFinish)
        }
        builder.addAction(resources.getString(R.string.common_close_document), ActionType.NEGATIVE) {
            finish()
        }
        builder.build().show()
        editText.postDelayed({ SoftKeyboardUtil.showSoftKeyboard(editText) }, 250)
    }

    /**
     * 横屏时按屏幕宽度缩放首页，竖屏时恢复原始大小
     */
    fun adjustZoomForOrientation(configuration: Configuration) {
        try {
            // Runs only after a file has loaded. In landscape the zoom fits the first page's width
            // to the screen: a screen width of 2400 and a page width of 1200 give 2.0. In portrait
            // the zoom returns to 1.0. The change animates over 200 ms, and any exception is
            // ignored.
            if (viewBinding.pdfView.isLoadFileSuc) {
                var zoom = 1.0f
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val width = viewBinding.pdfView.getPageSize(0).width
                    zoom = ScreenUtil.getScreenWidth(this) * 1.0f / width
                }
                viewBinding.pdfView.zoomWithAnimation(zoom, 200)
            }
        } catch (e: Exception) {
        }
    }

}
