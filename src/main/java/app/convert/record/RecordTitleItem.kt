/*
 * Wraps a RecordTitleBean as a list row item owned by a RecordVM.
 */
package app.convert.record

import androidx.databinding.ObservableInt
import app.ui.observers.ViewModelHolder
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordTitleBean
import com.cydafen.pdfscan.funclist.docconvert.record.RecordVM

class RecordTitleItem(recordVM: RecordVM, bean: RecordTitleBean) :
    ViewModelHolder<RecordVM>(recordVM) {
    var titleBean = bean
    /**
     * Starts from the bean's number; reassigning titleBean later does not update it.
     */
    var number = ObservableInt(titleBean.number)
}
