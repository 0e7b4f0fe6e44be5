package app.filetype.config.model

import com.cydafen.pdfscan.datarepo.filecore.FileType

/** What a new scanned document is made of: its type and its pictures in order. */
class ArchiveConfig(val fileType: FileType, val files: List<FileInfo>) {

    class Builder {
        private var fileType = FileType.JUST_ARCHIVE
        private val files = ArrayList<FileInfo>()

        fun setFileType(fileType: FileType): Builder {
            this.fileType = fileType
            return this
        }

        fun addFile(file: FileInfo): Builder {
            files.add(file)
            return this
        }

        fun build() = ArchiveConfig(fileType, ArrayList(files))
    }
}
