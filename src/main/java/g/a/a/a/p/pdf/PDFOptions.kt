/*
 * Holds the settings for writing a PDF and turns them into one comma-separated key=value string;
 * equality and hashing cover all five fields.
 */
package g.a.a.a.p.pdf

import android.text.TextUtils

class PDFOptions(
    var encryptPassword:String = "",
    val compress:Boolean = false,
    val compressFonts:Boolean = false,
    val compressImages:Boolean = false,
    val pretty:Boolean = false)
{

    override fun equals(other: Any?) =
        other is PDFOptions
                && encryptPassword == other.encryptPassword
                && compress == other.compress
                && compressFonts == other.compressFonts
                && compressImages == other.compressImages
                && pretty == other.pretty


    /**
     * Combines the fields with the usual multiply-by-31 scheme, so options that are equal under
     * equals get the same hash; the result changes if encryptPassword is reassigned.
     */
    override fun hashCode(): Int {
        var result = encryptPassword.hashCode()
        result = 31 * result + (if (compress) 1 else 0)
        result = 31 * result + (if (compressFonts) 1 else 0)
        result = 31 * result + (if (compressImages) 1 else 0)
        result = 31 * result + (if (pretty) 1 else 0)
        return result
    }

    /**
     * Builds the string in a fixed order: compress, encrypt, compress-fonts, compress-images,
     * pretty. The encrypt entry is always written, so the result is never empty. Example: compress
     * and pretty set with an empty password give compress=yes,encrypt=no,pretty=yes.
     */
    override fun toString(): String {
        val sb = StringBuffer("")
        if(compress) sb.append("compress=yes")

        if(TextUtils.isEmpty(encryptPassword)){
            if(sb.isNotEmpty()) sb.append(",")
            sb.append("encrypt=no")
        }
        else{
            if(sb.isNotEmpty()) sb.append(",")
            sb.append("encrypt=yes,user-password=${encryptPassword}")
        }

        if(compressFonts) {
            if(sb.isNotEmpty()) sb.append(",")
            sb.append("compress-fonts=yes")
        }

        if(compressImages) {
            if(sb.isNotEmpty()) sb.append(",")
            sb.append("compress-images=yes")
        }

        if(pretty) {
            if(sb.isNotEmpty()) sb.append(",")
            sb.append("pretty=yes")
        }

        return sb.toString()
    }
}
