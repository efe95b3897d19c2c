/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.support.api.game;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.StandInStore;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiGame {
    public static final int NO_CERTIFICATION = 7002;

    public static class HuaweiGameApi {
        /** Status 0 with the signed-in account's adult flag where it carries one, else a non-zero status. */
        public static PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client) {
            String account = StandInStore.get(null).getString("account", null);
            try {
                JSONObject json = account == null ? new JSONObject() : new JSONObject(account);
                if (json.has("adult")) {
                    return new PendingResult<>(new PlayerCertificationInfo(new Status(0), json.getInt("adult")));
                }
            } catch (JSONException e) {
                // no certification to read
            }
            return new PendingResult<>(new PlayerCertificationInfo(new Status(NO_CERTIFICATION), 0));
        }
    }
}
