/*
 * Supplies the list of share actions when invoked; as written, each call returns a new, empty
 * ArrayList.
 */
package com.cydafen.pdfscan.funclist.share

import app.core.scan.func.share.action.BaseShareAction as ShareAction
import kotlin.jvm.functions.Function0

object ShareActionsInitializer: Function0<ArrayList<ShareAction>> {
    override fun invoke(): ArrayList<ShareAction> {
        return arrayListOf()
    }
}
