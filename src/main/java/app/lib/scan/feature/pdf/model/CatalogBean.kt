package app.lib.scan.feature.pdf.model

/** One outline entry: its depth (1 = top level), title and page number (from 1). */
class CatalogBean(val level: Int, val title: String?, val pageNum: Int)
