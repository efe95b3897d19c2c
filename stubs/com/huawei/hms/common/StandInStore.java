/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.common;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** Where the stand-in keeps its state (signed-in account, owned purchases, store, players): the app's preferences file hms_stand_in. */
public class StandInStore {
    public static final String FILE = "hms_stand_in";

    public static SharedPreferences get(Context context) {
        Context app = context != null ? context : ActivityThread.currentApplication();
        return app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
