package app.lib.scan.feature.pdf.thumbnail

class ThumbnailOptions {
    /** Settings of a PageThumbnailLoader: the share of the app's memory its bitmap cache may take. */
    class ThumbnailOptionsBuilder {
        var memoryRatio = 0.1f

        fun setRatio(ratio: Float) = apply { memoryRatio = ratio }
    }
}
