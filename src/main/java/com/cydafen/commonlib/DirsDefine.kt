/*
 * Resolves the app's directory layout once, the first time the object is accessed. It covers
 * internal files and cache subfolders, plus PdfConvert subfolders under the app's external files
 * directory. The init block reads AppUtil.AppConfig.context, so that context must be available
 * before first access. The two PDF path builders join a folder, a type name and a stamp from
 * TimeUtils.Clock.getSkinName.
 */
package com.cydafen.commonlib

import android.os.Environment

import app.util2.AppUtil
import app.util2.TimeUtils
import app.util2.file.FileCleaner
import app.log.AppLog

import java.io.File

object DirsDefine {
    /**
     * typeName is the text written into generated file names, for example "wm" for Watermark.
     */
    enum class PDFType(val typeName: String) {
        Temp("temp"),
        Merge("merge"),
        Extra("extra"),
        Convert("convert"),
        Compress("compress"),
        Adjust("adjust"),
        Preview("preview"),
        Watermark("wm")
    }

    lateinit var filesDirPath: String
    lateinit var cacheDirPath: String
    //临时的文件，预览或者中间处理的文件都可以使用
    lateinit var cacheTempDirPath: String
    //持久保存的滤镜文件
    lateinit var filterImagesDirPath: String
    //预览文件
    lateinit var cachePreviewDirPath: String
    //生命周期长的签名图像
    lateinit var signImageDirPath: String
    /** Copies made for sharing; ends with a separator. */
    lateinit var shareDir: String
    lateinit var ttfDirPath: String

    //生命周期长的pdf文件
    lateinit var pdfInnerDirPath: String
    //生命周期长的转换文件
    lateinit var convertInnerDirPath: String
    lateinit var externalConvertDirPath: String
    lateinit var androidDataDir: String
    /**
     * The external storage root is only a placeholder here. The init block replaces it with
     * getExternalFilesDir(null), falling back to the storage root when that returns null.
     */
    var externalDir: File = Environment.getExternalStorageDirectory()

    /**
     * When internal is true the folder is pdfDir under externalDir; otherwise it is
     * pdfInnerDirPath. Temp always switches to cacheTempDirPath. For example, Merge with internal
     * true gives pdfDir + "merge_" + stamp + ".pdf".
     */
    fun createPdfPath(pdfType: PDFType, internal: Boolean): String {
        var dataDir = if (internal) pdfDir else pdfInnerDirPath + File.separator
        if (PDFType.Temp == pdfType)
            dataDir = cacheTempDirPath + File.separator
        return if (internal)
            "$dataDir${pdfType.typeName}_${TimeUtils.Clock.getSkinName("MMdd_mm:ss")}.pdf"
        else
            "$dataDir${pdfType.typeName}_${TimeUtils.Clock.getSkinName("MMdd_mm:ss")}.pdf"
    }

    /**
     * Same folder choice as createPdfPath, but the prefix comes first and the type last. For
     * example, prefix "a" with Compress gives "a_" + stamp + "_compress.pdf". An empty prefix
     * leaves a leading underscore.
     */
    fun createPrefixedPdfPath(
        pdfType: PDFType,
        prefixName: String = "",
        internal: Boolean = true
    ): String {
        var dataDir = if (internal) pdfDir else pdfInnerDirPath + File.separator
        if (PDFType.Temp == pdfType)
            dataDir = cacheTempDirPath + File.separator
        return if (internal)
            "$dataDir${prefixName}_${TimeUtils.Clock.getSkinName("MMdd_mm:ss")}_${pdfType.typeName}.pdf"
        else
            "$dataDir${prefixName}_${TimeUtils.Clock.getSkinName("MMdd_mm:ss")}_${pdfType.typeName}.pdf"
    }

    /**
     * Assigned in the init block, so it cannot be read before initialisation finishes.
     */
    val externalStorageDir: File
    /**
     * These relative defaults run before init, because Kotlin initialises in declaration order.
     * Init then overwrites each one with an absolute path under externalDir, ending in "/".
     */
    var pdfConvertDir = "PdfConvert/"
    var pdfDir = "PdfConvert/pdf/"
    var txtDir = "PdfConvert/txt/"
    var wordDir = "PdfConvert/word/"
    var pptDir = "PdfConvert/ppt/"
    var excelDir = "PdfConvert/excel/"
    var imagesDir = "PdfConvert/images/"
    var stickersDir = "PdfConvert/stickers/"
    var stickersSignedDir = "PdfConvert/stickerssigned/"
    var ocrDir = "PdfConvert/ocr/"
    var translateDir = "PdfConvert/translate/"
    var convertDir = "PdfConvert/convert/"
    var excelOcrDir = "PdfConvert/excelocr/"
    var tempDir = "PdfConvert/temp/"

