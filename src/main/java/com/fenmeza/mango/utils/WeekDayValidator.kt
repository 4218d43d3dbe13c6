/*
 * Restricts a Material date picker to weekdays on or before today, judging each date in UTC. The
 * validator holds no parcelled state, so writeToParcel writes nothing and the parcel constructor
 * just calls the empty one.
 */
package com.fenmeza.mango.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

class WeekDayValidator : CalendarConstraints.DateValidator
{
    private val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Captured when the validator is built, including when it is recreated from a parcel, so the
    // cutoff is the day of that moment.
    private val today = MaterialDatePicker.todayInUtcMilliseconds()

    constructor()


    constructor(parcel: Parcel) : this() {

    }

    override fun isValid(date: Long): Boolean {
        // The shared UTC calendar is reset to the candidate date on every call before its weekday
        // is read.
        utc.timeInMillis = date
        // Only past or current weekdays are selectable
        return if (date > today) false else when(utc.get(Calendar.DAY_OF_WEEK))
        {
            Calendar.SATURDAY -> false
            Calendar.SUNDAY -> false
            else -> true
        }
    }


    override fun hashCode(): Int {
        // Hash of an empty array, so every instance returns the same value.
        return arrayOf<Any>().contentHashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<WeekDayValidator> {
        override fun createFromParcel(parcel: Parcel): WeekDayValidator {
            return WeekDayValidator(parcel)
        }

        override fun newArray(size: Int): Array<WeekDayValidator?> {
            return arrayOfNulls(size)
        }
    }

}
