/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.jos.games.player;

import org.json.JSONObject;

/** The player of a signed-in account, all read from the account. */
public class Player {
    private final JSONObject account;

    public Player(JSONObject account) {
        this.account = account;
    }

    public String getPlayerId() {
        return account.optString("playerId");
    }

    public String getSignTs() {
        return account.optString("signTs");
    }

    public String getPlayerSign() {
        return account.optString("playerSign");
    }

    public int getLevel() {
        return account.optInt("level");
    }

    @Override
    public String toString() {
        return account.toString();
    }
}
