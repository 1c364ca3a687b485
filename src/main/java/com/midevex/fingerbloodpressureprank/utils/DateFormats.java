/*
 * Shared US-locale formats: dd-MM-yyyy dates such as 01-02-2026, and 12-hour hh:mm a times.
 */
package com.midevex.fingerbloodpressureprank.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
}
