/*
 * Loads the SDK's settings once as a JSON object and answers the game id, channel number, server
 * paths and per-channel entries from it. The single instance must be initialised with a Context
 * before any channel is built, because ChannelSdkBase's constructor reads it. A missing or
 * unreadable file only logs an error and leaves the settings empty, so every getter then answers
 * "" or an empty object.
 */
package com.pritatix.sdk;

import android.content.Context;

import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.ConstantUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's settings, read from the app's assets file pritatix_sdk.json.
 */
public class SdkConfigManager {
    public static final String CONFIG_FILE = "pritatix_sdk.json";
    private static SdkConfigManager sInstance;
    /**
     * Starts empty, so getters called before init, or after a failed read, give "" through
     * optString instead of throwing.
     */
    private JSONObject mConfig = new JSONObject();

    public static synchronized SdkConfigManager getInstanse() {
        if (sInstance == null) {
            sInstance = new SdkConfigManager();
        }
        return sInstance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole asset is read before parsing, so a file cut short fails as a JSONException
            // and the old settings stay in place.
            mConfig = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            BaseUtil.logErrorMsg(ConstantUtil.TAG, "config not read: " + e);
        }
    }

    public String getGame() {
        return mConfig.optString("game");
    }

    public String getChannelNo() {
        return mConfig.optString("channelNo");
    }

    /**
     * The server's address joined with a path from the settings.
     */
    public String getServerUrl(String path) {
        // Plain concatenation with no separator check. A server value "S" and the path "/notify/x"
        // give "S/notify/x", so the two must agree on where the slash goes.
        return mConfig.optString("server") + path;
    }

    public String getOrderUrl() {
        return mConfig.optString("orderUrl");
    }

    public JSONObject getChannelConfig(String channel) {
        JSONObject channels = mConfig.optJSONObject("channels");
        JSONObject config = channels == null ? null : channels.optJSONObject(channel);
        // Either a missing "channels" object or a missing entry gives an empty object, so callers
        // see "" for every path instead of null.
        return config == null ? new JSONObject() : config;
    }
}
