/*
 * Saves one string under a key in the private pritatix_sdk preferences file, written in the
 * background.
 */
package com.pritatix.sdk.util;

import android.content.Context;

public class SharedPreferencesUtil {
    public static final String FILE_NAME = "pritatix_sdk";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
