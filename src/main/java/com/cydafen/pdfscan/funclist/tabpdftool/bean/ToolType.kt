/*
 * Names each tool a grid or chooser can offer: scanning, conversions to and from PDF, PDF editing,
 * printing and picture tools, grouped by line in roughly those kinds.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.bean

/** The tools of the Tools tab grids and of the per-file tool chooser. */
enum class ToolType {
    FileScan, COMMON_TRANSLATE, COMMON_OCR, COMMON_EXCEL_OCR, CertificateScan, ConvertRecord, MORE_TOOL,
    PDF2Word, PDF2PIC, PDF2PPT, PDF2Excel, PDF2TXT, PDF2Html, PDF2Epub, ToMultiImage, ExtractText,
    Word2PDF, Ppt2PDF, Excel2PDF, Txt2PDF, Html2PDF, Epub2PDF, CAD2PDF, ImageToPDF,
    Signature, Watermark, ToLongImage, Compress, Merge, SPLIT, Extract, AdjustPage, Encrypt,
    PrintPDF, PrintPic, AccessFromPC,
    ImgWaterMark, Img2SplicePic, Img2LongPic, ImageSplit, ImageEdit, ImageSignedOrSealed, ExtractSignature,
    ImageConvert, DocConvert, PDFEdit, PDFView
}
