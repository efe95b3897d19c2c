package com.pritatix.sdk.util;

import android.content.Context;

/**
 * One preferences file per name (a player id, for example), one string per key.
 */
public class PreferencesUtil {
    public static void savePreferences(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPreferences(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
