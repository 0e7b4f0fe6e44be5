/*
 * Computes the MD5 of a string's bytes or of a file read in 8 KB chunks, written as two hex digits
 * per byte.
 */
package app.util2.hash

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as 32 lowercase hex characters.
 */
object Md5Hasher {
    /**
     * toByteArray uses UTF-8, so the same text gives the same hash on every device.
     */
    @JvmStatic
    fun hash(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    @JvmStatic
    fun hash(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                md.update(buffer, 0, n)
            }
        }
        return hex(md.digest())
    }

    @JvmStatic
    fun getFileMd5(file: File) = hash(file)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
