// Stands in for the WeChat SDK's app registration, tied to the main screen's lifecycle: there is no WeChat to register with.
package com.cydafen.wxapi

import android.app.Activity
import androidx.lifecycle.LifecycleObserver

class WXRegister(val activity: Activity) : LifecycleObserver
