package app.agreement

import java.util.Locale

/** A byte count as text: "512 B", "1.5 KB", "2.0 MB"; "" for no bytes. */
object FileSizeFormatter {
    fun format(size: Long): String {
        if (size <= 0) return ""
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
