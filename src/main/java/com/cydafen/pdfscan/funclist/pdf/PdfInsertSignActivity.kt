/*
 * Shows a PDF's pages in a vertical RecyclerView under a sticker overlay (pdfSticker) where
 * signature bitmaps are placed, recolored and resized, then writes the PDF with those signatures
 * on their pages. The path from the intent is handed to the view model, whose callback builds the
 * page adapter, while the saved-signature list feeds a horizontal strip whose taps add stickers.
 * Scrolling shifts unselected stickers by the scroll delta so they stay over their content, and
 * collectStickersForPage assigns each sticker to a page by its vertical centre, storing
 * page-relative copies in pdfAdapter.pageStickers. Share and complete both collect first, then
 * save from that map; complete also returns or opens the result and closes.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.dialog.BottomListDialog
import com.cydafen.image.core.util.BitmapUtils
import app.log.AppLog as LogUtils
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.PdfInsertSignActivityBinding
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFInsertSignAdapter
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFSignImageAdapter
import com.cydafen.pdfscan.funclist.pdf.signmodify.OnSignModifyListener
import com.cydafen.pdfscan.funclist.pdf.signmodify.PdfSignModify
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.scan.core.Scanner
import com.health666.converter.R
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Started through the Starter companion, which always sets both extras this screen reads.
 */
