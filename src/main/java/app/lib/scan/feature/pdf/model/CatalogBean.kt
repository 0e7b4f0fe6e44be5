package app.lib.scan.feature.pdf.model

/** One outline entry: its depth (1 = top level), title and 0-based page. */
class CatalogBean(val level: Int, val title: String?, val pageNum: Int)
