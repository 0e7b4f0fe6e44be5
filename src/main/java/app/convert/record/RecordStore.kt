/*
 * Keeps conversion records as one Gson JSON array under convert_record_list in the
 * doc_convert_record KeyValueStore. Each write reads the whole list through loadRecords, edits it
 * in memory by convertId, then serializes the full list back and calls save. saveRecord replaces a
 * same-id record or appends; removeRecord deletes the first match.
 */
package app.convert.record

import app.storage.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean

/**
 * @Description 转换记录的本地存储。
 */
object RecordStore {

    @JvmStatic
    fun removeRecord(bean: RecordBean) {
        // A null result means nothing usable is stored, and in that case nothing is written back.
        val json = loadRecords()
        json?.apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (iterator.next().convertId == bean.convertId) {
                    iterator.remove()
                    break
                }
            }
            val saveJson = Gson().toJson(this)
            val store = KeyValueStore("doc_convert_record")
            store.putString("convert_record_list", saveJson)
            store.save()
        }
    }

    @JvmStatic
    fun saveRecord(bean: RecordBean) {
        val json = loadRecords() ?: mutableListOf<RecordBean>()
        var index = -1
        for (i in 0 until json.size) {
            if (json[i].convertId == bean.convertId) {
                index = i
                break
            }
        }
        if (index >= 0) {
            json[index] = bean
        } else {
            json.add(bean)
        }

        val store = KeyValueStore("doc_convert_record")
        json.apply {
            val saveJson = Gson().toJson(this)
            store.putString("convert_record_list", saveJson)
            store.save()
        }
    }

    @JvmStatic
    fun loadRecords(): ArrayList<RecordBean>? {
        val store = KeyValueStore("doc_convert_record")
        var str = store.getString("convert_record_list", "")
        if(str.isNotEmpty()){
            val type = object : TypeToken<List<RecordBean>>() {}.type
            val loadJSON = Gson().fromJson<List<RecordBean>?>(str, type)

            // Records with a null convertId are dropped; a list that filters down to nothing comes
            // back as an empty list, not null.
            loadJSON?.let { ArrayList(loadJSON.filter { it.convertId != null }) }?.apply {
                return this
            }
        }
        return null
    }
}