class PdfInsertSignActivity :
    BaseBindingActivity<PdfInsertSignActivityBinding, PdfInsertSignVM>() {
    /**
     * Only startActivityForResult sets this true; it decides whether complete hands the output
     * path back as the activity result or opens it in PDFActivity.
     */
    private val isJustForResult: Boolean by lazy {
        intent?.getBooleanExtra(
            "extra_just_for_result",
            false
        )!!
    }
    /**
     * Set in initData; when it is null, initViewObservable returns early, so no page adapter
     * exists and share and complete return at their null check.
     */
    private var pdfPath: String? = null
    private val signImageAdapter by lazy {
        PDFSignImageAdapter(this)
    }
    /**
     * The color and size panel; its isShowing state lets the back button and back key close it
     * before the screen.
     */
    private val signModify by lazy {
        PdfSignModify()
    }

    //动画控制
    private var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)

    // 添加签章相关变量
    private var isDirty = false
    /**
     * Shared by both panel callbacks, so a color change keeps the last stroke size and a size
     * change keeps the last color; both start at 0 for each new activity.
     */
    private var signColor = 0
    private var signStrokeSize = 0

    /**
     * Created only when the view model's load callback runs; until then every method that needs it
     * returns or does nothing. Its pageStickers maps a page index to that page's stickers keyed by
     * their overlay bank key.
     */
    private var pdfAdapter: PDFInsertSignAdapter? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.pdf_insert_sign_activity

    override fun getVariableId(): Int = 13

    override fun initData() {
        this.pdfPath = intent.getStringExtra("extra_path")
    }

    override fun initViewObservable() {
        val path = pdfPath ?: return
        binding.pdfEditRoot.layoutManager = LinearLayoutManager(this)

        // The adapter is built inside the callback because it needs the opened document, and its
        // page list is replaced as a whole.
        getViewModel().initData(path) { document, pages ->
            pdfAdapter = PDFInsertSignAdapter(this, document)
            binding.pdfEditRoot.adapter = pdfAdapter
            pdfAdapter?.apply {
                dataList.clear()
                dataList.addAll(pages)
                notifyDataSetChanged()
            }
        }

        getViewModel().signList.observe(this, Observer { images ->
            signImageAdapter.updateData(images)
        })
        // A tapped saved signature is decoded from its file path and added to the overlay, then
        // the panel opens for adjusting it.
        signImageAdapter.onItemClickListener = BaseAdapter.OnItemClickListener { _, position ->
            val path = signImageAdapter.dataList[position].path
            val bitmap = BitmapUtils.decodeFile(path)
            binding.pdfSticker.addSticker(bitmap!!)
            showSignModifyPanel()
        }

        // Only the view model's list is changed here; the strip refreshes through the signList
        // observer above.
        signImageAdapter.onItemDeleteListener = BaseAdapter.OnItemDeleteListener { _, position ->
            getViewModel().removeSign(position) {
                // 这里可以添加删除成功后的提示
            }
        }

        binding.rvSign.apply {
            layoutManager = LinearLayoutManager(
                this@PdfInsertSignActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = signImageAdapter

        }
    }

    override fun initParam() {
        // Mirrors onKeyDown: one press closes an open panel, and only a press with no panel open
        // finishes.
        binding.back.setOnClickListener {
            // as Back: the sign panel closes first, else the screen
            if (!hideSignModifyIfShowing()) finish()
        }

        // Same steps as complete, but the save is asked with true as its last argument, the output
        // is shared, and the screen stays open.
        binding.share.setOnClickListener(object : View.OnClickListener {
            val activity = this@PdfInsertSignActivity
            override fun onClick(v: View) {
                pdfAdapter ?: return
                VipPermission.checkAndShowPermissionDialog(activity, VipPermission.VipKey.PDF_OTHER_TOOL) { _, hasPermission ->
                    if (hasPermission) {
                        // The permission result may arrive after the activity started finishing,
                        // so nothing touches views or saves in that case.
                        if (!activity.isFinishing && !activity.isDestroyed) {

                            // Deselecting also runs collectStickersForPage, so pageStickers holds
                            // the current sticker positions before savePdf reads it.
                            activity.deselectCurrentSticker() // 保存前先取消选中状态

                            // The on-screen width and height of the first visible page are passed
                            // to savePdf as the one reference size for all pages.
                            val v = binding.pdfEditRoot.layoutManager?.findViewByPosition(
                                (binding.pdfEditRoot.layoutManager as LinearLayoutManager)
                                    .findFirstVisibleItemPosition()
                            )!!

                            val pageSize = Size(v.width, v.height)

                            activity.showLoading(activity.getString(R.string.common_processing))

                            activity.getViewModel().savePdf(
                                pdfAdapter!!.pageStickers,
                                pageSize,
                                true
                            ) { outPath ->
                                if (outPath != null) {
                                    GCoreWrapper.instance.shareWrapper.shareFile(activity, outPath, 0)
                                }
                                // Loading is dismissed whether or not an output path came back.
                                activity.dismissLoading()
                            }
                        }
                    }
                }
            }
        })

        binding?.addSignature?.setOnClickListener {
            showSignatureDialog()
        }

        binding.complete.setOnClickListener(object : View.OnClickListener {
            val activity = this@PdfInsertSignActivity
            override fun onClick(v: View) {
                pdfAdapter ?: return
                VipPermission.checkAndShowPermissionDialog(activity, VipPermission.VipKey.PDF_OTHER_TOOL) { _, hasPermission ->
                    if (hasPermission) {
                        if (!activity.isFinishing && !activity.isDestroyed) {

                            // Collects stickers into pageStickers before saving, as in share.
                            activity.deselectCurrentSticker()

                            val v = binding.pdfEditRoot.layoutManager?.findViewByPosition(
                                (binding.pdfEditRoot.layoutManager as LinearLayoutManager)
                                    .findFirstVisibleItemPosition()
                            )!!

                            val pageSize = Size(v.width, v.height)

                            activity.showLoading(activity.getString(R.string.common_processing))

                            activity.getViewModel().savePdf(
                                pdfAdapter!!.pageStickers,
                                pageSize,
                                false
                            ) { outPath ->
                                if (outPath != null) {
                                    // With a result request the path goes back under
                                    // "extra_result"; otherwise the saved file opens in the
                                    // viewer.
                                    if (activity.isJustForResult) {
                                        activity.setResult(Activity.RESULT_OK, Intent().apply {
                                            putExtra("extra_result", outPath)
                                        })
                                    } else {
                                        PDFActivity.openPdf(activity, outPath, false)
                                    }
                                }
                                activity.dismissLoading()
                                // The screen closes after every save, including one that produced
                                // no path.
                                activity.finish()
                            }

                        }
                    }
                }
            }
        })

        // Keeps the page indicator and the overlay's stickers in step with the scrolled pages.
        binding.pdfEditRoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.pdfEditRoot.layoutManager as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                var maxVisibleHeight = 0
                // The indicator shows the page with the tallest visible part. Example: first
                // visible page 3 shows 600 px and page 4 shows 900 px of a 10-page file; the text
                // becomes "3/10", then "4/10".
                for (i in firstVisible..lastVisible) {
                    layoutManager.getChildAt(i - firstVisible)?.let {
                        it.getLocationOnScreen(IntArray(2))
                        val rect = Rect()
                        it.getLocalVisibleRect(rect)
                        val visibleHeight = rect.bottom - rect.top
                        if (visibleHeight > maxVisibleHeight) {
                            getViewModel().signatureName.set("${i + 1}/${pdfAdapter?.itemCount}")
                            maxVisibleHeight = visibleHeight
                        }
                    }
                }

                //同步移动所有页面签章
                binding.pdfSticker.bank.values.forEach {
                    //选中的签章不随页面移动
                    if (binding.pdfSticker.currentItem == null || binding.pdfSticker.currentItem != it) {
                        // Moving by -dy keeps a sticker over the same page content; the selected
                        // sticker is skipped so it stays under the finger and can be carried to
                        // another page.
                        it.move(0f, -dy.toFloat())
                    }
                }
                binding.pdfSticker.invalidate()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops the indicator fades after 1000 ms; any new scroll shows it
                // again and cancels that pending fade.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止，隐藏指示器
                    binding.pageIndex.postDelayed(hidePageIndexTask, 1000)
                } else {
                    // 滚动开始，取消可能存在的隐藏任务
                    binding.pageIndex.visibility = View.VISIBLE
                    binding.pageIndex.removeCallbacks(hidePageIndexTask)
                }
            }
        })

        // Touching a sticker's boundary ends its selection, which also files the stickers under
        // their pages.
        binding.pdfSticker.setStickerBoundaryTouchedListener {
            deselectCurrentSticker()
        }
        binding.pdfSticker.setStickerItemClickListener {
            showSignModifyPanel()
        }

    }


    /**
     * 页面指示器淡出动画
     */
    private val fadeOutAnimation by lazy {
        // The listener makes the indicator visible while fading and leaves it invisible
        // afterwards, so it stays hidden until the next scroll.
        AnimationUtils.loadAnimation(this, R.anim.fade_out).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.pageIndex.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.pageIndex.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
    /**
     * Guarded because it runs from a delayed post; onDestroy also removes it from the queue.
     */
    private val hidePageIndexTask = Runnable {
        if (!isFinishing && !isDestroyed) {
            binding.pageIndex.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Returns true only when it closed the panel, letting callers skip finishing. The sticker
     * selection is cleared along with it.
     */
    fun hideSignModifyIfShowing(): Boolean {
        return if (signModify.isShowing) {
            binding.pdfSticker.clearCurrentItem()
            signModify.hide()
            true
        } else false
    }

    /**
     * Both callbacks rebuild the current sticker's bitmap from its originalBitmap each time, so
     * repeated color or size changes never stack on an already processed image.
     */
    fun showSignModifyPanel() {
        signModify.show(this, binding.flPdfSignPannel, object : OnSignModifyListener {
            override fun onColorChanged(color: Int) {
                val currentItem = binding.pdfSticker.currentItem
                if (currentItem != null) {
                    val originalBitmap = currentItem.originalBitmap
                    if (originalBitmap != null) {
                        signColor = color
                        binding.pdfSticker.currentItem?.bitmap = Scanner.createPDFSignImage(
                            originalBitmap,
                            signColor,
                            signStrokeSize
                        )
                        binding.pdfSticker.invalidate()
                    }
                }
            }

            override fun onSizeChanged(scale: Float) {
                val currentItem = binding.pdfSticker.currentItem
                if (currentItem != null) {
                    val originalBitmap = currentItem.originalBitmap
                    if (originalBitmap != null) {
                        // Scale maps to a stroke value around 0.5: scale 0.25 gives (0.25)*12 = 3,
                        // scale 0.5 gives 0, scale 0.6 gives -1.2 truncated to -1, scale 0.75
                        // gives -3.
                        signStrokeSize = ((0.5 - scale) * 12).toInt()
                        LogUtils.debug("PdfInsertSignActivity", "scale = $scale SignStrokeSize = $signStrokeSize")

                        binding.pdfSticker.currentItem?.bitmap = Scanner.createPDFSignImage(
                            originalBitmap,
                            signColor,
                            signStrokeSize
                        )
                        binding.pdfSticker.invalidate()
                    }
                }
            }
        })
    }

    /**
     * Passes -1 as the excluded bank key, then unselects and redraws the current sticker if there
     * is one.
     */
    fun deselectCurrentSticker() {
        // 保存 StickerView 中的签章到 pdfAdapter.pageStickers
        collectStickersForPage(-1)
        binding.pdfSticker.currentItem?.let {
            it.selected = false
            binding.pdfSticker.invalidate()
        }
    }

    /**
     * Splits the overlay into stacked bands, one per visible page, each as tall as that page's
     * visible part plus its top margin. A sticker whose dstRect centre falls in a band's half-open
     * range (startY, endY] is copied into that page's map. Stickers under bank key i are left out.
     */
    fun collectStickersForPage(i: Int = -1) {
        pdfAdapter ?: return

        val layoutManager = binding.pdfEditRoot.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        var startY = 0
        for (pageIndex in firstVisible..lastVisible) {
            // A missing child is skipped without advancing startY, so the next page's band starts
            // where this one would have.
            val v = layoutManager.getChildAt(pageIndex - firstVisible) ?: continue
            val pageMap = LinkedHashMap<Int, StickerItem>()

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            val rect = Rect(0, 0, 0, 0)

            v.getLocalVisibleRect(rect)

            // Example: a first page showing 0..400 with a 10 px top margin gives the band (0,
            // 410]; a second page showing 500 px with no margin gives (410, 910].
            var endY = startY + (rect?.bottom ?: 0) - (rect?.top ?: 0)

            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
            endY += lp?.topMargin ?: 0

            // The last page's band stretches to the overlay's bottom, so a sticker placed below
            // the last page still belongs to it.
            if (pageIndex == pdfAdapter!!.itemCount - 1) {
                if (endY < binding.pdfSticker.height) {
                    endY = binding.pdfSticker.height
                }
            }

            binding.pdfSticker.bank.keys.filter {
                it != i
            }.forEach { index ->
                binding.pdfSticker.bank[index]?.let {
                    if (it.dstRect.centerY() > startY && it.dstRect.centerY() <= endY) {
                        // A copy is stored so the overlay keeps its own item in screen
                        // coordinates. Shifting by the page view's top makes it page-relative: a
                        // page with top 410 moves the copy 410 px up.
                        val newSticker = it.clone()
                        //要移动 move(0, -y)
                        newSticker.move(0f, -v.top.toFloat())

                        pageMap[index] = newSticker
                    }
                }
            }

            // A page with no sticker in its band keeps whatever map pageStickers already held for
            // it. A page's entry is replaced only when at least one sticker falls in its band, and
            // those stickers leave the other pages they were collected for before.
            if (pageMap.size > 0) {
                pdfAdapter!!.pageStickers.forEach { (page, stickers) -> if (page != pageIndex) stickers.keys.removeAll(pageMap.keys) }
                pdfAdapter!!.pageStickers[pageIndex] = pageMap
                // Rebinds all pages after the sticker map changes.
                pdfAdapter!!.notifyDataSetChanged()
            }

            // The next page's band starts where this one ended.
            startY = endY
        }
    }


    /**
     * Stops the animations and the pending indicator task, then cancels and releases the page
     * renderer. A failure there is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        fadeOutAnimation.cancel()
        binding.pageIndex.removeCallbacks(hidePageIndexTask)

        try {
            pdfAdapter?.let {
                it.renderer?.cancel(true)
                it.renderer?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only when it closed the panel.
        return if (KeyEvent.KEYCODE_BACK == keyCode && hideSignModifyIfShowing()) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Cancels and clears earlier update listeners before restarting, so repeated calls never add
     * up listeners on the shared 1000 ms animator; it repeats without end until cancelled.
     */
    fun startPulseAnimation(i: Int) {
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
            repeatCount = Animation.INFINITE
            addUpdateListener {
            }
            start()
        }
    }

    /**
     * New signatures from the dialog are shown on the overlay with the panel open, and saved
     * through the view model with no completion step.
     */
    fun addStickerFromBitmap(bitmap: Bitmap) {
        binding.pdfSticker.addSticker(bitmap)
        showSignModifyPanel()

        getViewModel().addSign(bitmap) {}
    }

    /**
     * Offers album and camera as sources; both paths end in addStickerFromBitmap with the bitmap
     * the signature screen returns.
     */
    private fun showSignatureDialog() {
        // 弹出对话框让用户选择图片来源
        val items =
            listOf<BottomListDialog.Item>(
                BottomListDialog.Item(
                    R.drawable.ic_menu_gallery,
                    getString(R.string.pdf_input_signature_from_album)
                ) {
                    PdfSignatureActivity.openAlbumGetSignature(this@PdfInsertSignActivity) {
                        addStickerFromBitmap(it)
                    }
                },
                BottomListDialog.Item(
                    R.drawable.pdf_add_signature_from_camera,
                    getString(R.string.pdf_input_signature_from_camera)
                ) {
                    // Uses the path of the first captured picture as the input to the signature
                    // screen.
                    CameraActivity.start(
                        this@PdfInsertSignActivity,
                        Mode.PictureMode.ADD_SIGN
                    ) { list ->
                        PdfSignatureActivity.startSignatureWithPath(
                            this@PdfInsertSignActivity,
                            list[0].path
                        ) { bitmap ->
                            addStickerFromBitmap(bitmap)
                        }
                    }
                }
            )
        BottomListDialog(this).create(
            BottomListDialog.Config(
                getString(R.string.common_signature),
                ArrayList(items)
            )
        ).show()
    }

    /**
     * The two starters differ only in the just-for-result flag and in whether a request code is
     * used for the launch.
     */
    companion object Starter {
        fun startActivity(activity: Context, pdfPath: String) {
            Intent(activity, PdfInsertSignActivity::class.java).run {
                putExtra("extra_path", pdfPath)
                putExtra("extra_just_for_result", false)
                activity.startActivity(this)
            }
        }

        fun startActivityForResult(context: Activity, pdfPath: String, requestCode: Int) {
            Intent(context, PdfInsertSignActivity::class.java).apply {
                putExtra("extra_path", pdfPath)
                putExtra("extra_just_for_result", true)
                context.startActivityForResult(this, requestCode)
            }
        }
    }

}
