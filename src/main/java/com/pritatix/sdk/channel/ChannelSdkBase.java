/*
 * Subclasses implement a channel's login, pay, logout and quit and use the shared steps here. The
 * constructor reads the channel's server paths from the settings. loginFormat and loginVerify post
 * a login, getPayParams, payFormat and generateOrder turn the game's order JSON into a server
 * order handed to doChannelPay, and payNotify2Server reports a finished purchase. Server calls run
 * one at a time on a background thread, and their outcomes come back through mHandler on the main
 * thread, which maps message codes to the callback's onSuccess or onFailed.
 */
package com.pritatix.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritatix.sdk.SdkConfigManager;
import com.pritatix.sdk.callback.Callable;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.ConstantUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What every channel shares: the settings, the SDK server's login verify, order and pay notify
 * calls, and the handler through which every result reaches the game's callback.
 */
public abstract class ChannelSdkBase {
    /**
     * Success codes reach onSuccess with a "type" label added. The two failure codes reach
     * onFailed with arg1 as the code and obj as the message.
     */
    protected static final int MSG_LOGIN_SUCCESS = 1;
    protected static final int MSG_LOGIN_FAIL = 2;
    protected static final int MSG_PAY_SUCCESS = 3;
    protected static final int MSG_PAY_FAIL = 4;
    protected static final int MSG_LOGOUT = 7;
    protected static final int MSG_QUIT = 8;
    /**
     * A single thread for all server calls, so requests run in the order they were submitted, and
     * a notify that is retrying holds back later logins and orders. Being static, it is shared by
     * every channel instance.
     */
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();

    protected Activity mActivity;
    protected String mGame;
    protected String mChannelNo;
    protected int mPayNotifyType;
    protected String mLoginVerifyUrl;
    protected String mPayNotifyUrl;
    /**
     * Read only when a message is handled, so a message goes to whichever callback is set at that
     * moment.
     */
    protected IPritaTixCallback mIPritaTixCallback;
    /**
     * Bound to the main looper, so results sent from the network thread reach the game's callback
     * on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Without a callback the message is logged and dropped.
            if (mIPritaTixCallback == null) {
                BaseUtil.logErrorMsg(ConstantUtil.TAG, "no callback for message " + msg.what);
                return;
            }
            // A success sent without a Bundle, such as MSG_PAY_SUCCESS from payNotify2Server, gets
            // an empty one so its type can still be added.
            Bundle data = msg.obj instanceof Bundle ? (Bundle) msg.obj : new Bundle();
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    data.putString("type", "login");
                    mIPritaTixCallback.onSuccess(data);
                    break;
                case MSG_PAY_SUCCESS:
                    data.putString("type", "pay");
                    mIPritaTixCallback.onSuccess(data);
                    break;
                case MSG_LOGOUT:
                    data.putString("type", "logout");
                    mIPritaTixCallback.onSuccess(data);
                    break;
                case MSG_QUIT:
                    data.putString("type", "quit");
                    mIPritaTixCallback.onSuccess(data);
                    break;
                case MSG_LOGIN_FAIL:
                case MSG_PAY_FAIL:
                    // For failures obj is the message text and arg1 the code, which payFailNotify
                    // always sets to -1.
                    mIPritaTixCallback.onFailed(msg.arg1, String.valueOf(msg.obj));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The channel's step that turns the server's login data fields into the Bundle passed to
     * onLoginSuccess.
     */
    public interface IChannelLoginData {
        Bundle onLoginVerify(Map<String, String> loginPlatformVerifyResult);
    }

    /**
     * The channel's step that builds the Bundle for doChannelPay from the server's order fields.
     * generateOrder then adds pritatixNo to it.
     */
    public interface IChannelPayData {
        Bundle onGenerateOrder(Map<String, String> orderPlatformCreateResult);
    }

