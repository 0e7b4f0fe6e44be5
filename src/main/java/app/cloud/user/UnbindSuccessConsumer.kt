/*
 * Handles an unbind response: a common.ret of 0 clears the bound flags for the given type on the
 * cached User, saves the User and calls onSuccess, and any other ret goes to onFail with the
 * server message.
 */
package app.cloud.user

import app.core.cloud.user.callback.UnbindCallback
import com.cydafen.cloudinterface.bean.logout.response.UnbindRespBean
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.model.UnbindType
import io.reactivex.functions.Consumer

internal class UnbindSuccessConsumer<T : Any>(private val type: UnbindType, private val callback: UnbindCallback?) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let {
            val bean = (it as UnbindRespBean)
            // A null common block counts as ret -1, so it takes the failure path with a null
            // message.
            val ret: Int = bean?.common?.ret ?: -1
            if (ret == 0) {

                val user = User.getInstance()
                when(type) {
                    UnbindType.WeChat -> { user.loginInfo?.isWeChatBound = 0 }
                    // A mobile unbind clears both the bound flag and the verified flag.
                    UnbindType.Mobile -> {
                        user.loginInfo?.isMobileBound = 0
                        user.basicInfo?.isMobileVerified = 0
                    }
                }
                // The save happens before onSuccess, so the callback sees the persisted state; a
                // null loginInfo or basicInfo skips that flag, but the save still runs.
                user.saveToCache()

                callback?.onSuccess()

            } else {
                callback?.onFail(ret, bean?.common?.msg)
            }
        }
    }
}
