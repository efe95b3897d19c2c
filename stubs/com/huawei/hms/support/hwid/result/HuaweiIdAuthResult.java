/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.common.StandInStore;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in screen's result: {"status":{"statusCode":0},"account":{...AuthHuaweiId...}}. */
public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;
    private JSONObject json;

    public HuaweiIdAuthResult fromJson(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        status = new Status(json.getJSONObject("status").getInt("statusCode"));
        JSONObject account = json.optJSONObject("account");
        if (account != null) {
            huaweiId = new AuthHuaweiId(account);
            if (status.getStatusCode() == 0) {
                // Unlike HMS, where fromJson only parses, this stub saves a status-0 account,
                // which signedInAccount and getPlayerCertificationInfo then read.
                StandInStore.get(null).edit().putString("account", account.toString()).commit();
            }
        }
        return this;
    }

    public String toJson() {
        return String.valueOf(json);
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
