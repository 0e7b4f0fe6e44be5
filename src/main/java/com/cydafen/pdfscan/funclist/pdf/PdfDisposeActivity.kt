/*
 * Hosts the conversion step. It reads the chosen files and the convert type from the intent and
 * passes both to the view model's startConvert. Touching outside the window does not close it, and
 * neither does back.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.os.Bundle
import com.health666.converter.R
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.PdfConvertActivityBinding
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfDisposeVM

/**
 * PDF转换流程的顶层Activity
 */
public class PdfDisposeActivity : BaseBindingActivity<PdfConvertActivityBinding, PdfDisposeVM>() {

    override fun getLayoutId(savedInstanceState: Bundle?) =
        R.layout.pdf_convert_activity

    override fun initParam() {
    }

    override fun initViewObservable() {
        setFinishOnTouchOutside(false)
        try {
            // A missing file list fails the !! and a missing or mistyped type fails the cast.
            // Either throw lands in the catch, which finishes the activity before any conversion
            // starts.
            val fileItem = intent.getParcelableArrayListExtra<FileItemBean>("extra_file_item")!!
            val convertType = intent.getSerializableExtra("extra_convert_type") as ConvertType
            getViewModel().startConvert(fileItem, convertType)
        } catch (e: Exception) {
            finish()
        }
    }

    // data binding variable id of the view model
    public override fun getVariableId(): Int {
        return 13
    }

    // 拦截back键
    override fun onBackPressed() {
        return;
    }

}
