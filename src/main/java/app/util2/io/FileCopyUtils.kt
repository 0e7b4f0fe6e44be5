package app.util2.io

import java.io.File
import java.io.InputStream

/** Stream copies into files. */
object FileCopyUtils {

    /** Writes the stream's content to file (its folder made when missing), replacing what was there. */
    fun copyStreamToFile(input: InputStream, file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { input.copyTo(it) }
    }
}
