package app.core.feature.module.common.entry

import com.cydafen.pdfscan.datarepo.bean.FileBean

/**
 * One row of the file store as the lists show it. kind 0 is a folder (no title, opens in place),
 * 1 a scanned document (title set, opens in the editor); hint is set for documents that have
 * pictures, iconPath is their first picture.
 */
class FileEntry(
    @JvmField val kind: Int,
    @JvmField val file: FileBean,
    @JvmField val title: String?,
    @JvmField val expandable: Boolean,
    @JvmField val isDirectory: Boolean,
) {
    @JvmField var childCount = 0
    @JvmField var iconPath: String? = null
    @JvmField var hint: String? = null
}
