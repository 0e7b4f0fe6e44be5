package base.ext.text.check

import java.io.File

/** A usable file path: not blank, and a file is there. */
fun String.isValid(): Boolean = isNotBlank() && File(this).isFile
