/*
 * Builds the PDF and image tool tab and routes each tool tap to the screen or job that handles it.
 * onCreateView creates only the outer container. The first onResume then inflates the tool list
 * into it and fills a TabToolAdapter with section headers and grids built by createGridAdapter. A
 * tap in a grid is matched against its ToolType. Image tools first collect pictures through
 * pickImages, some tools open an activity directly, and all remaining types go through
 * SelectFileActivity into handleToolClick with the chosen paths. The fields bindingContent and
 * loadingDialog are shared state: the first guards the one-time setup, and the second is shown by
 * showLoadingDialog and dismissed in the compress and merge callbacks.
 */
package com.cydafen.pdfscan.funclist.tabpdftool

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.ui.dialog.LoadingDialog
import com.cydafen.img.picker.ImagePicker2
import com.cydafen.img.picker.model.AlbumImage
import com.cydafen.mlkit.translate.TranslateActivity
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabToolFragmentBinding
import com.cydafen.pdfscan.funclist.common.PrintUtil
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.fileshare.ImgAddWatermarkActivity
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.imagesplit.ImageSplitActivity
import com.cydafen.pdfscan.funclist.pdf.LongPicPreviewActivity
import com.cydafen.pdfscan.funclist.pdf.PdfAdjustActivity
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity
import com.cydafen.pdfscan.funclist.pdf.PdfExtractActivity
import com.cydafen.pdfscan.funclist.pdf.PdfInsertSignActivity
import com.cydafen.pdfscan.funclist.pdf.PdfSlimActivity
import com.cydafen.pdfscan.funclist.pdf.PdfWatermarkActivity
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.tabpdftool.adapter.TabToolAdapter
import com.cydafen.pdfscan.funclist.tabpdftool.adapter.ToolGridAdapter
import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType
import com.cydafen.pdfscan.funclist.tabpdftool.vm.HomeToolViewModel
import com.cydafen.pdfscan.funclist.tabscan.ScanActivity
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.cydafen.mlkit.excelocr.ExcelOcrScanActivity
import com.cydafen.mlkit.ocr.OcrScanActivity
import app.util.PicPrinter
import g.a.a.a.p.pdf.PDFOptions
import g.a.a.a.p.pdf.PDFResult
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.stats.EventReporter as Analytics
import app.stats.EventReporter as ToolAnalytics
import app.tab.tool.item.GridToolItem
import app.tab.tool.item.TextToolItem
import app.tab.tool.item.ToolItem
import app.tab.tool.item.convertMap
import app.core.common.ToastUtil
import app.util2.AnimationUtils2
import com.cydafen.pdfscan.common.CustomerServiceUtil
import app.log.AppLog
import g.j.c.f
import java.io.File
import java.util.ArrayList
import unnamed.ToolFragmentClickListener

class ToolFragment : BaseFragment() {

    /**
     * Inner tool-list binding. It stays null until the first onResume builds it, and that null
     * check is what keeps the list, listeners and animation from being set up twice.
     */
    private var bindingContent: TabToolFragmentBinding? = null
    /**
     * Outer container binding. It is created on the first onCreateView and then reused, so later
     * view creations return the same root with the tool list still attached.
     */
    private var bindingRoot: FragmentContentViewBinding? = null

