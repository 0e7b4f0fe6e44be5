/*
 * Builds the preview gallery for certificate cards from the view model's pictures. It saves the
 * pictures, then groups them into cards of two pictures for identity cards or one otherwise. Each
 * group's edited images are rendered into one bitmap with the current card type and watermark, and
 * written as a JPEG to the preview cache. It returns one GalleryItem per card, holding the cache
 * path, the source paths, the pictures and the card model.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.graphics.Bitmap
import app.util2.ExifHelper
import app.core.scan.feature.preview.gallery.GalleryItem
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.watermask.generator.BitmapGeneratorFactory

class CertificatePreviewCreateCardGalleryItems1(vm: CertificatePreviewVM) : () -> kotlin.collections.ArrayList<GalleryItem> {

    private val vm = vm

    override fun invoke(): ArrayList<GalleryItem> {
        ImgDisposeUtil.getInstance().saveBitmaps(vm.pictures)
        val cardType = CertificatePreviewVM.getCardType(vm)
        // Two-sided cards take two pictures per card, the others one
        val cardTypeSize = if (Mode.isIdentityCard(cardType)) 2 else 1
        val cardTypePictures = ArrayList<ArrayList<PictureBean>>()
        // Steps by the card size, so the picture count must be a multiple of it: 4 pictures with
        // size 2 give [0,1] and [2,3], but 3 pictures would reach index 3 and throw.
        for (i in 0 until vm.pictures.size step cardTypeSize) {
            val cardPictures = ArrayList<PictureBean>()
            for (j in i until i + cardTypeSize) {
                cardPictures.add(vm.pictures[j])
            }
            cardTypePictures.add(cardPictures)
        }
        val result = ArrayList<GalleryItem>()
        cardTypePictures.forEach { pictureList ->
            val imgPaths = ArrayList<String>()
            pictureList.forEach {
                // The edited paths become the item's source paths, which later renders reuse
                // instead of the originals.
                imgPaths.add(it.editInfo.editPath)
            }
            val bitmap = CertificatePreviewVM.generateBitmap(vm, imgPaths, cardType)
            val cardModel = BitmapGeneratorFactory.getCardModel(cardType)
            // The file is named only by the current millisecond and has no extension.
            val path = "${DirsDefine.cachePreviewDirPath}/${System.currentTimeMillis()}"
            ExifHelper.save(bitmap, path, Bitmap.CompressFormat.JPEG)
            result.add(GalleryItem(path, imgPaths, pictureList, cardModel))
        }
        return result
    }
}