    init {
        // androidDataDir is derived from the storage root, not from externalDir.
        androidDataDir = Environment.getExternalStorageDirectory()
            .toString() + "/Android/data/"
        val context = AppUtil.AppConfig.context
        // externalDir must be resolved before the external paths and externalConvertDirPath below
        // are built.
        externalDir = AppUtil.AppConfig.context.getExternalFilesDir(null)
            ?: Environment.getExternalStorageDirectory()
        cacheDirPath = context.cacheDir.absolutePath
        filesDirPath = context.filesDir.absolutePath
        val separator = File.separator
        cacheTempDirPath = "$cacheDirPath${separator}temp"
        cachePreviewDirPath = "$cacheDirPath${separator}preview"
        // filterImagesDirPath and shareDir end with a separator, while ttf, pdf, convert and
        // sign_image do not.
        filterImagesDirPath = "$filesDirPath${separator}filterimages$separator"
        ttfDirPath = "$filesDirPath${separator}ttf"

        pdfInnerDirPath = "$filesDirPath${separator}pdf"
        convertInnerDirPath = "$filesDirPath${separator}convert"
        externalConvertDirPath = "${externalDir.absolutePath}${File.separator}convert"

        signImageDirPath = "$filesDirPath${separator}sign_image"
        shareDir = "$cacheDirPath${separator}share$separator"
        // Internal cache and files folders are passed to ensureDir before the external PdfConvert
        // folders are built.
        FileCleaner.bindingRoot.ensureDir(cacheTempDirPath)
        FileCleaner.bindingRoot.ensureDir(cachePreviewDirPath)
        FileCleaner.bindingRoot.ensureDir(ttfDirPath)
        FileCleaner.bindingRoot.ensureDir(signImageDirPath)
        FileCleaner.bindingRoot.ensureDir(filterImagesDirPath)
        FileCleaner.bindingRoot.ensureDir(pdfInnerDirPath)
        FileCleaner.bindingRoot.ensureDir(convertInnerDirPath)

        externalStorageDir = Environment.getExternalStorageDirectory()
        // pdfDir becomes absolute here, so createPdfPath called with internal true writes under
        // externalDir/PdfConvert/pdf/.
        pdfConvertDir = "${externalDir.absolutePath}/PdfConvert/"
        pdfDir = "${externalDir.absolutePath}/PdfConvert/pdf/"
        txtDir = "${externalDir.absolutePath}/PdfConvert/txt/"
        wordDir = "${externalDir.absolutePath}/PdfConvert/word/"
        pptDir = "${externalDir.absolutePath}/PdfConvert/ppt/"
        excelDir = "${externalDir.absolutePath}/PdfConvert/excel/"
        imagesDir = "${externalDir.absolutePath}/PdfConvert/images/"
        stickersDir = "${externalDir.absolutePath}/PdfConvert/stickers/"
        stickersSignedDir = "${externalDir.absolutePath}/PdfConvert/stickerssigned/"
        ocrDir = "${externalDir.absolutePath}/PdfConvert/ocr/"
        translateDir = "${externalDir.absolutePath}/PdfConvert/translate/"

        convertDir = "${externalDir.absolutePath}/PdfConvert/convert/"
        excelOcrDir = "${externalDir.absolutePath}/PdfConvert/excelocr/"
        tempDir = "${externalDir.absolutePath}/PdfConvert/temp/"

        // Each absolute PdfConvert path is handed to ensureDir, after which the resolved roots are
        // logged under the tag DirsDefine.
        FileCleaner.bindingRoot.ensureDir(pdfConvertDir)
        FileCleaner.bindingRoot.ensureDir(pdfDir)
        FileCleaner.bindingRoot.ensureDir(txtDir)
        FileCleaner.bindingRoot.ensureDir(wordDir)
        FileCleaner.bindingRoot.ensureDir(excelDir)
        FileCleaner.bindingRoot.ensureDir(pptDir)
        FileCleaner.bindingRoot.ensureDir(imagesDir)
        FileCleaner.bindingRoot.ensureDir(stickersDir)
        FileCleaner.bindingRoot.ensureDir(stickersSignedDir)
        FileCleaner.bindingRoot.ensureDir(ocrDir)
        FileCleaner.bindingRoot.ensureDir(translateDir)
        FileCleaner.bindingRoot.ensureDir(excelOcrDir)
        FileCleaner.bindingRoot.ensureDir(tempDir)
        "sdDirFile:${externalDir.absolutePath} ExternalStorageDirectory:${Environment.getExternalStorageDirectory()} innerFilePath：${filesDirPath} innerTempDir: $cacheTempDirPath "
            .let { AppLog.logger.log("DirsDefine", it) }
    }
}
