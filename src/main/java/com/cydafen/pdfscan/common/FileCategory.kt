package com.cydafen.pdfscan.common

/** The Documents tab's pages by file kind. */
enum class FileCategory { ALL, PDF, Word, Excel, Ppt, Txt, Epub, HTML, Other }
