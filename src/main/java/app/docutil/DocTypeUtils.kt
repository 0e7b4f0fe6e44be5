/*
 * Maps document suffixes to icons, conversion targets and accepted sources, and lists the files in
 * a directory. Raw suffix strings become DocSuffix values through stringToSuffix, and later checks
 * (document test, icon lookup, source check) work on those enum values. Lookups that find nothing
 * fall back to DocSuffix.NONE, 0 or false. Every member is stateless apart from the fixed maps
 * built when the object loads.
 */
package app.docutil

import app.agreement.FileSizeFormatter
import app.util2.AppUtil
import app.util2.TimeUtils
import app.util2.file.FileCleaner
import com.health666.converter.R
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File
import java.util.Locale

object DocTypeUtils {

    /**
     * Icon per suffix. JPG, JPEG, PNG and NONE have no entry, so getIconRes returns 0 for them.
     */
    @JvmField
    val suffixToIcon = mapOf(
        DocSuffix.DOC to R.drawable.common_doc_type_word,
        DocSuffix.DOCX to R.drawable.common_doc_type_word,
        DocSuffix.PPT to R.drawable.common_doc_type_ppt,
        DocSuffix.PPTX to R.drawable.common_doc_type_ppt,
        DocSuffix.XLS to R.drawable.common_doc_type_excel,
        DocSuffix.XLSX to R.drawable.common_doc_type_excel,
        DocSuffix.PDF to R.drawable.common_doc_type_pdf,
        DocSuffix.TXT to R.drawable.common_doc_type_txt,
        DocSuffix.HTML to R.drawable.common_doc_type_html,
        DocSuffix.EPUB to R.drawable.common_doc_type_epub,
        DocSuffix.DWG to R.drawable.common_doc_type_dwg,
        DocSuffix.CAD to R.drawable.common_doc_type_cad,
        DocSuffix.DXF to R.drawable.common_doc_type_dxf,
        DocSuffix.DWT to R.drawable.common_doc_type_dwt,
        DocSuffix.SVG to R.drawable.common_doc_type_svg,
    )


    /**
     * Reverse lookup keyed by each suffix's own string. It holds the three image suffixes besides
     * the fifteen document suffixes, so image strings parse but are not documents.
     */
    @JvmField
    val stringToSuffix = mapOf(
        DocSuffix.PDF.string to DocSuffix.PDF,
        DocSuffix.DOCX.string to DocSuffix.DOCX,
        DocSuffix.DOC.string to DocSuffix.DOC,
        DocSuffix.PPTX.string to DocSuffix.PPTX,
        DocSuffix.PPT.string to DocSuffix.PPT,
        DocSuffix.XLSX.string to DocSuffix.XLSX,
        DocSuffix.XLS.string to DocSuffix.XLS,
        DocSuffix.TXT.string to DocSuffix.TXT,
        DocSuffix.JPG.string to DocSuffix.JPG,
        DocSuffix.JPEG.string to DocSuffix.JPEG,
        DocSuffix.PNG.string to DocSuffix.PNG,
        DocSuffix.EPUB.string to DocSuffix.EPUB,
        DocSuffix.HTML.string to DocSuffix.HTML,
        DocSuffix.CAD.string to DocSuffix.CAD,
        DocSuffix.DWG.string to DocSuffix.DWG,
        DocSuffix.DXF.string to DocSuffix.DXF,
        DocSuffix.DWT.string to DocSuffix.DWT,
        DocSuffix.SVG.string to DocSuffix.SVG,
    )

    /**
     * 将转换类型映射为目标文件后缀
     */
    @JvmField
    val convertToSuffix = mapOf(
        ConvertType.WORD_2_PDF to DocSuffix.PDF,
        ConvertType.TXT_2_PDF to DocSuffix.PDF,
        ConvertType.EXCEL_2_PDF to DocSuffix.PDF,
        ConvertType.PPT_2_PDF to DocSuffix.PDF,
        ConvertType.PIC_2_PDF to DocSuffix.PDF,
        ConvertType.HTML_2_PDF to DocSuffix.PDF,
        ConvertType.EPUB_2_PDF to DocSuffix.PDF,
        ConvertType.CAD_2_PDF to DocSuffix.PDF,
        ConvertType.PDF_2_WORD to DocSuffix.DOCX,
        ConvertType.PDF_2_TXT to DocSuffix.TXT,
        ConvertType.PDF_2_HTML to DocSuffix.HTML,
        ConvertType.PDF_2_PPT to DocSuffix.PPTX,
        ConvertType.PDF_2_EPUB to DocSuffix.EPUB,
        ConvertType.PDF_2_EXCEL to DocSuffix.XLSX,
        ConvertType.PDF_2_PIC to DocSuffix.JPG,
    )

