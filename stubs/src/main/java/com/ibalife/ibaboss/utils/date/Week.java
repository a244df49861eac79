package com.ibalife.ibaboss.utils.date;

/** Stand-in for the day-of-week type of an outside date helper (com.ibalife.ibaboss), which no registry serves; unnamed/DateUtils3.java uses its constants. */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
