package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

import android.view.View

/** The preview of a translate scan: the edited pictures go to text recognition and translation. */
class PreviewTranslateOcr : PreviewOcr() {
    override val translate = true

    override fun saveView(): View = binding.translateOcrSaveText
}
