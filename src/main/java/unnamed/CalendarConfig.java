/*
 * Holds an optional fixed time and time zone, and builds a new Calendar from them on each call. A
 * null zone falls back to the default zone, and a null time leaves the calendar at the current
 * time, so EMPTY yields "now" in the default zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Class for storing {@link Calendar} configuration properties.
 */
public class CalendarConfig {
    
    public static final CalendarConfig EMPTY = new CalendarConfig(null, null);

    public final Long timeInMillis;
    public final TimeZone timeZone;

    public CalendarConfig(Long timeInMillis, TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    public static CalendarConfig getEmpty() {
        return EMPTY;
    }

    /**
     * The zone argument overrides the stored timeZone; getCalendar passes the stored one.
     */
    public Calendar createCalendar(TimeZone zone) {
        Calendar calendar =
            zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
        if (timeInMillis != null) {
            calendar.setTimeInMillis(timeInMillis);
        }
        return calendar;
    }

    public Calendar getCalendar() {
        return createCalendar(timeZone);
    }
}
