/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.support.hwid.result;

import org.json.JSONObject;

/** A signed-in account: {"playerId":"p1","signTs":"1700000000","playerSign":"sig","level":3,"adult":1}; adult is optional. */
public class AuthHuaweiId {
    private final JSONObject account;

    public AuthHuaweiId(JSONObject account) {
        this.account = account;
    }

    public JSONObject toJson() {
        return account;
    }
}
