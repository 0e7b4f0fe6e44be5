/*
 * Pairs each category constant with a string value; one constant is defined.
 */
package com.cydafen.pdfscan.common

// 界面上的板块
enum class CategoryType(val string: String) {
    PDFCONVERT("pdfconvert")
}
