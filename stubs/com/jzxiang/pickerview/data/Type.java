package com.jzxiang.pickerview.data;

/**
 * Stand-in for the jzxiang pickerview's Type (com.jzxiang.pickerview, not served by any registry):
 * which fields a TimePickerDialog asks for.
 */
public enum Type {
    /** A year and a month. */
    YEAR_MONTH
}
