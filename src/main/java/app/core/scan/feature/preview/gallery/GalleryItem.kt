package app.core.scan.feature.preview.gallery

import com.cydafen.pdfscan.common.CardModel
import com.cydafen.pdfscan.funclist.photograph.PictureBean

/** One composed card of the certificate gallery: its rendered preview, and the pictures (edited copies) it is made of. */
class GalleryItem(
    val previewPath: String,
    val srcPaths: List<String>,
    val pictures: List<PictureBean>,
    val cardModel: CardModel
)
