/*
 * Abstract calendar that maps Gregorian dates onto years of 12 or 13 months of 29 or 30 days,
 * using the per-year table returned by getYearInfo. decomposeDate turns a Gregorian date into
 * year, month and day by counting days from the Gregorian date on which that year starts.
 * getDayOfMonth, getMonth and getYear each run checkTicks and then decomposeDate. createDate goes
 * the other way: it sums month lengths and adds the year's start day to land on a Gregorian date.
 * Subclasses supply the year range, the table, era handling and the min and max dates.
 */
package app.render;

public abstract class CalendarBase extends BaseCalendar {

    /**
     * Days before each Gregorian month in a leap year, so index 2 is 31 + 29 = 60; used to convert
     * between month and day and day-of-year in both directions.
     */
    public static final int [] franceLeapYears = {  0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335 };
    /**
     * The same running totals for a 365-day year, e.g. index 2 is 31 + 28 = 59.
     */
    public static final int [] franceNotLeapYears = {  0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };

     //
    // Returns day of month for specified ticks.
    //
    @Override
    public final int getDayOfMonth(DateTime time)
    {
        checkTicks(time.ticks());
        int [] year = {0};
        int [] month = {0};
        int [] day = {0};
        decomposeDate(time, year, month, day);
        return day[0];
    }

    //
    // Returns day of week for specified ticks.
    //
    @Override
    public final int getDayOfWeek(DateTime time)
    {
        checkTicks(time.ticks());
        // Dividing by 864000000000 (86,400 × 10^7) gives whole days since tick zero; the + 1 makes
        // day 0 return 1 and day 6 return 0.
        return (int)(time.ticks() / 864000000000L + 1) % 7;
    }

    //
    // Returns month for specified ticks.
    //
    @Override
    public final int getMonth(DateTime time)
    {
        checkTicks(time.ticks());
        int [] year = {0};
        int [] month = {0};
        int [] day = {0};
        decomposeDate(time, year, month, day);
        return month[0];
    }

    //
    // Returns year for specified ticks.
    //
    @Override
    public final int getYear(DateTime time)
    {
        checkTicks(time.ticks());
        int [] year = {0};
        int [] month = {0};
        int [] day = {0};
        decomposeDate(time, year, month, day);
        // The decomposed year goes through getAbsoluteYear, so the subclass decides which year
        // number is returned.
        return getAbsoluteYear(year[0], time);
    }

     //
    // Creates date with specified parameters.
    //
    @Override
    public final DateTime createDate(int year, int month, int day,
                               int hour, int minute, int second, int era)
    {
        int absoluteYear = checkYear(year, era);
        // Month 13 exists only when year info index 0 is nonzero, the same test isLeapYear(year,
        // era) uses.
        if (month == 13 && getYearInfo(absoluteYear, 0) == 0)
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Month");

        if (month <= 0 || month > 13)
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Month");

        // Shift binds looser than subtraction and tighter than &, so month 3 tests bit 0x8000 >> 2
        // = 0x2000; a set bit means 30 days and a clear bit means 29.
        int daysInMonth = (getYearInfo(absoluteYear, 3) & 0x8000 >> month - 1) == 0 ? 29 : 30;
        if (day <= 0 || day > daysInMonth)
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Day");
        
        int [] yearOut = {0};
        int [] monthOut = {0};
        int [] dayOut = {0};
        boolean validate = false;

        if (day > 0 && day <= 30)
        {
            // daysOffset counts from the first day of the year: day - 1 plus the lengths of all
            // earlier months.
            int daysOffset = day - 1;
            for (int i = 1; i < month; ++i)
                daysOffset += (getYearInfo(absoluteYear, 3) & 0x8000 >> i - 1) == 0 ? 29 : 30;

            int firstDayMonth = getYearInfo(absoluteYear, 1);
            int firstDayofMonth = getYearInfo(absoluteYear, 2);
            int [] buff = isLeapYear(absoluteYear) == 1
                    ? franceLeapYears
                    : franceNotLeapYears;

            dayOut[0] = 0;
            if (firstDayMonth > 1)
                dayOut[0] = buff[firstDayMonth - 1];
            // dayOut becomes a Gregorian day-of-year; e.g. with a start of Feb 10 in a non-leap
            // year, month 1 day 1 gives 31 + 10 + 0 = 41.
            dayOut[0] += firstDayofMonth;
            dayOut[0] += daysOffset;
            // Past the end of the Gregorian year the date falls in the next one, so that year's
            // length is subtracted.
            if (dayOut[0] > 365 + isLeapYear(absoluteYear))
            {
                yearOut[0] = absoluteYear + 1;
                dayOut[0] -= 365 + isLeapYear(absoluteYear);
            }
            else
            {
                yearOut[0] = absoluteYear;
            }

            monthOut[0] = 1;

            // Stops at the first month whose running total reaches the day: day 41 stops at month
            // 2 because buff[2] = 59 ≥ 41, which leaves day 41 - 31 = 10.
            while (monthOut[0] < 12 && buff[monthOut[0]] < dayOut[0])
                ++monthOut[0];

            dayOut[0] -= buff[monthOut[0] - 1];

            validate = true;
        }

        if (validate)
            return new DateTime(yearOut[0], monthOut[0], dayOut[0], hour, minute, second, 0);
        else
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_BadYearMonthDay");
    }

