package com.pritatix.sdk.util;

import android.content.Context;

public class ResUtil {
    /**
     * Reads a string resource of the app by its name; an unknown name gives "".
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
