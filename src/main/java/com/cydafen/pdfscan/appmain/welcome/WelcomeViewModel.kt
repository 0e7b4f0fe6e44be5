/*
 * Shows the welcome screen while key_is_first_launch is true, which is its default when unset, or
 * while agreement has not been stored as true.
 */
package com.cydafen.pdfscan.appmain.welcome

import androidx.lifecycle.ViewModel
import app.storage.KeyValueStore

class WelcomeViewModel : ViewModel() {


    companion object {
        //根据是否首次启动，决定是否开启欢迎页面
        fun shouldShowWelcome() : Boolean {
            return KeyValueStore.getDefault().getBoolean("key_is_first_launch", true)
                    || !KeyValueStore.getDefault().getBoolean("key_is_agree_privacy_agreement", false)
        }
    }

}
