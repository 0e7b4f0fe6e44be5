/*
 * Stores typed values in the default MMKV instance opened in multi-process mode, and keeps
 * sections apart by prefixing every key with the section name. Every instance wraps that same
 * store, so two instances with the same section read and write the same entries. The companion
 * keeps per-day counters in the default instance as date:count strings. getDailyCount treats any
 * stored date other than today as a count of 0.
 */
package app.storage

import app.util2.TimeUtils
import com.tencent.mmkv.MMKV

/**
 * KV storage utility based on MMKV.
 * Each instance has a section name to namespace keys.
 * Provides a static default instance for convenience.
 */
class KeyValueStore(val mSectionName: String) {

    /**
     * Assigned once in init, and the same store for every section.
     */
    val mMMKV: MMKV

    companion object {
        /**
         * This must be assigned before getDefault or the daily count methods run, otherwise Kotlin
         * throws UninitializedPropertyAccessException.
         */
        lateinit var sDefaultKv: KeyValueStore

        /**
         * Returns the default KeyValueStore instance; [sDefaultKv] must be set first.
         */
        @JvmStatic
        fun getDefault(): KeyValueStore {
            return sDefaultKv
        }

        @JvmStatic
        fun incrementDailyCount(key: String, step: Int) {
            val now = TimeUtils.formatCurrentTime("yyyyMMdd")
            // A count stored under an earlier day is read as 0, so adding step 2 stores today's
            // date with count 2.
            val count = getDailyCount(key) + step
            sDefaultKv.putString(key, "$now:$count")
        }

        @JvmStatic
        fun getDailyCount(key: String): Int {
            val now = TimeUtils.formatCurrentTime("yyyyMMdd")
            val dailyData = sDefaultKv.getString(key, "")
            if (dailyData.isEmpty()) {
                return 0
            }
            // The expected form is yyyyMMdd:count, and a value without a colon splits into one
            // part and counts as 0.
            val dailyDataSplit = dailyData.split(":")
            if (dailyDataSplit.size < 2) {
                return 0
            }
            if (dailyDataSplit[0] == now) {
                // A count part that is not an integer throws NumberFormatException here.
                return dailyDataSplit[1].toInt()
            }
            return 0
        }
    }

    init {
        // MMKV.initialize sets the root directory, so construction fails early if it has not been
        // called.
        if (MMKV.getRootDir() == null) {
            throw IllegalStateException("You should Call MMKV.initialize() first.")
        }
        mMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    fun getKeyName(key: String): String {
        // For example, section ImagePicker with key CAMERA becomes ImagePicker_CAMERA.
        return "${mSectionName}_${key}"
    }

    fun getString(key: String, defValue: String): String {
        return mMMKV.decodeString(getKeyName(key), defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mMMKV.decodeBool(getKeyName(key), defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return mMMKV.decodeInt(getKeyName(key), defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return mMMKV.decodeLong(getKeyName(key), defValue)
    }

    fun putString(key: String, value: String) {
        mMMKV.encode(getKeyName(key), value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mMMKV.encode(getKeyName(key), value)
    }

    fun putInt(key: String, value: Int) {
        mMMKV.encode(getKeyName(key), value)
    }

    fun putLong(key: String, value: Long) {
        mMMKV.encode(getKeyName(key), value)
    }

    /**
     * sync flushes pending writes to the backing file.
     */
    fun save() = mMMKV.sync()

    fun ensureOpen() {
        if (mMMKV == null) {
            throw NullPointerException()
        }
    }
}
