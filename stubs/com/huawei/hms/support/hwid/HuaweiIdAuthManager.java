/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.StandInStore;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.hwid.SIGN_IN";
    public static final int SIGN_IN_REQUIRED = 2001;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    /** The account the sign-in screen last gave with status 0, or null. */
    public static AuthHuaweiId signedInAccount(Activity activity) {
        String account = StandInStore.get(activity).getString("account", null);
        try {
            return account == null ? null : new AuthHuaweiId(new JSONObject(account));
        } catch (JSONException e) {
            return null;
        }
    }

    public static class HuaweiIdAuthService {
        private final Activity activity;

        HuaweiIdAuthService(Activity activity) {
            this.activity = activity;
        }

        /** HMS's sign-in screen, which nothing here serves: its result comes back as HUAWEIID_SIGNIN_RESULT. */
        public Intent getSignInIntent() {
            return new Intent(ACTION_SIGN_IN);
        }

        public Task<AuthHuaweiId> silentSignIn() {
            AuthHuaweiId account = signedInAccount(activity);
            return account != null ? Task.forResult(account)
                    : Task.<AuthHuaweiId>forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
    }
}
