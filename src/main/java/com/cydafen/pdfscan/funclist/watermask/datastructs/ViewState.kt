package com.cydafen.pdfscan.funclist.watermask.datastructs

/** Whether a watermark item shows its selection frame. */
enum class ViewState { Selected, NotSelected }
