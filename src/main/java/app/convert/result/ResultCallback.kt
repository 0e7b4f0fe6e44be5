/*
 * Maps each RecordBean change to the integer codes that ConvertStateObserver branches on, and
 * posts them to statusLiveData.
 */
package app.convert.result

import app.docutil.ResultListener
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel

class ResultCallback(val viewModel: ResultViewModel) : ResultListener {
    override fun onRecordChanged(position: Int, bean: RecordBean) {
        // downPath and errorCode are stored before any code is posted, so they are already set
        // when the observer runs.
        viewModel.placeholder = bean.downPath
        viewModel.index = bean.errorCode
        when(bean.status){
            -3,-2-> viewModel.statusLiveData.postValue(bean.status)
            -1->{ viewModel.statusLiveData.postValue(-1)}
            3 -> {
                viewModel.statusLiveData.postValue(100)
            }
            4-> {
                // Status 4 with error code 405 becomes the timeout code; every other status-4
                // failure stays 4.
                if (viewModel.index==405){
                    viewModel.statusLiveData.postValue(viewModel.index)
                }else{
                    viewModel.statusLiveData.postValue(4)
                }
            }
            else->viewModel.statusLiveData.postValue(bean.progress)
        }


    }
}
