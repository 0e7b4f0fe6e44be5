/*
 * Writes each edited picture's shape data onto the matching page of a loaded archive, then runs
 * callback. It is itself a function of the archive response, so it can be passed wherever an
 * (ArchiveResponse?) -> Unit is expected.
 */
package com.cydafen.pdfscan.funclist.imgprocess.dispose

import app.data.file.FileRepository
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx

import com.google.gson.Gson

class PicToCoverCallback(private val paths: List<String>,
                         private val shapeMap: HashMap<String, CutShapeEx>,
                         private val callback: () -> Unit) : (ArchiveResponse?) -> Unit {
    override fun invoke(response: ArchiveResponse?) {
        if (response != null) {
            //更新数据库
            val responseFileInfoList: List<ResponseFileInfo> = response.fileInfoList
            // Only pages whose path was among the edited pictures are touched; pages without a
            // shape in shapeMap are skipped.
            val cachedInfos = responseFileInfoList.filter { paths.contains(it.path) }

            for (info in cachedInfos) {
                val bean = FileRepository.getFileInfo(info.fileId)

                val cutShapeEx = shapeMap[info.path] ?: continue
                bean.extraData = Gson().toJson(cutShapeEx)
                FileRepository.fileDao.dao.update(bean)
            }
            callback()
        }
    }
}
