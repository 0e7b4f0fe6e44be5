package app.data.file

/** Filter of FileRepository.queryFiles; page and pageSize (first, for destructuring) page the result. */
data class FileQueryCondition(
    val page: Int = -1,
    val pageSize: Int = 0,
    val parentId: String? = null,
    val displayName: String? = null,
    val isDir: Boolean? = null,
    val fileType: Int = -1,
)
