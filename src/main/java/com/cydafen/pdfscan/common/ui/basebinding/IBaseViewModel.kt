package com.cydafen.pdfscan.common.ui.basebinding

import androidx.lifecycle.LifecycleObserver

/** A screen's view model follows the screen's lifecycle (BaseBindingActivity/Fragment register it). */
interface IBaseViewModel : LifecycleObserver
