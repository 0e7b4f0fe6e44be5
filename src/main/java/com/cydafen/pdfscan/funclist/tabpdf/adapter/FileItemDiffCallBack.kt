package com.cydafen.pdfscan.funclist.tabpdf.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** The change between two file lists; a file is the same while its path is. */
class FileItemDiffCallBack(private val oldList: List<FileItemBean>, private val newList: List<FileItemBean>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int) = oldList[oldPos] == newList[newPos]

    override fun areContentsTheSame(oldPos: Int, newPos: Int) =
        oldList[oldPos].isCollected == newList[newPos].isCollected && oldList[oldPos].fileLength == newList[newPos].fileLength
}
