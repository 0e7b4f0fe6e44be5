/*
 * Mutable holder for student status: student and expired flags, plus creation and expiry times.
 */
package com.cydafen.cloudinterface.user.model

class StudentInfo {
    /**
     * 创建时间
     */
    var createTime: Long = 0

    /**
     * 过期时间
     */
    var expireTime: Long = 0

    /**
     * 过期
     */
    var isExpired = false

    /**
     * 是否是学生状态
     */
    var isStudent = false
}
