package app.util2

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The current time and dates formatted for display.
 */
object TimeUtils {
    @JvmStatic
    fun now() = System.currentTimeMillis()

    @JvmStatic
    fun currentMillis() = System.currentTimeMillis()

    @JvmStatic
    fun formatCurrentTime(pattern: String): String = SimpleDateFormat(pattern).format(Date())

    object Clock {
        /** The date in the device's own date format. */
        @JvmStatic
        fun getFormatDate(context: Context, time: Long): String = DateFormat.getDateFormat(context).format(Date(time))

        @JvmStatic
        fun getUTCformatDate(time: Long, pattern: String): String =
            SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
    }
}
