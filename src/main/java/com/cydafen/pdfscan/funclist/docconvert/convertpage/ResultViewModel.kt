/*
 * Holds the state of a conversion result page: the chosen files, the target suffix, the conversion
 * type and observable texts for display. updateDisplayNames builds the file list text and the
 * title from fileBeans. startConvert resets statusLiveData to 0 and hands the first file to the
 * shared convert data manager, with a ResultCallback wrapping this model. Both methods read
 * fileBeans[0], so the list must not be empty.
 */
package com.cydafen.pdfscan.funclist.docconvert.convertpage

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.util2.TimeUtils
import app.convert.result.ResultCallback

import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

class ResultViewModel : BaseViewModel() {
    var index = 0
    val statusLiveData = MutableLiveData(0)
    var fileBeans = arrayListOf<FileItemBean>()
    var targetFileType = DocSuffix.PDF //目标文件类型
    var convertType = ConvertType.NONE  //转换类型

    val fileNamesText = ObservableField<String>("")
    val fileTitle = ObservableField<String>("")
    var placeholder = ""

    init {
        TimeUtils.format("yyyyMMdd_hh.mm.ss")
    }

    fun updateDisplayNames() {
        val fileName = fileNamesText
        val name = StringBuffer()
        if (fileBeans.size <= 3) {
            for (index in fileBeans.indices) {
                name.append(fileBeans[index].fileFullName)
                if (index < fileBeans.size - 1) {
                    name.append("\n")
                }
            }
        } else {
            // 显示前两个、省略号和最后一个
            for (index in fileBeans.indices) {
                // With more than three files, e.g. five named a to e, the text becomes a, b, "..",
                // e on four lines. Three or fewer files are listed whole, one per line, with no
                // trailing newline.
                if (index < 2) {
                    name.append(fileBeans[index].fileFullName)
                    name.append("\n")
                } else if (index == 2) {
                    name.append("..")
                    name.append("\n")
                } else if (index == fileBeans.size - 1) {
                    name.append(fileBeans[index].fileFullName)
                }
            }
        }
        fileName.set(name.toString())
        // The title is the first file's name, a dot, and the target suffix's string.
        fileTitle.set(fileBeans[0].fileName + '.' + targetFileType.string)
    }

    fun startConvert() {
        val convertType = convertType

        statusLiveData.postValue(0)

        //只用第一个文件进行转换
        GCoreWrapper.instance.convertDataMgr.doConvert(fileBeans[0], targetFileType, convertType, ResultCallback(this))
    }
}
