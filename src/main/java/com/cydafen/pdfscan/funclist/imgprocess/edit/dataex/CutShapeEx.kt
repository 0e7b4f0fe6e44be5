package com.cydafen.pdfscan.funclist.imgprocess.edit.dataex

/** How a scanned picture was edited (FileBean.extraData as JSON); editPath is the edited copy, "" when none. */
class CutShapeEx {
    var editPath: String = ""
}
