package app.util2

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The clock and date text in the app's patterns. */
object TimeUtils {
    val clock get() = Clock

    fun now() = System.currentTimeMillis()

    fun currentMillis() = now()

    fun seedNanos() = System.nanoTime()

    fun format(pattern: String) = Clock.formatTime(now(), pattern)

    fun formatCurrentTime(pattern: String) = format(pattern)

    object Clock {
        fun formatTime(ms: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))

        fun format(pattern: String) = formatTime(now(), pattern)

        fun formatNow(pattern: String) = format(pattern)

        /** The current time in pattern (the name a generated file gets). */
        fun getSkinName(pattern: String) = format(pattern)

        /** The date and time in the device's own format. */
        fun getFormatDate(context: Context, ms: Long): String =
            DateFormat.getDateFormat(context).format(Date(ms)) + " " + DateFormat.getTimeFormat(context).format(Date(ms))

        fun getUTCformatDate(ms: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    }
}
