/* Stand-in for iText's XMP date-time value (obfuscated g.j.c.h.h; iText is AGPL and not used). */
package g.j.c.h;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import g.j.c.a;

public class h implements a {
    private int year, month, day, hour, minute, second, nanoSecond;
    private TimeZone timeZone;
    private boolean hasDate, hasTime, hasTimeZone;

    @Override public int getYear() { return year; }

    /**
     * Stores the year as given, unlike iText, which clamps the year to 0 to 9999 and also clamps
     * the month, day, hour, minute and second to their ranges.
     */
    @Override public void setYear(int year) { this.year = year; hasDate = true; }

    @Override public int getMonth() { return month; }

    @Override public void setMonth(int month) { this.month = month; hasDate = true; }

    @Override public int getDay() { return day; }

    @Override public void e(int day) { this.day = day; hasDate = true; }

    @Override public int getHour() { return hour; }

    @Override public void c(int hour) { this.hour = hour; hasTime = true; }

    @Override public int getMinute() { return minute; }

    @Override public void d(int minute) { this.minute = minute; hasTime = true; }

    @Override public int getSecond() { return second; }

    @Override public void i(int second) { this.second = second; hasTime = true; }

    @Override public int c() { return nanoSecond; }

    @Override public void f(int nanoSecond) { this.nanoSecond = nanoSecond; hasTime = true; }

    @Override public TimeZone getTimeZone() { return timeZone; }

    @Override public void setTimeZone(TimeZone timeZone) { this.timeZone = timeZone; hasTimeZone = true; }

    @Override public boolean k() { return hasDate; }

    @Override public boolean g() { return hasTime; }

    @Override public boolean d() { return hasTimeZone; }

    @Override
    public Calendar e() {
        GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();
        if (hasTimeZone) calendar.setTimeZone(timeZone);
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, nanoSecond / 1000000);
        return calendar;
    }
}
