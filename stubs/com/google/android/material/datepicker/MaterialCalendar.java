package com.google.android.material.datepicker;

/**
 * Stand-in for Material's calendar: calendarSelector is the selector it shows, setSelector sets it.
 */
public class MaterialCalendar {

    public int calendarSelector;

    public void setSelector(int selector) {
        // Only stores it; Material's calendar also switches between its day and year views.
        calendarSelector = selector;
    }
}
