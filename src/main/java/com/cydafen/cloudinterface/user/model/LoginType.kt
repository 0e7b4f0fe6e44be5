package com.cydafen.cloudinterface.user.model

/**
 * value is sent as login_type.
 */
enum class LoginType(val value: Int) {
    FAST(0),
    TOURIST(1),
    PHONE(2),
    WX(3)
}