    /**
     * Icons for folders recognised by a fixed lowercase name. Several keys name the app folders of
     * well-known messaging, office and storage tools.
     */
    @JvmField
    val namedFolderIcons = mapOf(
        "star" to R.drawable.ic_star_folder,
        "pdfconvert" to R.mipmap.ic_launcher_round,
        "sdcard" to R.drawable.ic_sdcard_folder,
        "wechat" to R.drawable.common_ic_wechat, // 微信
        "qq" to R.drawable.common_ic_qq, // QQ
        "qqbrowser" to R.drawable.common_ic_qqbrowser, // QQ浏览器
        "dingding" to R.drawable.common_ic_dingding,
        "feishu" to R.drawable.common_ic_feishu, // 飞书
        "wps" to R.drawable.common_ic_wps, // WPS
        "baidu" to R.drawable.common_ic_baidu,
        "huawei" to R.drawable.common_ic_huawe, // 华为
        "download" to R.drawable.ic_download_folder,
        "document" to R.drawable.ic_documents,

    )

    private val MIME_TYPE_MAP = hashMapOf(
        Pair(".doc", "application/msword"),
        Pair(".pdf", "application/pdf"),
        Pair(".ppt", "application/vnd.ms-powerpoint"),
        Pair(".xls", "application/vnd.ms-excel"),

        Pair(
            ".docx",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        ),
        Pair(
            ".pptx",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        ),
        Pair(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.shee")
    )

    /**
     * True for exactly fifteen suffixes, the ones with icons in suffixToIcon. The image suffixes
     * and NONE give false.
     */
    @JvmStatic
    fun isDocumentSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.DOC
                || docSuffix == DocSuffix.DOCX
                || docSuffix == DocSuffix.PPTX
                || docSuffix == DocSuffix.PPT
                || docSuffix == DocSuffix.XLSX
                || docSuffix == DocSuffix.XLS
                || docSuffix == DocSuffix.PDF
                || docSuffix == DocSuffix.TXT
                || docSuffix == DocSuffix.EPUB
                || docSuffix == DocSuffix.HTML
                || docSuffix == DocSuffix.CAD
                || docSuffix == DocSuffix.DWG
                || docSuffix == DocSuffix.DXF
                || docSuffix == DocSuffix.DWT
                || docSuffix == DocSuffix.SVG
    }

    /**
     * Lists only the direct children of dirPath, without recursion, in whatever order
     * File.listFiles gives.
     */
    @JvmStatic
    fun listFileItems(dirPath: String): ArrayList<FileItemBean> {
        val list = arrayListOf<FileItemBean>()
        val dir = File(dirPath)
        // A missing path gives an empty list rather than an error.
        if (!dir.exists()) return list

        // listFiles returns null when the path is not a directory or cannot be read, so both cases
        // end here with an empty list.
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) return list

