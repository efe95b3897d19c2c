/*
 * Keeps one HMS api client for the app and hands it to callers through a callback. connect answers
 * at once with the cached client while it is still connected; otherwise it builds and connects a
 * new one. That client is cached and passed on only once it has connected. A failed connect passes
 * null, and a suspension is only logged, so the caller hears nothing in that case.
 */
package com.pritatix.sdk.channel.huawei.util;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.ConstantUtil;

/**
 * Builds and connects the HMS api client; a client that is still connected is handed on again.
 */
public class ConnectClientSupport {
    private static final ConnectClientSupport INSTANCE = new ConnectClientSupport();
    private HuaweiApiClient mApiClient;

    public interface IConnectCallBack {
        void onResult(HuaweiApiClient hmsApiClient);
    }

    public static ConnectClientSupport get() {
        return INSTANCE;
    }

    public void connect(Activity activity, final IConnectCallBack callBack) {
        // A cached client is reused only while isConnected is true. A dropped client is replaced
        // by a new build.
        if (mApiClient != null && mApiClient.isConnected()) {
            callBack.onResult(mApiClient);
            return;
        }
        // A one-slot array lets the callbacks refer to the client that is still being built,
        // because a local variable used in an anonymous class must be final.
        final HuaweiApiClient[] client = new HuaweiApiClient[1];
        client[0] = new HuaweiApiClient.Builder(activity)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        // Cached only on success. Each connect made before this point builds its
                        // own client, and the last one to connect is the one that stays cached.
                        mApiClient = client[0];
                        callBack.onResult(mApiClient);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        BaseUtil.logDebugMsg(ConstantUtil.TAG, "HMS connection suspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(int errorCode) {
                        BaseUtil.logErrorMsg(ConstantUtil.TAG, "HMS connect failed: " + errorCode);
                        // Callers must handle null. The failed client is not cached, so the next
                        // connect tries again.
                        callBack.onResult(null);
                    }
                })
                .build();
        client[0].connect(activity);
    }
}
