/*
 * Sends each log entry to Android logcat at the caller's level and tag, with a given throwable's
 * stack trace appended to the message.
 */
package app.log.logcat;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.text.StringFormat;

public class LogcatPrinter implements LogPrinter {

    @Override
    public void log(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        if (tr != null) {
            msg = StringFormat.startWith(msg, '\n').append(Log.getStackTraceString(tr)).toString();
        }
        Log.println(level, tag, msg);
    }

}