    //
    // Returns is year specified is leap.
    //
    @Override
    public final boolean isLeapYear(int year, int era)
    {
        // The era argument is resolved by checkYear.
        int absoluteYear = checkYear(year, era);
        // Leap here means the year has a thirteenth month per index 0, not the Gregorian rule.
        return getYearInfo(absoluteYear, 0) != 0;
    }
    
    @Override
    public final void validateYearRange()
    {
        int maxYear = getMaxYear();
        int startDateYear = 2029;
        if (startDateYear > maxYear)
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Range");
    }

    /**
     * Gregorian rule returning 1 or 0, so callers can add it to 365: 2024 gives 1, 1900 gives 0
     * and 2000 gives 1.
     */
    public static int isLeapYear(int year)
    {
        int i = 0;
        if (year % 4 != 0) {
            return i;
        }
        if (year % 100 == 0) {
            if (year % 400 != 0) {
                return i;
            }
        }
        return 1;
    }

    //
    //Helper methods.
    //

    public final void checkTicks(long time)
    {
        if (time < getEarliestDate().ticks() || time > getLatestDate().ticks())
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_CalendarRange");
    }
    
    public final void decomposeDate(DateTime date, int [] year, int [] month, int [] day)
    {
        int [] buff;
        int monthDaysCount;
        int msaDay;
        int msaMonth;
        int i;
        year[0] = GregorianMath.instance().getYear(date);
        // Field 2 is used as the Gregorian month and field 3 as the day of month.
        int d1 = GregorianMath.extractField(2, date.ticks());
        int d2 = GregorianMath.extractField(3, date.ticks());
        int d = d1 - 1;
        int daysOffset = d2;
        buff = isLeapYear(year[0]) == 1 ? franceLeapYears : franceNotLeapYears;
        daysOffset += buff[d];
        // A date in the year after getMaxYear is counted from the previous year's start, and that
        // year's length is added to keep the offset continuous.
        if (year[0] == getMaxYear() + 1)
        {
            year[0]--;
            daysOffset += isLeapYear(year[0]) == 1 ? 366 : 365;
            msaMonth = getYearInfo(year[0], 1);
            msaDay = getYearInfo(year[0], 2);
        }
        else
        {
            msaMonth = getYearInfo(year[0], 1);
            msaDay = getYearInfo(year[0], 2);
            // Dates before this year's start date belong to the previous calendar year.
            if (d1 < msaMonth || d1 == msaMonth && d2 < msaDay)
            {
                year[0]--;
                daysOffset += isLeapYear(year[0]) == 1 ? 366 : 365;
                msaMonth = getYearInfo(year[0], 1);
                msaDay = getYearInfo(year[0], 2);
            }
        }

        // Subtracting the days before the start month and msaDay - 1 makes the start date count as
        // 1; e.g. March 5 in a non-leap year with a start of Feb 10 gives 5 + 59 - 31 - 9 = 24.
        daysOffset -= franceNotLeapYears[msaMonth - 1];
        daysOffset -= msaDay - 1;
        int yearInfo = getYearInfo(year[0], 3);
        boolean b31 = (yearInfo & 0x8000) != 0;
        int mask = 0x8000;
        monthDaysCount = !b31 ? 29 : 30;
        month[0] = 1;
        // Removes whole months while the remainder exceeds the current month's length, shifting
        // the mask to the next month's bit; what remains is the day.
        for (i = daysOffset; i > monthDaysCount; )
        {
            i -= monthDaysCount;
            month[0]++;
            mask >>= 1;

            if ((yearInfo & mask) != 0)
                monthDaysCount = 30;
            else
                monthDaysCount = 29;
        }

        day[0] = i;
    }

    public final int checkYear(int year, int era)
    {
        int eraValue = era;
        if (era == 0)
            eraValue = getDefaultEra();
        if (eraValue < getEraValue(getMinDate()) || eraValue > getEraValue(getMaxDate()))
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_InvalidEraValue");
        int year2 = getYearOffset(year, era);
        if (year2 < getMinYear() || year2 > getMaxYear())
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Range");

        return year2;
    }

    //
    //Abstract members.
    //

    public abstract int getMinYear();

    public abstract int getMaxYear();

    /**
     * As used here, a nonzero index 0 marks a 13-month year, indexes 1 and 2 give the Gregorian
     * month and day the year starts on, and index 3 is the month-length bitmask with bit 0x8000
     * for month 1.
     */
    public abstract int getYearInfo(int jdate, int index);

    public abstract int getYearOffset(int year, int era);

    public abstract int getAbsoluteYear(int julianYear, DateTime dateTime);

    public abstract DateTime getMinDate();

    public abstract DateTime getMaxDate();

}
