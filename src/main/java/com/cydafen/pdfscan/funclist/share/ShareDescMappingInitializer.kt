/*
 * Supplies a map from action names to description strings; each call returns a new, empty
 * LinkedHashMap that keeps insertion order.
 */
package com.cydafen.pdfscan.funclist.share

import com.cydafen.share.model.ActionName
import kotlin.jvm.functions.Function0

object ShareDescMappingInitializer: Function0<MutableMap<ActionName, String>> {
    override fun invoke(): MutableMap<ActionName, String> {
        return linkedMapOf()
    }
}
