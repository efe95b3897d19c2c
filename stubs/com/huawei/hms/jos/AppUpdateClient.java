/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.hms.common.StandInStore;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/** The store's version of this app is the int "store_version" in the stand-in's store; none by default. */
public class AppUpdateClient {
    public static final int STATUS_HAS_UPGRADE = 7;
    public static final int STATUS_NO_UPGRADE = 3;
    private CheckUpdateCallBack callBack;

    public void checkAppUpdate(Context context, CheckUpdateCallBack checkUpdateCallBack) {
        callBack = checkUpdateCallBack;
        int storeVersion = StandInStore.get(context).getInt("store_version", 0);
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        Intent info = new Intent();
        if (storeVersion > installed) {
            info.putExtra("status", STATUS_HAS_UPGRADE);
            info.putExtra("updatesdk_update_info", new ApkUpgradeInfo(storeVersion));
        } else {
            info.putExtra("status", STATUS_NO_UPGRADE);
        }
        callBack.onUpdateInfo(info);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isExit) {
        // The Update button has no listener here, so tapping it only closes the dialog. The HMS
        // dialog goes on to the store's update.
        new AlertDialog.Builder(context)
                .setMessage("New version " + info.getVersionCode() + " is available")
                .setPositiveButton("Update", null)
                .setCancelable(!isExit)
                .show();
    }

    public void releaseCallBack() {
        callBack = null;
    }
}
