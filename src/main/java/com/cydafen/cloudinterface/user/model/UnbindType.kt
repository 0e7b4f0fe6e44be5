/*
 * Sealed choice of how to unbind: WeChat or Mobile, as singletons.
 */
package com.cydafen.cloudinterface.user.model

/**
 * 期望解绑定的方式
 */
sealed class UnbindType() {
    object WeChat : UnbindType()
    object Mobile : UnbindType()
}
