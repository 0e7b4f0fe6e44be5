package com.cydafen.img.picker.model

/** A picture of the device storage picked in the album. */
data class AlbumImage(val path: String)
