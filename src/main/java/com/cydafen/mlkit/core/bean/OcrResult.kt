package com.cydafen.mlkit.core.bean

/**
 * What recognising one picture gives back: whether it worked, the text of each line
 * ([wordsList], the pieces the result page shows as split words) and the whole text.
 */
class OcrResult(
    val recognizeSuc: Boolean,
    val wordsList: List<String>,
    val recognizeResultString: String
)