    /**
     * Created in the first onResume. It must not be touched before then, or the lateinit access
     * throws.
     */
    private lateinit var tabToolAdapter: TabToolAdapter
    private lateinit var viewModel: HomeToolViewModel
    /**
     * Holds the most recent dialog from showLoadingDialog, so the async compress and merge
     * callbacks can dismiss it when their work finishes.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun initData() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 只创建外层视图，工具内容在 onResume 中添加。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once. A second onCreateView hands back the existing root instead of a
        // fresh one.
        if (null == bindingRoot) {
            bindingRoot = FragmentContentViewBinding.inflate(inflater)
        }

        // The non-null assertion holds because the branch above has just set bindingRoot if it was
        // missing.
        return bindingRoot!!.root
    }

    /**
     * The animation is stopped only when bindingContent exists, because onResume starts it only
     * after building that content.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != bindingContent) {
            AnimationUtils2.stop(bindingContent!!.vipEntrance)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Setup runs on the first resume only. Later resumes leave the built list, listeners and
        // running animation as they are.
        if (null == bindingContent) {

            // Inflated without a parent so that the root can be added to the container by hand a
            // few lines below.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_tool_fragment, null, false)
            bindingContent = TabToolFragmentBinding.bind(view)
            // Depends on onCreateView having already set bindingRoot. The placeholder tip is
            // hidden once real content replaces it.
            bindingRoot!!.loadingTip.visibility = View.GONE
            bindingRoot!!.contentContainer.addView(bindingContent!!.root)
            // The view model is scoped to this fragment. The tool lists below are read from its
            // companion object, not from this instance.
            viewModel = ViewModelProvider(this).get(HomeToolViewModel::class.java)

            tabToolAdapter = TabToolAdapter(requireContext())
            // Headers and grids alternate, so each TextToolItem labels the grid after it. The
            // first two headers also pass the convert-record string as their second value, while
            // the later headers pass null.
            val pdfTools = listOf(
                GridToolItem(createGridAdapter(HomeToolViewModel.Companion.basicTools)),
                TextToolItem(
                    getString(R.string.common_pdf_2_other),
                    getString(R.string.doc_convert_record)
                ),
                GridToolItem(createGridAdapter(HomeToolViewModel.Companion.pdfConvertTools)),
                TextToolItem(
                    getString(R.string.common_other_2_pdf),
                    getString(R.string.doc_convert_record)
                ),
                GridToolItem(createGridAdapter(HomeToolViewModel.Companion.toPdfTools)),
                TextToolItem(getString(R.string.common_pdf_edit), null),
                GridToolItem(createGridAdapter(HomeToolViewModel.Companion.pdfEditTools)),
                TextToolItem(getString(R.string.print_and_share), null),
                GridToolItem(createGridAdapter(HomeToolViewModel.Companion.printTools))
            )

            // The image section is appended after the PDF sections, so it is always the last
            // header and grid in the list.
            val tools = pdfTools.toMutableList().apply {
                add(TextToolItem(getString(R.string.common_pic), null))
                add(GridToolItem(createGridAdapter(HomeToolViewModel.Companion.imageTools)))
            }

            // Clears and then refills the adapter items, and notifyDataSetChanged redraws the
            // whole list in one pass.
            tabToolAdapter.items.clear()
            tabToolAdapter.items.addAll(tools)
            tabToolAdapter.notifyDataSetChanged()

            bindingContent!!.rvPdfTool.layoutManager = LinearLayoutManager(requireContext())
            bindingContent!!.rvPdfTool.adapter = tabToolAdapter

            bindingContent!!.convertRecord.setOnClickListener {
                openConvertRecord()
            }

            // Listener id 1 is bound to this fragment. Id 0 is handled by the companion hook
            // below.
            bindingContent!!.vipEntrance.setOnClickListener(ToolFragmentClickListener(1, this))

            // Started once here, and stopped in onDestroy.
            AnimationUtils2.start(bindingContent!!.vipEntrance)
        }


    }

    /**
     * Called from the header button, the ConvertRecord grid tile and the companion hook.
     */
    private fun openConvertRecord() {
        RecordActivity.startActivity(requireActivity())
    }

    private fun openPcAccess() {
        f.startFtpActivity(requireActivity())
    }

    /**
     * Opens the camera with the certificate-scan category and marks the home tab as the place the
     * request came from.
     */
    private fun openCertificateScan() {
        CameraActivity.startActivity(requireActivity(), Mode.PictureMode.CATEGORY_CERTIFICATE_SCAN, Mode.PictureFrom.HOME_TAB)
    }

