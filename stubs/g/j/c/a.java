/* Stand-in for iText's XMP date-time interface (obfuscated g.j.c.a; iText is AGPL and not used): the parts of an
 * ISO 8601 date that g.j.c.f parses and formats. */
package g.j.c;

import java.util.Calendar;
import java.util.TimeZone;

public interface a {
    int getYear();

    void setYear(int year);

    int getMonth();

    void setMonth(int month);

    int getDay();

    /** Sets the day. */
    void e(int day);

    int getHour();

    /** Sets the hour. */
    void c(int hour);

    int getMinute();

    /** Sets the minute. */
    void d(int minute);

    int getSecond();

    /** Sets the whole seconds. */
    void i(int second);

    /** Nanoseconds. */
    int c();

    /** Sets the nanoseconds. */
    void f(int nanoSecond);

    TimeZone getTimeZone();

    void setTimeZone(TimeZone timeZone);

    /** Whether a date part was set. */
    boolean k();

    /** Whether a time part was set. */
    boolean g();

    /** Whether a time zone was set. */
    boolean d();

    /** The value as a calendar. */
    Calendar e();
}