    /**
     * Paths come from the settings entry named by the channel number. If that entry is missing,
     * both paths are "".
     */
    public ChannelSdkBase(Activity activity, String game) {
        this.mActivity = activity;
        this.mGame = game;
        SdkConfigManager config = SdkConfigManager.getInstanse();
        this.mChannelNo = config.getChannelNo();
        JSONObject channelConfig = config.getChannelConfig(mChannelNo);
        this.mLoginVerifyUrl = channelConfig.optString("loginVerifyUrl");
        this.mPayNotifyUrl = channelConfig.optString("payNotifyUrl");
    }

    public abstract void init();

    public abstract void doSdkLogin(IPritaTixCallback iPritaTixCallback);

    public abstract void doSdkPay(String orderInfo, IPritaTixCallback iPritaTixCallback);

    /**
     * Called on the main thread by generateOrder with the order Bundle, after the server has
     * created the order.
     */
    public abstract void doChannelPay(Bundle data);

    public abstract void doSdkLogout(IPritaTixCallback iPritaTixCallback);

    public abstract void doSdkQuit(IPritaTixCallback iPritaTixCallback);

    /**
     * These hooks do nothing by default, so a channel overrides only the ones it needs.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getChannelExtInfo(String method, Callable<String> callable) {
    }

    public void loginReport(String roleInfoJsonString) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void loginFailNotify(int code, String msg) {
        // Sent through the handler, so this works from the network thread too, and the failure
        // reaches onFailed on the main thread.
        mHandler.obtainMessage(MSG_LOGIN_FAIL, code, 0, msg).sendToTarget();
    }

    public void payFailNotify(String msg) {
        mHandler.obtainMessage(MSG_PAY_FAIL, -1, 0, msg).sendToTarget();
    }

    public void onLoginSuccess(Bundle data) {
        mHandler.obtainMessage(MSG_LOGIN_SUCCESS, data).sendToTarget();
    }

    /**
     * Empty by default. Channels fill it with their login params for loginFormat.
     */
    public Map<String, Object> getVerifyParams() {
        return new HashMap<>();
    }

    /**
     * Joins the login params as a form body. Values go as they are: the channel encodes those
     * that need it.
     */
    public String loginFormat(Map<String, Object> params) {
        // Example: a map {a=1, b=x} gives "a=1&b=x" in the map's iteration order, and an empty map
        // gives "".
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return body.toString();
    }

