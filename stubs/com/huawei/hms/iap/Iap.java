/* Stand-in for Huawei HMS Core in-app purchase (billing), which no registry serves: only what this project calls. It never pays. */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
