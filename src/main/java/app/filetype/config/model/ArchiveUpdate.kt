package app.filetype.config.model

/** Pictures to add to the scanned document archiveId. */
class ArchiveUpdate(val archiveId: String, val files: List<FileInfo>) {

    class Builder {
        val files = ArrayList<FileInfo>()

        fun build(archiveId: String) = ArchiveUpdate(archiveId, ArrayList(files))
    }
}
