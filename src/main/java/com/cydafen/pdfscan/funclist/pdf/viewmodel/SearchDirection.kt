package com.cydafen.pdfscan.funclist.pdf.viewmodel

/** Which way the viewer's search steps from the current hit. */
enum class SearchDirection { Forward, Backward }
