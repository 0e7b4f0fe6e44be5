/*
 * Builds the grouped list of conversion records shown in a RecyclerView, and handles selecting,
 * sharing and deleting those records. loadData collects converted files from three directories
 * under status 3 and stored records under their own status. loadRecords then flattens that status
 * map into items: one title entry for each non-empty status, followed by one file entry for each
 * record. onRecordChanged updates matching entries from the ResultListener callback and regroups
 * the list when a record reaches status 3. The per-item loading flag works as the selection mark:
 * checkCommand sets it, and shareCommand and deleteCommand read it.
 */
package com.cydafen.pdfscan.funclist.docconvert.record

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordTitleBean
import app.docutil.ResultListener
import app.convert.record.RecordStore
import app.convert.record.RecordTitleItem
import app.ui.observers.ViewModelHolder
import app.ui.binding.list.ItemBinding
import app.ui.binding.list.ItemBindCallback
import app.ui.binding.consumer.ConsumerHolder
import app.ui.binding.consumer.Callback
import app.core.common.ToastUtil
import app.util2.AppUtil
import app.util2.file.FileCleaner
import java.io.File

class RecordVM : BaseViewModel(), ResultListener {
    /**
     * Holds the status whose records checkCommand marks, and starts at -1.
     */
    val selectedStatus = ObservableInt(-1)
    val selectable = ObservableBoolean(false)
    /**
     * Receives the single record that shareCommand picks; postValue lets the command run off the
     * main thread.
     */
    val shareData = MutableLiveData<Any>()

    val itemBinding: ItemBinding<ViewModelHolder<RecordVM>> = ItemBinding(RecordItemBinder())
    /**
     * Holds the flat display list, in which each RecordTitleItem is followed by the
     * RecordFileTypeVM entries of its status.
     */
    val items = ObservableArrayList<ViewModelHolder<RecordVM>>()
    val adapter = BindingRecyclerViewAdapter<ViewModelHolder<RecordVM>>()
    /**
     * Set to false only at the end of loadData, after items has been filled.
     */
    val loading = ObservableBoolean(true)

    fun loadData() {

        // Maps a status code to its records: converted files go under 3, and stored records go
        // under their own status.
        val map = HashMap<Int, ArrayList<RecordBean>>()

        val list1 = GCoreWrapper.getInstance().convertDataMgr.getFileItems(DirsDefine.externalConvertDirPath)
        val list2 = GCoreWrapper.getInstance().convertDataMgr.getFileItems(DirsDefine.convertDir)
        val list3 = GCoreWrapper.getInstance().convertDataMgr.getFileItems(DirsDefine.convertInnerDirPath)
        val list5 = ArrayList<RecordBean>()
        if (list1.isNotEmpty()) {
            for (bean in list1) {
                list5.add(RecordBean(bean))
            }
        }
        if (list2.isNotEmpty()) {
            for (bean in list2) {
                list5.add(RecordBean(bean))
            }
        }
        if (list3.isNotEmpty()) {
            for (bean in list3) {
                list5.add(RecordBean(bean))
            }
        }
        if (list5.isNotEmpty()) {
            var list = map[3]
            if (list == null)
                list = ArrayList()

            list.addAll(list5)
            map[3] = list
        }

        //本地历史记录
        val recordList = RecordStore.loadRecords()
        recordList?.forEach {
            var list = map[it.status]
            if (list == null)
                list = ArrayList()
            // A stored record is added only while no file exists at its downPath. Its status key
            // is still written below, possibly with an empty list, which loadRecords filters out.
            if (!File(it.downPath).exists()){
                list.add(it)
            }


            map[it.status] = list
        }
        loadRecords(map)
        loading.set(false)
    }

    /**
     * Shares its lock with onRecordChanged, which calls this method while already holding the
     * lock; JVM monitors are reentrant, so that nested call does not block.
     */
    @Synchronized
    fun loadRecords(dataMap: HashMap<Int, ArrayList<RecordBean>>) {
        items.clear()

        //sort data
        val list = dataMap.keys.sortedWith(RecordComparator(1))
        val filterList = ArrayList<Int>()
        list.forEach {
            // Empty groups are dropped here, so no title is built with a count of zero.
            dataMap[it]?.apply {
                if (this.isNotEmpty())
                    filterList.add(it)
            }
        }

        filterList.forEach {
            dataMap[it]?.apply {
                // The title count is the group size, e.g. three records give a count of 3, which
                // deleteCommand later decrements.
                val bean = RecordTitleBean(it, this.size)
                val titleItem = RecordTitleItem(this@RecordVM, bean)
                items.add(titleItem)

                //一个状态下，按时间排序
                val file = File(this[0].downPath)
                // Only the first record's file is checked. If it exists and the group holds two or
                // more records, the whole group is sorted newest first.
                if (file.exists() && this.size > 1) {
                    this.sortWith(RecordComparator(0))
                }

                this.forEach {
                    if (it is RecordBean) {
                        val vm = RecordFileTypeVM(this@RecordVM, it)
                        // Only status-1 records are made visible.
                        vm.visible.set(it.status == 1)
                        items.add(vm)
                    }
                }
            }
        }
    }

