/*
 * Tells whether two instants, given as millis, Date or Calendar, fall on the same calendar day.
 * The millis and Date forms use the default time zone.
 */
package com.example.app.utility

import java.util.Calendar
import java.util.Date

class DateUtils {

    fun isSameDay(timeInMillis1: Long, timeInMillis2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = timeInMillis1 }
        val cal2 = Calendar.getInstance().apply { timeInMillis = timeInMillis2 }
        return isSameDay(cal1, cal2)
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        return isSameDay(cal1, cal2)
    }

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Era, year and day of year together identify one day. For example, 23:30 and 00:30 on the
        // next day differ in DAY_OF_YEAR, so the result is false.
        return (cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR])
    }
}
