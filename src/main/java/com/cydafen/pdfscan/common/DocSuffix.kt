package com.cydafen.pdfscan.common

/** File suffixes the app knows, with their text (lower case, no dot). */
enum class DocSuffix(val string: String) {
    NONE(""), PDF("pdf"), DOC("doc"), DOCX("docx"), PPT("ppt"), PPTX("pptx"), XLS("xls"), XLSX("xlsx"), TXT("txt"),
    JPG("jpg"), JPEG("jpeg"), PNG("png"), EPUB("epub"), HTML("html"), CAD("cad"), DWG("dwg"), DXF("dxf"), DWT("dwt"),
    SVG("svg"),
}
