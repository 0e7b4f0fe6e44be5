/*
 * Holds the signed-in account's id, tid and token in memory and mirrors each write to the
 * "user_account" key-value store; the stored values are loaded once, when the object is first
 * used. Reads of accountId and userToken take the object's lock, and so does the in-memory part of
 * every write. The accountId and tid setters write to the store outside that lock. CloudAPIBuilder
 * reads these values for each request's common block.
 */
package app.cloud.user

import android.text.TextUtils
import app.storage.KeyValueStore
import app.util2.AppUtil
import app.util2.file.FileCleaner

object UserAccount {

    private var mAccountId: String = ""
    private var mTid: Int = 0
    private var mUserToken: String = ""

    var accountId: String
        get() = synchronized(this) { mAccountId }
        set(value) {
            // Swaps in the new id and returns the old one in a single locked step, so the check
            // below compares against the value that was actually replaced.
            val previous = synchronized(this) {
                mAccountId.also { mAccountId = value }
            }
            UserAccount.run {
                // This fires only on a change from empty to non-empty, for example "" to "u1", and
                // not for "u1" to "u2".
                if (TextUtils.isEmpty(previous) and !TextUtils.isEmpty(value)) {
                    val store1 = KeyValueStore("user_account")
                    store1.putString("first_login_time", value)
                    store1.ensureOpen()
                }
            }
            val store2 = KeyValueStore("user_account")
            store2.putString("accountID", value)
            store2.ensureOpen()
        }

    var tid: Int
        get() = mTid
        set(value) {
            synchronized(this) {
                mTid = value
            }
            val s = KeyValueStore("user_account")
            s.putInt("tid", value)
            s.ensureOpen()
        }

    var userToken: String
        get() = synchronized(this) { mUserToken }
        set(value) {
            // Here the store write is inside the lock, so concurrent token writes reach the store
            // in the same order as the in-memory value.
            synchronized(this) {
                mUserToken = value
                val s = KeyValueStore("user_account")
                s.putString("userToken", value)
                s.ensureOpen()
            }
        }

    /**
     * Kept in memory only; init fills it from the "bv" build-version file when that file yields a
     * non-empty value.
     */
    var deviceVersion: String = ""

    /**
     * Runs once on first access of UserAccount, so a getter returns the stored values before any
     * setter is called.
     */
    init {
        KeyValueStore("user_account").apply {
            mAccountId = getString("accountID", "")
            mTid = getInt("tid", 0)
            getString("super", "")
            getString("origin", "")
            getString("srcChannel", "")
            mUserToken = getString("userToken", "")
            getString("channel_id", "")
            getBoolean("userTestServer", false)
            getInt("bind_user_type", 0)
            getInt("shareLevel", 0)
        }

        //  获取本地设备信息
        if (TextUtils.isEmpty(deviceVersion)) {
            (FileCleaner.getBuildVersionFromFile(AppUtil.AppConfig.context, "bv")).also {
                // An empty result from the file leaves deviceVersion as an empty string.
                if (TextUtils.isEmpty(it).not())
                    deviceVersion = it
            }
        }
    }
}