    private fun handleCommonOcr() {
        // Allows up to 50 images. Only their paths are handed on to the OCR screen.
        pickImages(50) { albums ->
            val imgList = ArrayList<String>()
            for(m in albums) {
                imgList.add(m.path)
            }

            // The callback can arrive after the fragment has detached. The null context check
            // skips the launch in that case, which keeps requireActivity from throwing.
            context?.let {
                OcrScanActivity.startActivity(requireActivity(), imgList, false)

            }
        }
    }

    private fun handleCommonExcelOcr() {
        // Allows at most 3 images for table OCR, which is fewer than the 50 allowed for plain OCR.
        pickImages(3) { albumImages ->
            val imgList = ArrayList<String>()
            for(m in albumImages) {
                imgList.add(m.path)
            }

            context?.let {
                ExcelOcrScanActivity.startActivity(requireActivity(), imgList)

            }
        }
    }

    private fun openTranslate() {
        TranslateActivity.startActivity(requireActivity())
    }

    /**
     * Wraps each selected path in a PictureBean and sends the list under the "arguments_data" key.
     * The cast to ArrayList works because mutableListOf creates an ArrayList on the JVM.
     */
    private fun startWatermarkActivity(list: ArrayList<AlbumImage>) {
        val pictures = mutableListOf<PictureBean>()
        for (imagePicker in list) {
            val pic = PictureBean()
            val path = imagePicker.path
            pic.path = path
            pictures.add(pic)
        }
        val intent = Intent(requireActivity(), ImgAddWatermarkActivity::class.java)
        intent.putExtra("arguments_data", pictures as ArrayList<PictureBean>)
        requireActivity().startActivity(intent)
    }

    private fun handleImgWaterMark() {
        // Int.MAX_VALUE puts no practical cap on how many images can be watermarked in one go.
        pickImages(Int.MAX_VALUE) { albums ->
            startWatermarkActivity(albums)
        }
    }

    private fun handlePrintPic() {
        // A single-image pick, and only the first entry's path is printed.
        pickImages(1) { albums ->
            var path: String = albums[0].path
            PicPrinter.printPic(requireActivity(), path)
        }
    }

    private fun handleValroTor() {
        // Returns without launching when the host activity is gone, when nothing was selected, or
        // when the host is not a BaseActivity.
        pickImages(1) { albums ->
            if(activity == null || albums.isEmpty() || requireActivity() !is BaseActivity) {
                return@pickImages
            }
            ImageSplitActivity.startActivity(requireActivity(), albums[0].path)
        }
    }

    private fun handleImg2LongPic() {
        // Up to 20 images are passed to ToolHelper.processImages. A long-image preview opens only
        // when it reports a non-empty output path; an empty path ends the flow with no preview.
        pickImages(20) { imgList ->
            if(activity == null) {
                return@pickImages
            }

            // processImages needs a BaseActivity. With any other host the selection is silently
            // dropped.
            if(requireActivity() is BaseActivity) {
                ToolHelper.processImages(requireActivity() as BaseActivity, imgList, true) { path ->
                    if(path.isEmpty()) return@processImages

                    LongPicPreviewActivity.startActivity(
                        requireActivity(),
                        path
                    )
                }
            }
        }
    }

