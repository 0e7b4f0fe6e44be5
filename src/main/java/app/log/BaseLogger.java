package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.logcat.LogPrinter;
import app.log.logcat.LogcatPrinter;

/**
 * Prints each line to logcat and appends it to the day's file in AppLog's log directory.
 */
public class BaseLogger implements LogPrinter {

    private final LogPrinter logcat = new LogcatPrinter();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public void log(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public void error(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public synchronized void log(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        logcat.log(level, tag, msg, tr);
        String time = format.format(new Date());
        try {
            File dir = new File(AppLog.getLogDirPath());
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, time.substring(0, 10) + ".log"), true)) {
                writer.write(time + " " + "VDIWEA".charAt(level - Log.VERBOSE) + "/" + tag + ": " + msg + "\n");
            }
        } catch (IOException | RuntimeException e) {
            // Lines logged before the app context is set, or when the file cannot be written, reach logcat only.
            Log.w("BaseLogger", "log file not written", e);
        }
    }
}
