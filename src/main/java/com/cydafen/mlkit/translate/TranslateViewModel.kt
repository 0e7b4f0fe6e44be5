/*
 * Translates text off the main thread: the source text is published at once with setValue, and the
 * translation is posted back when the background call returns.
 */
package com.cydafen.mlkit.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.util.RenameFileRequest as ThreadUtils
import translateengine.Translator

class TranslateViewModel : ViewModel() {
    val srcContent = MutableLiveData<String>()
    val destContent = MutableLiveData<String>()

    fun translate(item: TranslateItem, text: String) {
        srcContent.value = text
        ThreadUtils.runInBackground {
            destContent.postValue(Translator.translate(text, item.sourceLanguage, item.targetLanguage))
        }
    }
}
