package com.cydafen.pdfscan.funclist.tabnav

/** The home screen's tabs; the ordinal is stored as the last tab, so the order stays. */
enum class TabName {
    TAB_NONE, TAB_SCAN, TAB_FILE, TAB_TOOL, TAB_ME, TAB_INVITE
}
