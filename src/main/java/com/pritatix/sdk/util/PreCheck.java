/*
 * isNum accepts one or more ASCII digits only, so "" and "-1" fail. isAnyBlank flags null or
 * whitespace-only values.
 */
package com.pritatix.sdk.util;

public class PreCheck {
    public static boolean isNum(String value) {
        return value != null && value.matches("[0-9]+");
    }

    public static boolean isAnyBlank(String... values) {
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