    /**
     * Mode 0 compares RecordBean elements by file time, and mode 1 compares Int status codes. Any
     * other mode throws, and a non-Int in mode 1 falls to the last rank.
     */
    class RecordComparator<T>(val mode: Int) : Comparator<T> {
        override fun compare(left: T, right: T): Int {

            when (mode) {
                0 -> {
                    val leftFile = File((left as RecordBean).downPath)
                    val rightFile = File((right as RecordBean).downPath)
                    // Comparing right against left gives descending order, so a file modified
                    // later sorts first.
                    return rightFile.lastModified().compareTo(leftFile.lastModified())
                }
                1 -> {
                    // Ranks are 3 → 0, 1 and 2 → 1, 4 → 2, and anything else or a non-Int → 3.
                    val leftValue =
                        when (left as? Int) {
                            1, 2 -> 1
                            4 -> 2
                            3 -> 0
                            else -> 3
                        }
                    val rightValue =
                        when (right as? Int) {
                            1, 2 -> 1
                            4 -> 2
                            3 -> 0
                            else -> 3
                        }
                    return leftValue.compareTo(rightValue)
                }
                else -> throw NullPointerException()
            }
        }
    }

    @Synchronized
    override fun onRecordChanged(index: Int, bean: RecordBean) {
        // Every entry with the changed convertId gets the new bean and its progress.
        items.forEach {
            if (it is RecordFileTypeVM
                && it.bean.convertId == bean.convertId
            ) {
                it.bean = bean
                it.progress.set(bean.progress)
            }
        }

        // On reaching status 3, the list is regrouped from the current beans so the record moves
        // under the status-3 title. All titles and file entries are rebuilt as new view models.
        if (bean.status == 3) {
            val map = HashMap<Int, ArrayList<RecordBean>>()
            items.forEach {
                if (it is RecordFileTypeVM) {
                    var list = map[it.bean.status]
                    if (list == null)
                        list = ArrayList()
                    list.add(it.bean)
                    map[it.bean.status] = list
                }
            }
            loadRecords(map)
        }
    }

    /**
     * item事件
     */
    val checkCommand = ConsumerHolder(object : Callback<View> {
        override fun call(t: View?) {
            // Marks each file entry of the selected status and unmarks all others, so a selection
            // always covers one whole status group.
            items.forEach {
                if (it is RecordFileTypeVM) {
                    it.loading.set(selectedStatus.get() == it.bean.status)
                }
            }
        }
    })

    val shareCommand = ConsumerHolder(object : Callback<View> {
        override fun call(t: View?) {
            val list = arrayListOf<RecordBean>()
            items.forEach {
                if (it is RecordFileTypeVM && it.loading.get()) {
                    list.add(it.bean)
                }
            }

            // Exactly one marked record is required; zero or several marked records show the error
            // toast instead.
            if (list.size == 1) {
                shareData.postValue(list[0])
            } else {
                val msg = AppUtil.getContext().getString(R.string.doc_covert_share_number_error)
                ToastUtil.shortToast(msg)
            }
        }
    })

    val deleteCommand = ConsumerHolder(object : Callback<View> {
        override fun call(t: View?) {
            var number = 0
            // Ends up holding the status of the last removed entry. Because checkCommand marks
            // only one status, that is the status of every removed entry.
            var status = -1
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val i = iterator.next()
                if (i is RecordFileTypeVM && i.loading.get()) {
                    status = i.bean.status
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking items.
                    iterator.remove() //删除item
                    number++
                    RecordStore.removeRecord(i.bean)
                    FileCleaner.instance.delete(i.bean.downPath)
                }
            }

            //更新item title数量
            val titleIterator = items.iterator()
            while (titleIterator.hasNext()) {
                val item = titleIterator.next()
                // Only the title of that status is adjusted. If nothing was marked, number is 0
                // and the count stays the same.
                if (item is RecordTitleItem && item.titleBean.status == status) {
                    item.titleBean.number -= number
                    item.number.set(item.titleBean.number)
                    // A title whose group is now empty is removed as well, e.g. a count of 2 with
                    // 2 records deleted.
                    if (item.titleBean.number == 0) {
                        titleIterator.remove()
                    }
                }
            }
        }
    })

    class RecordItemBinder() : ItemBindCallback<ViewModelHolder<RecordVM>> {
        // Both branches bind the same variable; only the layout depends on whether the row is a
        // title.
        override fun onBind(itemBinding: ItemBinding<ViewModelHolder<RecordVM>>, position: Int, item: ViewModelHolder<RecordVM>) {
            // 13 is the generated data-binding variable id used by both item layouts
            when (item) {
                is RecordTitleItem -> {
                    itemBinding.bindingVariable = 13
                    itemBinding.layoutRes = R.layout.doc_convert_record_title
                }
                else -> {
                    itemBinding.bindingVariable = 13
                    itemBinding.layoutRes = R.layout.doc_convert_record_file_item
                }
            }
        }
    }
}
