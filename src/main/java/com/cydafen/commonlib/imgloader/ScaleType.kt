/*
 * Names three image scale modes; nothing here attaches behaviour to them.
 */
package com.cydafen.commonlib.imgloader

enum class ScaleType { NONE, CENTER_CROP, FIT_CENTER }
