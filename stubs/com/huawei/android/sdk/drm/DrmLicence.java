/* Stand-in for Huawei's DRM licence service, which can't be had here: it always refuses. */
package com.huawei.android.sdk.drm;

import android.app.Activity;

public class DrmLicence {
    public static final int NOT_LICENSED = 1;

    public interface Callback {
        void onAllowed();

        void onRefused(int code);
    }

    public static void check(Activity activity, Callback callback) {
        callback.onRefused(NOT_LICENSED);
    }
}
