/*
 * Supplies a map from action names to integer values; each call returns a new, empty LinkedHashMap
 * that keeps insertion order.
 */
package com.cydafen.pdfscan.funclist.share

import com.cydafen.share.model.ActionName
import kotlin.jvm.functions.Function0

object ShareResMappingInitializer: Function0<MutableMap<ActionName, Int>> {
    override fun invoke(): MutableMap<ActionName, Int> {
        return linkedMapOf()
    }
}
