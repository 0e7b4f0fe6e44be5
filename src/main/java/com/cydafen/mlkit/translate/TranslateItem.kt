package com.cydafen.mlkit.translate

/** One page of the translate screen: a language direction with its source and translated text. */
class TranslateItem(
    val titleRes: Int,
    val sourceLanguage: String,
    val targetLanguage: String,
    var srcContent: String = "",
    var destContent: String = ""
)