    /**
     * Builds one grid for a section and attaches a click handler to it. Each tap is looked up by
     * position in this adapter's own items, so every grid dispatches only its own tools.
     */
    fun createGridAdapter(gridTools: List<ToolItem>): ToolGridAdapter {
        val adapter = ToolGridAdapter(requireContext())

        adapter.items.clear()
        adapter.items.addAll(gridTools)
        adapter.notifyDataSetChanged()

        adapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val itemData = adapter.items[position]

                // Types are checked in order. Only the types named here get special handling; any
                // other type falls through to the file-selection branch at the end.
                if(ToolType.Img2SplicePic == itemData.type) {
                    // 拼接图片
                    ToolHelper.handleSplicePic(requireActivity())
                } else if (ToolType.ImageToPDF == itemData.type) {
                    // 图片转pdf
                    if(requireActivity() is BaseActivity) {
                        // The cast is only reached after the is-check on the line above, so a host
                        // that is not a BaseActivity skips image-to-PDF entirely.
                        ToolHelper.handleImage2Pdf(requireActivity() as BaseActivity)
                    }
                } else if (ToolType.ImgWaterMark == itemData.type) {
                    // 图片加水印
                    handleImgWaterMark()
                } else if (ToolType.PrintPic == itemData.type) {
                    // 打印图片
                    handlePrintPic()
                } else if (ToolType.AccessFromPC == itemData.type) {
                    // 电脑访问
                    openPcAccess()
                } else if (ToolType.ConvertRecord == itemData.type) {
                    // 转换记录
                    openConvertRecord()
                } else if (ToolType.Img2LongPic == itemData.type) {
                    // 拼长图
                    handleImg2LongPic()
                } else if (ToolType.ImageSplit == itemData.type) {
                    // 拆分图
                    handleValroTor()
                } else if (ToolType.ImageEdit == itemData.type) {
                    // 编辑 图片
                    ToolHelper.handleImageEdit(requireActivity())
                } else if (ToolType.ImageSignedOrSealed == itemData.type) {
                    // 图片盖章签名
                    ToolHelper.handleImageSignedOrSealed(requireActivity())
                } else if (ToolType.ExtractSignature == itemData.type) {
                    // 提取签名处理接口
                    ToolHelper.handleExtractSignature(requireActivity() as BaseActivity)
                } else if (ToolType.FileScan == itemData.type) {
                    // 扫一扫
                    ScanActivity.startActivity(requireActivity())
                } else if (ToolType.CertificateScan == itemData.type) {
                    // 证件扫描
                    openCertificateScan()
                } else if (ToolType.COMMON_OCR == itemData.type) {
                    handleCommonOcr()
                } else if (ToolType.COMMON_TRANSLATE == itemData.type) {
                    openTranslate()
                } else if (ToolType.COMMON_EXCEL_OCR == itemData.type) {
                    handleCommonExcelOcr()
                } else if (ToolType.MORE_TOOL == itemData.type) {
                    // 更多工具
                    CustomerServiceUtil.feedbackOnline(requireContext())
                    Analytics.onEvent("点击工具反馈", "")
                    ToastUtil.showToast(R.string.feedback_tool_tip)
                } else {

                    // 应该所有pdf工具都涉及到选择文件过程
                    SelectFileActivity.startActivity(
                        requireActivity(),
                        convertMap[itemData.type] ?: ConvertType.PDF_2_PIC
                    ) { filePath ->
                        handleToolClick(itemData.type, filePath)
                    }
                }

                // Runs after every branch, including the file-selection one. The click is
                // therefore logged when tapped, before any file is chosen.
                ToolAnalytics.logToolClick(itemData.type)
            }
        }

        return adapter
    }

    /**
     * Receives the paths returned by the file picker. Merge and Encrypt get the whole list; every
     * other branch uses only the first path. Types not listed here do nothing.
     */
    private fun handleToolClick(type: ToolType, filePath: List<String>) {
        when (type) {
            ToolType.Signature -> {
                PdfInsertSignActivity.startActivity(requireActivity(), filePath[0])
            }
            ToolType.Watermark -> {
                PdfWatermarkActivity.startActivity(
                    requireActivity(),
                    filePath[0]
                )
                // 添加水印
            }
            ToolType.PDF2PIC -> {
                // PDF转图片
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.pdf2Pic(requireActivity(), path)
                }
            }
            ToolType.ToLongImage -> {
                // 图片拼长图
                LongPicPreviewActivity.startActivity(
                    requireActivity(),
                    filePath[0]
                )
            }
            ToolType.Compress -> {
                // The dialog is shown before the background work starts, and the result callback
                // below dismisses it.
                showLoadingDialog()

                // PDF瘦身
                runAsync({
                    // Starts out as the source path. It is replaced by a new compressed-file path
                    // only when the document opens.
                    var pdfPath: String = filePath[0]

                    // If the document cannot be opened, the source path is returned unchanged.
                    // Both sizes below then match, the toast reports 0.00M, and the slim screen
                    // opens directly.
                    val document = PdfUtils.openDocument(pdfPath)
                    if (document != null) {
                        // The output goes to a fresh Compress path, so the source file is not
                        // overwritten.
                        pdfPath = DirsDefine.createPdfPath(DirsDefine.PDFType.Compress, true)
                        PdfUtils.save(document, pdfPath, PDFOptions(compress = true))
                    }
                    pdfPath
                }, {
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                    }

                    // Converts bytes to MiB. For example, 3,145,728 bytes divided by 1,048,576
                    // gives 3.0.
                    var originalSize = File(filePath[0]).length().toFloat() / (1024 * 1024)
                    var newSize = File(it).length().toFloat() / (1024 * 1024)

                    var differ = originalSize - newSize
                    ToastUtil.showToast("${getString(R.string.pdf_compress)}${getString(R.string.common_suc)}${String.format("%.2f", differ)}M")

                    // Saving at least 0.2 MiB requires the VIP check before the result screen
                    // opens. For example, 5.0 to 4.7 gives 0.3, so the check runs; 5.0 to 4.9
                    // gives 0.1, so the screen opens directly.
                    if (differ >= 0.2) {
                        VipPermission.checkAndShowPermissionDialog(requireActivity(), VipPermission.VipKey.PDF_OTHER_TOOL) { _, hasPer ->
                            if (hasPer && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                PdfSlimActivity.startActivity(requireContext(), it, originalSize, newSize)
                            }
                        }
                    } else {
                        PdfSlimActivity.startActivity(requireContext(), it, originalSize, newSize)
                    }
                })
            }
            ToolType.Merge -> {
                // PDF合并
                VipPermission.checkAndShowPermissionDialog(requireActivity(), VipPermission.VipKey.PDF_OTHER_TOOL) { _, hasPer ->
                    if (hasPer && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        showLoadingDialog()

                        // Merges every selected path, not only the first one.
                        PdfClient().pdfMerge(filePath, object: ResultListener<String> {
                            override fun onResult(result: PDFResult<String>) {
                                if (loadingDialog?.isShowing == true) {
                                    loadingDialog?.dismiss()
                                }
                                AppLog.logger.log(
                                    "ToolFragment",
                                    "pdfMerge result path = ${result.data}"
                                )

                                // A null merge result is passed on as an empty path.
                                PdfConvertResultActivity.startActivity(requireContext(), result.data ?: "")
                            }
                        })
                    }
                }
            }
            // Split and extract both open the same extract screen.
            ToolType.SPLIT, ToolType.Extract -> {
                // PDF拆分
                PdfExtractActivity.startActivity(requireActivity(), filePath[0])
            }
            ToolType.AdjustPage -> {
                // PDF页面调整
                PdfAdjustActivity.startActivity(requireActivity(), filePath[0])
            }
            ToolType.Encrypt -> {
                // PDF加密
                ToolHelper.showEncryptDialog(requireContext(), filePath)
            }
            ToolType.PrintPDF -> {
                filePath[0].let {
                    PrintUtil.printFile(requireActivity(), it)
                }
            }
            ToolType.PDF2Word -> {
                // pdf 转 word
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.pdfToWord(requireActivity(), path)
                }
            }
            ToolType.PDF2TXT -> {
                // pdf 转 Txt
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertFromPdf(requireActivity(), path, VipPermission.VipKey.PDF_2_TXT, ConvertType.PDF_2_TXT)
                }
            }
            ToolType.PDF2Html -> {
                // pdf 转 html
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertFromPdf(requireActivity(), path, VipPermission.VipKey.PDF_2_HTML, ConvertType.PDF_2_HTML)
                }
            }
            ToolType.PDF2PPT -> {
                // pdf 转 PPT
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertFromPdf(requireActivity(), path, VipPermission.VipKey.PDF_2_PPT, ConvertType.PDF_2_PPT)
                }
            }
            ToolType.PDF2Excel -> {
                // pdf 转 Excel
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertFromPdf(requireActivity(), path, VipPermission.VipKey.PDF_2_EXCEL, ConvertType.PDF_2_EXCEL)
                }
            }
            ToolType.PDF2Epub -> {
                // pdf 转 epub
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertFromPdf(requireActivity(), path, VipPermission.VipKey.PDF_2_EPUB, ConvertType.PDF_2_EPUB)
                }
            }
            ToolType.Word2PDF -> {
                // word 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.WORD_2_PDF, ConvertType.WORD_2_PDF)
                }
            }
            ToolType.Txt2PDF -> {
                // TXT 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.txtToPdf(requireActivity(), path)
                }
            }
            ToolType.Ppt2PDF -> {
                // PPT 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.PPT_2_PDF, ConvertType.PPT_2_PDF)
                }
            }
            ToolType.Excel2PDF -> {
                // excel 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.EXCEL_2_PDF, ConvertType.EXCEL_2_PDF)
                }
            }
            ToolType.Html2PDF -> {
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.HTML_2_PDF, ConvertType.HTML_2_PDF)
                }
            }
            ToolType.CAD2PDF -> {
                // cad 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.CAD_2_PDF, ConvertType.CAD_2_PDF)
                }
            }
            ToolType.Epub2PDF -> {
                // epub 转 pdf
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.convertToPdf(requireActivity(), path, VipPermission.VipKey.EPUB_2_PDF, ConvertType.EPUB_2_PDF)
                }
            }
            // Does the same PDF-to-picture conversion as the PDF2PIC branch.
            ToolType.ToMultiImage -> {
                runWithFirstPath(filePath) { path ->
                    DocConvertUtil.pdf2Pic(requireActivity(), path)
                }
            }
            // Assumes the host is a BaseActivity; this cast is not preceded by a type check.
            ToolType.PDFEdit -> {
                (requireActivity() as BaseActivity).let {
                    ToolHelper.editFile(it, filePath[0])
                }
            }
            ToolType.PDFView -> {
                (requireActivity() as BaseActivity).let {
                    ToolHelper.viewFile(it, filePath[0])
                }
            }
            else -> {}
        }
    }

    /**
     * Calls the callback with the first path only. An empty list or an empty first path makes it
     * return without calling the callback.
     */
    private fun runWithFirstPath(filePath: List<String>, callback: (String) -> Unit) {
        if(filePath.isNullOrEmpty()) {
            return
        }

        val path =  filePath[0]
        if(path.isNullOrEmpty()) {
            return
        }

        callback.invoke(path)
    }

    /**
     * Creates a new dialog on every call and replaces the stored reference. It cannot be cancelled
     * by default.
     */
    fun showLoadingDialog(cancelable: Boolean = false) {
        val dialog = LoadingDialog(requireContext())
        dialog.canCancel = cancelable
        loadingDialog = dialog
        dialog.show()
    }

    /**
     * Image selection with the camera and GIFs disabled and multi-select turned on. The limit sets
     * how many images may be picked, and the callback receives the chosen AlbumImage list.
     */
    fun pickImages(limit: Int, callback: (ArrayList<AlbumImage>) -> Unit) {
        val imagePicker = ImagePicker2.build(requireActivity(), callback)
        val config = imagePicker.config
        config.showCamera = false
        config.showGif = false
        config.multiSelect = true
        imagePicker.setMode(1, limit)
        imagePicker.start()
    }

    /**
     * Gives the click listener a static way to call the private openConvertRecord on a given
     * fragment.
     */
    companion object {
        /** ToolFragmentClickListener's id 0. */
        @JvmStatic
        fun openConvertRecord(fragment: ToolFragment) = fragment.openConvertRecord()
    }
}
