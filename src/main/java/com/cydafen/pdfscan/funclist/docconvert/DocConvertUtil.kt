package com.cydafen.pdfscan.funclist.docconvert

import android.app.Activity
import app.docutil.DocTypeUtils
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ConvertPageActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolHelper
import com.cydafen.pdfscan.funclist.vippermission.VipPermission.VipKey
import com.cydafen.pdfscan.funclist.vippermission.VipPermission.VipScene

/**
 * Starts a cloud conversion of one file: the conversion screen refuses a file over the size limit of the global
 * config, converts, and asks for the VIP permission of the given key before the result is opened or shared.
 */
object DocConvertUtil {

    fun pdfToWord(activity: Activity, path: String) =
        convertFromPdf(activity, path, VipKey.PDF_2_WORD, ConvertType.PDF_2_WORD)

    fun txtToPdf(activity: Activity, path: String) =
        convertToPdf(activity, path, VipKey.TXT_2_PDF, ConvertType.TXT_2_PDF)

    fun convertFromPdf(activity: Activity, path: String, vipKey: VipKey, convertType: ConvertType) =
        startConvert(activity, path, vipKey, convertType)

    fun convertToPdf(activity: Activity, path: String, vipKey: VipKey, convertType: ConvertType) =
        startConvert(activity, path, vipKey, convertType)

    /** The PDF tools' and the viewer's "convert" entries: PDF to Word. */
    fun startDocConvert(activity: Activity, path: String) = pdfToWord(activity, path)

    fun convert(activity: Activity, path: String) = pdfToWord(activity, path)

    fun pdf2Pic(activity: Activity, path: String) = ToolHelper.pdf2Pic(activity, path)

    private fun startConvert(activity: Activity, path: String, vipKey: VipKey, convertType: ConvertType) =
        ConvertPageActivity.startActivity(activity, path, DocTypeUtils.getTargetSuffix(convertType), convertType,
            vipKey, VipScene.DOC_CONVERT.scene)
}
