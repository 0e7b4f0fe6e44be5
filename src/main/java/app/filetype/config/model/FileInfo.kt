package app.filetype.config.model

/** One picture of a scanned document: its file, and how it was edited (CutShape JSON) when known. */
class FileInfo(val path: String, val shapeJson: String? = null)