        files.forEach {
            // Directories are skipped, so every bean built here is tagged FileType.FILE.
            if (!it.isDirectory)
                list.add(it.toFileItemBean())
        }
        return list
    }

    @JvmStatic
    fun isDocumentFile(filePath: String): Boolean {
        val suffix = FileCleaner.getFileSuffix(filePath)
        // The suffix is lowercased before lookup, so "REPORT.PDF" is treated like "report.pdf".
        // Image files resolve to JPG or PNG and then fail isDocumentSuffix. Unknown suffixes miss
        // the map and give false.
        return stringToSuffix[suffix.lowercase(Locale.getDefault())]?.let { isDocumentSuffix(it) } ?: run { false }
    }

    /**
     * 这里可能通过convertType可以区分更准确的doc类型
     */
    @JvmStatic
    fun getTargetSuffix(convertType: ConvertType): DocSuffix {
        // Types without an entry, such as COMPRESS or READ, give DocSuffix.NONE, so callers must
        // handle NONE as "no target".
        return convertToSuffix[convertType] ?: DocSuffix.NONE
    }

    @JvmStatic
    fun isPdfSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.PDF
    }

    @JvmStatic
    fun formatFileInfo(time: Long, size: Long): String {
        // The result joins a locally formatted date with a UTC timestamp and, when available, the
        // size in full-width parentheses.
        val t = TimeUtils.Clock.getFormatDate(AppUtil.context, time)
        val utcTime = TimeUtils.Clock.getUTCformatDate(time, "yyyy-MM-dd HH:mm:ss")
        val formatSize = FileSizeFormatter.format(size)
        // If the size formatter yields an empty string, the parentheses are left out rather than
        // shown empty.
        return if (formatSize.isEmpty()) {
            "$t $utcTime"
        } else {
            "$t $utcTime（$formatSize）"
        }
    }

    @JvmStatic
    fun File.toFileItemBean(): FileItemBean {
        // Any directory becomes FOLDER and anything else becomes FILE, including paths that do not
        // exist.
        return if (this.isDirectory) {
            FileItemBean(this.absolutePath, FileType.FOLDER)
        } else {
            FileItemBean(this.absolutePath, FileType.FILE)
        }
    }

    @JvmStatic
    fun getIconRes(fileType: FileType, docSuffix: DocSuffix): Int {
        // Every folder gets the same generic icon here. namedFolderIcons is not consulted.
        return if (fileType == FileType.FOLDER) {
            R.drawable.ic_sdcard_folder
        } else {
            suffixToIcon[docSuffix] ?: 0
        }
    }

    /**
     * string -> DocSuffix
     */
    @JvmStatic
    fun parseSuffix(suffix: String): DocSuffix {
        // Unlike isDocumentFile, this lookup does not lowercase, so the input must match the
        // stored suffix strings exactly or it yields NONE.
        return stringToSuffix[suffix] ?: DocSuffix.NONE
    }

    @JvmStatic
    fun isSourceSuffix(convertType: ConvertType, oriSuffix: DocSuffix): Boolean {
        // Because unlisted convert types yield a list holding only NONE, passing NONE with such a
        // type returns true.
        return getSourceSuffixes(convertType).contains(oriSuffix)
    }

    /**
     * 这里针对批量应用的可能还需要更细节的处理
     */
    @JvmStatic
    fun getSourceSuffixes(convertType: ConvertType): ArrayList<DocSuffix> {
        // A new list is built on every call, so callers may change it without affecting later
        // results.
        val list = arrayListOf<DocSuffix>()
        when (convertType) {
            ConvertType.WORD_2_PDF -> {
                list.add(DocSuffix.DOCX)
                list.add(DocSuffix.DOC)
            }

            ConvertType.EXCEL_2_PDF -> {
                list.add(DocSuffix.XLSX)
                list.add(DocSuffix.XLS)
            }

            ConvertType.PPT_2_PDF -> {
                list.add(DocSuffix.PPTX)
                list.add(DocSuffix.PPT)
            }

            ConvertType.PIC_2_PDF -> {
                list.add(DocSuffix.JPG)
                list.add(DocSuffix.JPEG)
                list.add(DocSuffix.PNG)
            }

            ConvertType.TXT_2_PDF -> {
                list.add(DocSuffix.TXT)
            }

            ConvertType.HTML_2_PDF -> {
                list.add(DocSuffix.HTML)
            }

            ConvertType.EPUB_2_PDF -> {
                list.add(DocSuffix.EPUB)
            }

            ConvertType.CAD_2_PDF -> {
                list.add(DocSuffix.CAD)
                list.add(DocSuffix.DWG)
                list.add(DocSuffix.DXF)
                list.add(DocSuffix.DWT)
                list.add(DocSuffix.SVG)
            }

            // Every PDF-input operation, whether it converts, edits or only reads, accepts PDF
            // alone.
            ConvertType.PDF_2_WORD,
            ConvertType.PDF_2_EXCEL,
            ConvertType.PDF_2_PPT,
            ConvertType.PDF_2_TXT,
            ConvertType.PDF_2_HTML,
            ConvertType.PDF_2_EPUB,
            ConvertType.WM,
            ConvertType.PDF_2_PDF,
            ConvertType.PDF_2_PIC,
            ConvertType.COMPRESS,
            ConvertType.ENCRYPT,
            ConvertType.DEL_PAGE,
            ConvertType.PDF_MERGE,
            ConvertType.SPLIT,
            ConvertType.SPLIT_PAGES,
            ConvertType.READ -> {
                list.add(DocSuffix.PDF)
            }

            // Filters the enum in declaration order, giving the same fifteen suffixes as
            // isDocumentSuffix. The order may differ from the explicit PDF_2_ALL list below.
            ConvertType.ALL_FILE_OPERATE -> DocSuffix.values().filterTo(list) { isDocumentSuffix(it) }

            // Lists the same fifteen document suffixes by hand, with PDF first. Images are not
            // included.
            ConvertType.PDF_2_ALL -> {
                list.add(DocSuffix.PDF)
                list.add(DocSuffix.DOCX)
                list.add(DocSuffix.DOC)
                list.add(DocSuffix.PPTX)
                list.add(DocSuffix.PPT)
                list.add(DocSuffix.XLSX)
                list.add(DocSuffix.XLS)
                list.add(DocSuffix.TXT)
                list.add(DocSuffix.HTML)
                list.add(DocSuffix.EPUB)
                list.add(DocSuffix.CAD)
                list.add(DocSuffix.DWG)
                list.add(DocSuffix.DXF)
                list.add(DocSuffix.DWT)
                list.add(DocSuffix.SVG)
            }

            else -> {
                // Fallback for any other type: a single NONE entry, so the list is never empty.
                list.add(DocSuffix.NONE)
            }
        }
        return list
    }
}
