package com.cydafen.commonlib

import androidx.fragment.app.Fragment

/** Base of the app's fragments: hooks the screens override. */
open class BaseFragment : Fragment() {
    open fun initParam() {}

    open fun initData() {}

    open fun refresh() {}

    open fun onError() {}

    /** True when the fragment consumed the back press. */
    open fun onBackPressed() = false
}
