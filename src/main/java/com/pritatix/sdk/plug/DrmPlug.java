package com.pritatix.sdk.plug;

import android.app.Activity;

import com.huawei.android.sdk.drm.DrmLicence;
import com.pritatix.sdk.callback.Callable;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.ConstantUtil;

/**
 * Huawei's DRM purchase check: the callable hears "success" when the licence service allows the
 * app, else "fail:" and the service's code.
 */
public class DrmPlug {
    public static void checkPay(Activity activity, final Callable<String> callable) {
        DrmLicence.check(activity, new DrmLicence.Callback() {
            @Override
            public void onAllowed() {
                BaseUtil.logDebugMsg(ConstantUtil.TAG, "drm check allowed");
                callable.call("success");
            }

            @Override
            public void onRefused(int code) {
                BaseUtil.logErrorMsg(ConstantUtil.TAG, "drm check refused: " + code);
                callable.call("fail:" + code);
            }
        });
    }
}
