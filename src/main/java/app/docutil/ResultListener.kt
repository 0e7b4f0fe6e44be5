package app.docutil

import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean

/** Told each change of a conversion's record (status, progress, result path). */
interface ResultListener {
    fun onRecordChanged(position: Int, bean: RecordBean)
}
