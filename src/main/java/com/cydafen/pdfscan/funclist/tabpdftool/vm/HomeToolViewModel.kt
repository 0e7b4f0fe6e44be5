/*
 * Builds fixed groups of ToolItem entries: basic actions, conversions from PDF, conversions to
 * PDF, image tools, PDF editing tools and print-related tools. Each entry pairs a label, looked up
 * as a string resource through AppUtil's context, with a ToolType value and a list of ImageItem
 * icons. All groups live in the companion object, so callers read them from the class itself, and
 * every ViewModel instance sees the same list objects.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.vm

import androidx.lifecycle.ViewModel
import app.tab.tool.item.ImageItem
import app.tab.tool.item.ToolItem
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType

/**
 * The class declares no instance fields or methods, so creating or clearing an instance changes
 * none of the data below.
 */
class HomeToolViewModel : ViewModel() {

    /**
     * Kotlin initializes the companion object on its first access and evaluates all six lists
     * together, so every getString call runs at that moment. AppUtil.getContext() must already be
     * usable by then. Labels are resolved only once, so a language change made afterwards does not
     * appear in these lists while the process lives.
     */
    companion object {

        /**
         * Both entries pass spanCount = 3 but no spanSize, unlike the two conversion groups. The
         * scan entry passes -1 as its ImageItem's second argument. The translate entry passes a
         * second drawable there, plus colorFilterId = R.color.white, which no other ImageItem in
         * these lists sets.
         */
        val basicTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.scan_ocr),
                ToolType.FileScan,
                mutableListOf(ImageItem(R.drawable.ic_home_camera_fill, -1)),
                spanCount = 3
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.translate),
                ToolType.COMMON_TRANSLATE,
                mutableListOf(
                    ImageItem(R.drawable.ic_bg_circle_theme, R.drawable.ic_translate, colorFilterId = R.color.white)
                ),
                spanCount = 3,
            ),
        )

        /**
         * Every conversion entry passes spanCount = 3 and spanSize = 2 and carries two icons in
         * source-then-target order: the PDF drawable first, then the format it converts into. For
         * example, PDF2Word lists common_doc_type_pdf and then common_doc_type_word. Keep this
         * order when adding a format so that the new pair matches its neighbours.
         */
        val pdfConvertTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_word),
                ToolType.PDF2Word,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_pdf, -1),
                    ImageItem(R.drawable.common_doc_type_word, -1),
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_pic),
                ToolType.PDF2PIC,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_pdf, -1),
                    ImageItem(R.drawable.ic_pdf_jpg, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_ppt),
                ToolType.PDF2PPT,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_pdf, -1),
                    ImageItem(R.drawable.common_doc_type_ppt, -1),
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_excel),
                ToolType.PDF2Excel,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_pdf, -1),
                    ImageItem(R.drawable.common_doc_type_excel, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_txt),
                ToolType.PDF2TXT,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_pdf, -1),
                    ImageItem(R.drawable.common_doc_type_txt, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
        )

        /**
         * Mirrors pdfConvertTools with the same spanCount = 3 and spanSize = 2, but here the PDF
         * drawable is the second icon, after the source format. Image to PDF reuses ic_pdf_jpg,
         * the target icon of PDF2PIC, as its source. The CAD entry is the only one in these lists
         * that passes a further positional argument (true) after spanSize. It also holds the only
         * ImageItem that sets bgPaddingDp (2f). Because that argument is positional, its meaning
         * depends on ToolItem's parameter order.
         */
        val toPdfTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.image_to_pdf),
                ToolType.ImageToPDF,
                mutableListOf(
                    ImageItem(R.drawable.ic_pdf_jpg, -1),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.word_to_pdf),
                ToolType.Word2PDF,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_word, -1),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.ppt_to_pdf),
                ToolType.Ppt2PDF,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_ppt, -1),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.excel_to_pdf),
                ToolType.Excel2PDF,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_excel, -1),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.txt_to_pdf),
                ToolType.Txt2PDF,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_txt, -1),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.cad_to_pdf),
                ToolType.CAD2PDF,
                mutableListOf(
                    ImageItem(R.drawable.common_doc_type_cad, -1, bgPaddingDp = 2f),
                    ImageItem(R.drawable.common_doc_type_pdf, -1)
                ),
                spanCount = 3,
                spanSize = 2,
                true
            ),
        )

        /**
         * These entries omit spanCount and spanSize, so whatever defaults ToolItem declares apply,
         * and each entry has a single icon. ic_pdf_long and ic_pdf_signature also appear in
         * pdfEditTools, for ToLongImage and Signature. Changing either drawable therefore changes
         * both groups.
         */
        val imageTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.img_watermark),
                ToolType.ImgWaterMark,
                mutableListOf(ImageItem(R.drawable.ic_pic_watermark, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.splice_pic),
                ToolType.Img2SplicePic,
                mutableListOf(ImageItem(R.drawable.ic_splice_pic, -1)),
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.img_2_long_pic),
                ToolType.Img2LongPic,
                mutableListOf(ImageItem(R.drawable.ic_pdf_long, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.split_image),
                ToolType.ImageSplit,
                mutableListOf(ImageItem(R.drawable.ic_image_split, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.image_edit),
                ToolType.ImageEdit,
                mutableListOf(ImageItem(R.drawable.ic_image_edit, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.image_signed_or_sealed),
                ToolType.ImageSignedOrSealed,
                mutableListOf(ImageItem(R.drawable.ic_image_sealed, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.image_extract_signature),
                ToolType.ExtractSignature,
                mutableListOf(ImageItem(R.drawable.ic_pdf_signature, -1)),
            ),
        )

        /**
         * Single-icon entries that use ToolItem's default span values. The split entry is the only
         * one here whose ImageItem passes a second drawable, on top of
         * ic_tool_item_circle_bg_green; the others pass -1. The last entry uses
         * common_doc_type_pdf, the same drawable the conversion groups use for PDF.
         */
        val pdfEditTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_signature),
                ToolType.Signature,
                mutableListOf(ImageItem(R.drawable.ic_pdf_signature, -1)),
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_add_watermark),
                ToolType.Watermark,
                mutableListOf(ImageItem(R.drawable.ic_pdf_watermark, -1)),
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_to_one_imge),
                ToolType.ToLongImage,
                mutableListOf(ImageItem(R.drawable.ic_pdf_long, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_compress),
                ToolType.Compress,
                mutableListOf(ImageItem(R.drawable.ic_pdf_compress, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_merge),
                ToolType.Merge,
                mutableListOf(ImageItem(R.drawable.ic_pdf_combine, -1)),
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_split),
                ToolType.SPLIT,
                mutableListOf(
                    ImageItem(R.drawable.ic_tool_item_circle_bg_green, R.drawable.ic_pdf_split_24dp),
                ),
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_extract),
                ToolType.Extract,
                mutableListOf(ImageItem(R.drawable.ic_pdf_extract, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_adjust_page),
                ToolType.AdjustPage,
                mutableListOf(ImageItem(R.drawable.ic_pdf_setting, -1)),
            ),

            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_encrypt),
                ToolType.Encrypt,
                mutableListOf(ImageItem(R.drawable.ic_pdf_encrypt, -1)),
            ),

            // The Tools tab's PDFEdit branch: the per-file tool chooser (PdfToolActivity) on a picked PDF.
            ToolItem(
                AppUtil.getContext().getString(R.string.pdf_tool),
                ToolType.PDFEdit,
                mutableListOf(ImageItem(R.drawable.common_doc_type_pdf, -1)),
            ),
        )

        /**
         * Three entries that, like the image and edit groups, rely on ToolItem's defaults and
         * carry a single ImageItem each. Within every list, entries keep the order in which they
         * are written, and nothing here sorts or filters them. The only way to place a new tool at
         * a given position is to insert it there.
         */
        val printTools = listOf(
            ToolItem(
                AppUtil.getContext().getString(R.string.common_pdf_print),
                ToolType.PrintPDF,
                mutableListOf(
                    ImageItem(R.drawable.ic_print_pdf, -1)
                )
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.common_pic_print),
                ToolType.PrintPic,
                mutableListOf(
                    ImageItem(R.drawable.ic_print_normal, -1),
                )
            ),
            ToolItem(
                AppUtil.getContext().getString(R.string.access_from_pc),
                ToolType.AccessFromPC,
                mutableListOf(
                    ImageItem(R.drawable.ic_pc, -1),
                )
            ),
        )
    }
}
