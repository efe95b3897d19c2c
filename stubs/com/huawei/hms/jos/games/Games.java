/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.StandInStore;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class Games {
    public static final String BUOY_TAG = "hms_buoy";
    public static final int NO_ACCOUNT = 7018;

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient(activity);
    }

    public static GamesClient getGamesClient(Activity activity, AuthHuaweiId account) {
        return new GamesClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClient(activity, account);
    }

    /** The floating buoy: a small view on the activity's window. */
    public static class BuoyClient {
        private final Activity activity;

        BuoyClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * A plain red 96-pixel square stands in for the buoy, whereas HMS shows the service's own
         * floating menu.
         */
        public void showFloatWindow() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (decor.findViewWithTag(BUOY_TAG) == null) {
                View buoy = new View(activity);
                buoy.setTag(BUOY_TAG);
                buoy.setBackgroundColor(0xFFE53935);
                decor.addView(buoy, new ViewGroup.LayoutParams(96, 96));
            }
            Log.d("HMS", "buoy shown");
        }

        public void hideFloatWindow() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View buoy = decor.findViewWithTag(BUOY_TAG);
            if (buoy != null) {
                decor.removeView(buoy);
            }
            Log.d("HMS", "buoy hidden");
        }
    }

    public static class GamesClient {
        private static int popupsPosition;

        /**
         * The position is only stored, and nothing here reads it back. In HMS it decides where
         * game popups appear.
         */
        public void setPopupsPosition(int position) {
            popupsPosition = position;
        }
    }

    public static class PlayersClient {
        private final Activity activity;
        private final AuthHuaweiId account;

        PlayersClient(Activity activity, AuthHuaweiId account) {
            this.activity = activity;
            this.account = account;
        }

        public Task<Player> getCurrentPlayer() {
            if (account == null) {
                return Task.forException(new ApiException(new Status(NO_ACCOUNT)));
            }
            return Task.forResult(new Player(account.toJson()));
        }

        /** Keeps the info for the account, under "player_" and its player id. */
        public Task<Void> savePlayerInfo(AppPlayerInfo info) {
            if (account == null) {
                return Task.forException(new ApiException(new Status(NO_ACCOUNT)));
            }
            try {
                JSONObject json = new JSONObject().put("area", info.area).put("rank", info.rank)
                        .put("role", info.role).put("sociaty", info.sociaty).put("playerId", info.playerId);
                // The info is kept in the app's own preferences, whereas HMS sends player info to
                // its game service.
                StandInStore.get(activity).edit()
                        .putString("player_" + account.toJson().optString("playerId"), json.toString()).commit();
                return Task.forResult(null);
            } catch (JSONException e) {
                return Task.forException(e);
            }
        }
    }
}