    /**
     * Posts the login params to the server; its answer's data fields go to the channel, whose
     * Bundle reaches the game as the login.
     */
    public void loginVerify(final String params, final IChannelLoginData loginData) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The verify path is appended to the server address. A server code other than
                    // 0 throws, so it ends up as a login failure.
                    final Map<String, String> result = requestServer(mLoginVerifyUrl, params);
                    // Posted, so the channel's onLoginVerify and the success message both run on
                    // the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoginSuccess(loginData.onLoginVerify(result));
                        }
                    });
                } catch (IOException | JSONException e) {
                    BaseUtil.logErrorMsg(ConstantUtil.TAG, "login verify failed: " + e.getMessage());
                    // loginFailNotify goes through the handler, so calling it from this thread is
                    // allowed.
                    loginFailNotify(-1, "login verify failed: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the game's order JSON, for example {"amount":600,"productName":"60 gems"}.
     */
    public Map<String, Object> getPayParams(String orderInfo) {
        Map<String, Object> params = new HashMap<>();
        try {
            JSONObject order = new JSONObject(orderInfo);
            for (Iterator<String> keys = order.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep their JSON types, so amount 600 stays an Integer until payFormat
                // turns it into text.
                params.put(key, order.get(key));
            }
        } catch (JSONException e) {
            // The parse fails before any put, so bad input yields an empty map.
            BaseUtil.logErrorMsg(ConstantUtil.TAG, "bad order info: " + orderInfo);
        }
        return params;
    }

    public String payFormat(Map<String, Object> params) {
        // Works on a copy so the caller's map is left unchanged. game and channelNo replace any
        // keys of the same name.
        Map<String, Object> form = new HashMap<>(params);
        form.put("game", mGame);
        form.put("channelNo", mChannelNo);
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Example: productName "60 gems" becomes productName=60+gems. The order of the
                // pairs follows the HashMap, not the order JSON.
                body.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this exception is not expected.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /**
     * Asks the server for an order; its number goes into the channel's Bundle as pritatixNo and
     * the channel pays with it.
     */
    public void generateOrder(final String params, final IChannelPayData payData) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order path comes from the top-level settings, not from the channel's
                    // entry.
                    final Map<String, String> result = requestServer(SdkConfigManager.getInstanse().getOrderUrl(), params);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bundle data = payData.onGenerateOrder(result);
                            // The server's pritatixNo replaces any value the channel put under
                            // that key. If the server sent none, the value is null.
                            data.putString("pritatixNo", result.get("pritatixNo"));
                            doChannelPay(data);
                        }
                    });
                } catch (IOException | JSONException e) {
                    BaseUtil.logErrorMsg(ConstantUtil.TAG, "order failed: " + e.getMessage());
                    payFailNotify("order failed: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends a purchase to the server, up to tries times while it can't be reached, and hands its
     * answer to the callable. A payment that just finished reaches the game as paid when the
     * server answers "consume", else as failed; a recovered one (isOwnedPurchases) does not reach it.
     */
    public void payNotify2Server(final boolean isOwnedPurchases, final String body, final String url,
                                 final int tries, final Callable<String> callable) {
        // A null or empty url falls back to the channel's configured notify path.
        final String path = url == null || url.isEmpty() ? mPayNotifyUrl : url;
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                String answer = null;
                // Only an IOException leads to another try; any answer, even "fail", ends the
                // loop. With tries 3 and the server down, three posts are made and answer stays
                // null. With tries 0, no post is made at all.
                for (int i = 0; i < tries && answer == null; i++) {
                    try {
                        // Trimmed so that an answer such as "consume" followed by a newline still
                        // matches.
                        answer = post(path, body).trim();
                    } catch (IOException e) {
                        BaseUtil.logErrorMsg(ConstantUtil.TAG, "pay notify try " + (i + 1) + " failed: " + e.getMessage());
                    }
                }
                final String result = answer;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtil.logDebugMsg(ConstantUtil.TAG, "pay notify answer: " + result);
                        // The callable hears only a real answer, never null.
                        if (result != null && callable != null) {
                            callable.call(result);
                        }
                        // Recovered purchases report nothing to the game, whatever the answer. New
                        // ones count as paid only when the answer is exactly "consume", so null or
                        // "fail" is reported as a failure with that text.
                        if (!isOwnedPurchases) {
                            if ("consume".equals(result)) {
                                mHandler.obtainMessage(MSG_PAY_SUCCESS).sendToTarget();
                            } else {
                                payFailNotify("pay notify failed: " + result);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts to the server and reads its {"code":0,"data":{...}} answer; any other code is a refusal.
     */
    private Map<String, String> requestServer(String path, String body) throws IOException, JSONException {
        // Example: {"code":0,"data":{"pritatixNo":"A1","amount":600}} gives {pritatixNo=A1,
        // amount=600} with every value as a string. A missing code counts as -1, a missing data
        // object gives an empty map, and a body that is not JSON throws JSONException.
        JSONObject answer = new JSONObject(post(path, body));
        if (answer.optInt("code", -1) != 0) {
            throw new IOException("server refused: " + answer.optString("msg"));
        }
        Map<String, String> result = new HashMap<>();
        JSONObject data = answer.optJSONObject("data");
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, data.optString(key));
            }
        }
        return result;
    }

    private String post(String path, String body) throws IOException {
        // The full URL is the server address from the settings followed by the path.
        HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfigManager.getInstanse().getServerUrl(path)).openConnection();
        // The 5 s connect and 10 s read limits turn a hung server into an IOException, which
        // payNotify2Server counts as one failed try.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(String.valueOf(body).getBytes("UTF-8"));
        }
        // Any status other than 200 throws, so the body of an error answer is never read.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reading stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The connection is disconnected even when reading fails.
            connection.disconnect();
        }
    }
}
