package app.log.logcat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志打印机.
 */
public interface LogPrinter {

    /**
     * 打印日志.
     *
     * @param level 日志等级
     * @param tag 日志标记
     * @param msg 日志内容
     * @param tr 出错信息
     */
    void log(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr);

}
