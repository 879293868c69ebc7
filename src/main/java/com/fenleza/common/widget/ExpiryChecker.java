/*
 * Reports expiry by reading the current year, month and day from the default Calendar and
 * comparing them with a fixed cutoff. It returns false when none of the comparisons passes.
 */
package com.fenleza.common.widget;

import java.util.Calendar;

/**
 * Tells whether the current date is past December 31, 2019.
 */

public abstract class ExpiryChecker {

  public static boolean isExpired() {
    final Calendar calendar = Calendar.getInstance();
    final int year = calendar.get(Calendar.YEAR);

    if (year > 2019)
      return true;
    else if (year >= 2019) {
      // Calendar.MONTH counts from zero, so 1 is added to compare against month numbers 1 to 12.
      int month = calendar.get(Calendar.MONTH)+1;
      if (month > 12)
        return true;
      else if (month >= 12) {
        if (calendar.get(Calendar.DAY_OF_MONTH) > 31) {
          return true;
        }
      }
    }

    return false;
  }
}
