/*
 * Publishes a built gallery list by assigning it to galleryItems; this LiveData setter must run on
 * the main thread.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import app.core.scan.feature.preview.gallery.GalleryItem

class CertificatePreviewCreateCardGalleryItems2(vm: CertificatePreviewVM) : (ArrayList<GalleryItem>) -> Unit {

    private val vm = vm

    override fun invoke(it: ArrayList<GalleryItem>) {
        vm.galleryItems.value = it
    }
}
