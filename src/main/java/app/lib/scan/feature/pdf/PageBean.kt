package app.lib.scan.feature.pdf

/** One page of a PDF in a page list: its thumbnail key (see PageThumbnailLoader.key) and whether it is picked. */
class PageBean(val path: String) {
    var isSelected = false
}
