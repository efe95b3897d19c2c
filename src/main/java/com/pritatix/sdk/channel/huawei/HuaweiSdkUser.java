/*
 * Bridges the game SDK's login, payment, role report and lifecycle calls to the HMS sign-in,
 * games, in-app purchase and app-update clients. init fills default server paths and then
 * initChannel sets up the clients; payment methods use mClient, so they need init to have run
 * first. Login tries a silent sign-in and falls back to the sign-in screen, whose result comes
 * back through onActivityResult; both routes end in currentPlayerInfo, which gathers player and
 * real-name data for loginVerify. Payment checks the purchase environment, has the server generate
 * an order, and doChannelPay opens the purchase screen; a paid result goes to serverCheck, and a
 * "consume" reply from the server leads to consumePurchase. mPayData keeps the last order Bundle
 * so that a login started from a payment error can pay it again.
 */
package com.pritatix.sdk.channel.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.pritatix.sdk.SdkConfigManager;
import com.pritatix.sdk.callback.Callable;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.ChannelSdkBase;
import com.pritatix.sdk.channel.huawei.util.ConnectClientSupport;
import com.pritatix.sdk.plug.DrmPlug;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.ConstantUtil;
import com.pritatix.sdk.util.PreCheck;
import com.pritatix.sdk.util.PreferencesUtil;
import com.pritatix.sdk.util.ResUtil;
import com.pritatix.sdk.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on ChannelSdkBase, using its mActivity, mGame, mChannelNo, mIPritaTixCallback and
 * mHandler fields and its loginVerify, generateOrder, payNotify2Server and fail-notify helpers.
 */
public class HuaweiSdkUser extends ChannelSdkBase {
    /**
     * Request code for login resolutions started from payment errors (60050 in doSdkPay, 60055 in
     * doChannelPay); onActivityResult reads their returnCode extra.
     */
    private static final int REQ_CODE_LOGIN = 2001;
    private static final int PRODUCT_TYPE_CONSUMABLE = 0;
    /**
     * Request code for the interactive sign-in screen opened by signInNewWay; its result is parsed
     * in handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * Sent as the isSupportAuth login parameter, and used as the fallback for missing int extras
     * in updateCallBack.
     */
    private static final int DEFAULT_VALUE = 1;
    private static final int GRAVITY_TOP = 0;    // 全面屏上弹窗位置 0:顶部居中
    /**
     * Set by initChannel; showFloatWindowNewWay runs init when it is still false.
     */
    private boolean hasInit = false;

    /**
     * Request code for the purchase screen launched by doChannelPay; its result is parsed with
     * parsePurchaseResultInfoFromIntent.
     */
    private static final int REQ_CODE_BUY = 4002;
    private AppUpdateClient updateClient;
    /**
     * Read in init from the "hms_client_cpid" string resource and sent as cpId with each login
     * verification.
     */
    private String mCpId;
    /**
     * Player ID of the signed-in player, set when currentPlayerInfo fetches the player;
     * loginReport sends it as playerId, so it is null until that fetch succeeds.
     */
    private String mUserID;
    /**
     * Last Bundle passed to doChannelPay, replayed after a successful REQ_CODE_LOGIN result;
     * doSdkPay clears it before its own login resolution.
     */
    private Bundle mPayData;
    /**
     * In-app purchase client created at the end of initChannel and shared by every payment and
     * purchase-query method.
     */
    private IapClient mClient;
    /**
     * huawei 专用  支持类
     */
    private static AuthHuaweiId currentAuthHuaweiId;

    public HuaweiSdkUser(Activity activity, String game) {
        super(activity, game);
    }

    @Override
    public void init() {
        // Base fields are filled before initChannel runs, so the server paths exist before any
        // login or payment can start.
        this.mPayNotifyType = 1;
        // Every "cpid=" occurrence is removed, so a resource value such as "cpid=123" is stored as
        // "123".
        this.mCpId = ResUtil.getString(this.mActivity, "hms_client_cpid").replace("cpid=", "");
        SdkConfigManager.getInstanse().getChannelConfig("huawei");
        // The default paths apply only when the channel config left these fields empty.
        if (TextUtils.isEmpty(this.mLoginVerifyUrl)) {
            this.mLoginVerifyUrl = "/terrace/phone_login_verify!huaweiVerifySessionV3.action";
        }
        if (TextUtils.isEmpty(this.mPayNotifyUrl)) {
            // A numeric game id selects the first notify path; any other game id selects the
            // action path.
            if (PreCheck.isNum(SdkConfigManager.getInstanse().getGame())) {
                this.mPayNotifyUrl = "/notify/huawei_client_notify";
            } else {
                this.mPayNotifyUrl = "/terrace/notify_back!huaweiClientPayNotify.action";
            }
        }
        this.initChannel();
    }

    private void initChannel() {
        // The JOS apps client is initialised before the buoy, update and purchase clients are
        // used.
        JosApps.getJosAppsClient(mActivity, null).init();
        BaseUtil.logDebugMsg(ConstantUtil.TAG, "HuaWei初始化成功 | init success");
        // hasInit is set before connecting, so the connect callback's showFloatWindowNewWay does
        // not run init a second time.
        hasInit = true;
        //连接HMS core支持类
        connectHuaweiApi();
        //更新依赖类
        updateClient = JosApps.getAppUpdateClient(mActivity);
        // Results arrive in updateCallBack; onDestroy releases this callback through updateClient.
        updateClient.checkAppUpdate(mActivity, updateCallBack);

        // mClient is assigned last; doSdkPay, doChannelPay, getPurchase and consumePurchase all
        // dereference it.
        mClient = Iap.getIapClient(mActivity);
    }

    /**
     * 连接HMS Core
     */
    private void connectHuaweiApi() {
        // The callback receives the API client, or null when the connection failed; only a
        // successful connection shows the buoy.
        ConnectClientSupport.get().connect(mActivity, new ConnectClientSupport.IConnectCallBack() {
            @Override
            public void onResult(HuaweiApiClient hmsApiClient) {
                if (hmsApiClient != null) {
                    BaseUtil.logDebugMsg(ConstantUtil.TAG, "华为 connect success");
                    HuaweiSdkUser.this.showFloatWindowNewWay();
                } else {
                    BaseUtil.logDebugMsg(ConstantUtil.TAG, "华为 connect fail");
                }
            }

        });
    }

    /**
     * 显示浮标2.0
     */
    private void showFloatWindowNewWay() {
        // Guards against onResume running before init, since the buoy needs the JOS client set up.
        if (!hasInit) {
            init();
        }
        Games.getBuoyClient(mActivity).showFloatWindow();
    }

    /**
     * 隐藏浮标2.0
     */
    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(mActivity).hideFloatWindow();
    }

    /**
     * 初始化Huawei Id登录迁入参数
     *
     * @return HuaweiIdAuthParams
     */
    private HuaweiIdAuthParams getHuaweiIdParams() {
        // The same game-default parameters serve both the silent sign-in in doSdkLogin and the
        // screen in signInNewWay.
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * Huawei Id登录方式
     */
    public void signInNewWay() {
        HuaweiIdAuthParams authParams = getHuaweiIdParams();
        // The screen's result comes back to onActivityResult under SIGN_IN_INTENT.
        Intent intent = HuaweiIdAuthManager.getService(mActivity, authParams).getSignInIntent();
        mActivity.startActivityForResult(intent, SIGN_IN_INTENT);
    }

    /**
     * 处理华为登录界面返回的结果
     *
     * @param data
     */
    private void handleSignInResult(Intent data) {
        // A null intent or an empty result ends in loginFailNotify, as unparsable JSON does.
        if (data == null) {
            Log.d(ConstantUtil.TAG, "signIn inetnt is null");
            loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：-1");
            return;
        }
        // The sign-in result arrives as a JSON string extra, which HuaweiIdAuthResult.fromJson
        // parses.
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            Log.d(ConstantUtil.TAG, "SignIn result is empty");
            loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：-1");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            // Status code 0 is success; any other code is appended to the failure message, after
            // the localized text and a full-width colon.
            if (0 == signInResult.getStatus().getStatusCode()) {
                Log.d(ConstantUtil.TAG, "Sign in success.");
                Log.d(ConstantUtil.TAG, "Sign in result: " + signInResult.toJson());
                // The signed-in ID goes on to currentPlayerInfo, the same step the silent sign-in
                // reaches.
                currentPlayerInfo(signInResult.getHuaweiId());
            } else {
                Log.d(ConstantUtil.TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
                Log.e(ConstantUtil.TAG, "sign in failed, status: " + signInResult.getStatus().getStatusCode());
                loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：" + signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException e) {
            Log.e(ConstantUtil.TAG, "sign in failed, status: " + e.getCause());
            loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：-1");
        }
    }

    /**
     * 处理全面屏上弹窗方向问题
     */
    private void setGravityForPopups(AuthHuaweiId signInAccount) {
        // GRAVITY_TOP places game pop-ups at the top centre.
        Games.getGamesClient(mActivity, signInAccount).setPopupsPosition(GRAVITY_TOP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the request-code checks below add the
        // channel-specific handling.
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes differ, so at most one of this check and the chain below acts on a
        // given result.
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        }
        if (requestCode == REQ_CODE_LOGIN) {
            // Without data the code stays 1, which counts as a cancelled login. Only returnCode 0
            // reruns doChannelPay with the Bundle last saved in mPayData; with none saved (the env
            // check failed before an order was made) the sign-in ends there, and the game's next
            // doSdkPay pays.
            int returnCode = 1;
            if (data != null) {
                returnCode = data.getIntExtra("returnCode", -1);
            }
            if (returnCode == 0) {
                // 登录成功
                if (mPayData != null) {
                    doChannelPay(mPayData);
                }
            } else if (returnCode == 60054) {
                // 所在国家/地区不支持
                loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：This is unavailable in your country/region.");
            } else {
                // 取消登录
                loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail") + "：user cancel login");
            }
        } else if (requestCode == REQ_CODE_BUY) {
            //Obtain the payment result from the return value.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            // The purchase screen's intent is turned into a result whose return code selects the
            // case below.
            PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
            Log.i(ConstantUtil.TAG, "purchaseResultInfo：" + purchaseResultInfo.getErrMsg());
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    //User cancel payment.
                    Toast.makeText(mActivity, "Cancel", Toast.LENGTH_SHORT).show();
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    break;
                case 60051:
                    //User has already purchased the product.
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    // The attempt is reported as failed, then getPurchase sends the owned,
                    // unconsumed purchases to the server so the order can still be delivered.
                    getPurchase(mActivity, PRODUCT_TYPE_CONSUMABLE);
                    Toast.makeText(mActivity, "product already owned", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    //User completes the payment.
                    serverCheck(purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature(), false);
                    break;
                default:
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    Toast.makeText(mActivity, "pay fail:" + purchaseResultInfo.getReturnCode(), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Ends the handling here, since no later step applies to a purchase result.
            return;
        }
    }

    /**
     * Sends one purchase's data and signature to the server for checking, and consumes the
     * purchase locally when the server's callback value is "consume".
     */
    public void serverCheck(String data, String signature, boolean isOwnedPurchases) {
        // Stays null if encoding throws; the failure is then reported to the game before the
        // server call.
        String requestBody = null;
        try {
            // The signature is URL-encoded as UTF-8 and the purchase data is appended as it came
            // from the purchase result.
            requestBody = "game=" + mGame + "&channelNo=" + mChannelNo + "&purchaseData=" + data + "&dataSignature=" + URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
            Log.i(ConstantUtil.TAG, e.getMessage());
        }

        // 将购买数据交给服务器校验
        payNotify2Server(isOwnedPurchases, requestBody, "", 5, new Callable() {
            @Override
            public void call(Object object) {
                // 服务器要求消耗时进行本地消耗
                if ("consume".equals(String.valueOf(object))) {
                    // Consumes with the same data and signature that were sent to the server, so
                    // the product can be bought again.
                    consumePurchase(mActivity, data, signature);
                }
            }
        });
    }

    @Override
    public void getChannelExtInfo(String method, Callable<String> callable) {
        // Only the game "dungeon2" with a non-null callable is handled, by DrmPlug.checkPay; in
        // every other case the callable is not called.
        if ("dungeon2".equals(mGame) && callable != null) {
            DrmPlug.checkPay(mActivity, callable);
            return;
        }
    }

    /**
     * 获取当前用户信息
     *
     * @param authHuaweiId
     */
    private void currentPlayerInfo(AuthHuaweiId authHuaweiId) {
        // Stored before the player fetch so loginReport can reach the players client once sign-in
        // has gone through.
        currentAuthHuaweiId = authHuaweiId;
        // 处理全面屏上弹窗方向问题
        setGravityForPopups(authHuaweiId);
        // The player is fetched asynchronously; its success listener builds the verification
        // parameters and its failure listener reports a login failure.
        Task<Player> playerTask = Games.getPlayersClient(mActivity, authHuaweiId).getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Saved for loginReport, which sends it as the player ID.
                mUserID = player.getPlayerId();
                Log.i(ConstantUtil.TAG, "getPlayerInfo Success, player info: " + player.toString());
                // Starts from the base class's verification parameters and adds the player's ID,
                // sign timestamp, level, URL-encoded signature and cpId.
                final Map paramsMap = getVerifyParams();
                paramsMap.put("game", mGame);
                paramsMap.put("channelNo ", mChannelNo);
                paramsMap.put("playerId", player.getPlayerId());
                paramsMap.put("ts", player.getSignTs());
                paramsMap.put("playerSSign", URLEncoder.encode(player.getPlayerSign()));
                paramsMap.put("playerLevel", player.getLevel());
                paramsMap.put("cpId", mCpId);

                // A second connection supplies the HuaweiApiClient that the real-name
                // certification API needs.
                ConnectClientSupport.get().connect(mActivity, new ConnectClientSupport.IConnectCallBack() {
                    @Override
                    public void onResult(HuaweiApiClient hmsApiClient) {
                        //获取玩家实名认证信息
                        if (hmsApiClient != null) {
                            HuaweiGame.HuaweiGameApi.getPlayerCertificationInfo(hmsApiClient)
                                    .setResultCallback(new ResultCallback<PlayerCertificationInfo>() {
                                @Override
                                public void onResult(PlayerCertificationInfo playerCertificationInfo) {
                                    // adult stays null unless the certification result maps to
                                    // "0", "1" or "2"; the fallback below relies on that.
                                    String adult = null;
                                    int statusCode = -1;
                                    if (null == playerCertificationInfo || null == playerCertificationInfo.getStatus()) {
                                        BaseUtil.logDebugMsg(ConstantUtil.TAG, "getPlayerCertificationInfo  result is null");
                                    } else {
                                        statusCode = playerCertificationInfo.getStatus().getStatusCode();
                                    }
                                    // statusCode stays -1 when the result or its status is null,
                                    // so hasAdault is only read from a non-null result.
                                    if (0 == statusCode) {
                                        int hasAdult = playerCertificationInfo.hasAdault();
                                        // The mapping is -1 to "2", 0 to "0" and 1 to "1"; for
                                        // example, hasAdault 0 sends realNameStatus "0".
                                        if (-1 == hasAdult) {
                                            adult = "2";
                                        } else if (0 == hasAdult) {
                                            adult = "0";
                                        } else if (1 == hasAdult) {
                                            adult = "1";
                                        }
                                        paramsMap.put("realNameStatus", adult);
                                        // Only "0" and "1" are cached per player ID, so a later
                                        // failed lookup can reuse the last definite answer.
                                        if (!"2".equals(adult)) {
                                            PreferencesUtil.savePreferences(mActivity, player.getPlayerId(), "adult", adult);
                                        }
                                    } else {
                                        BaseUtil.logDebugMsg(ConstantUtil.TAG, "PlayerCertificationInfo result:" + statusCode);
                                    }
                                    // This fallback runs when there was no result or status, the
                                    // status code was not 0, or hasAdault gave an unmapped value.
                                    // It uses the cached value for this player, or "1" when
                                    // nothing is cached.
                                    if (adult == null) {
                                        adult = PreferencesUtil.getPreferences(mActivity, player.getPlayerId(), "adult");
                                        if (TextUtils.isEmpty(adult))
                                            //调用接口异常的没获取到的状态
                                            adult = "1";
                                        paramsMap.put("realNameStatus", adult);
                                    }
                                    // Set on every path, after realNameStatus has been filled by
                                    // either the lookup or the fallback.
                                    paramsMap.put("isSupportAuth", DEFAULT_VALUE);
                                    // Server verification receives the formatted parameters; the
                                    // Bundle built here passes the player ID as userId.
                                    loginVerify(loginFormat(paramsMap), new IChannelLoginData() {
                                        @Override
                                        public Bundle onLoginVerify(Map<String, String> loginPlatformVerifyResult) {
                                            Bundle userData = new Bundle();
                                            userData.putString("userId", player.getPlayerId());
                                            return userData;
                                        }
                                    });
                                }
                            });
                        } else {
                            // Without an API client the certification lookup cannot run, so the
                            // login is reported as failed.
                            loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail"));
                        }
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Login failure is reported first; the status code is only logged, and only for an
                // ApiException.
                loginFailNotify(-1, ResUtil.getString(mActivity, "msg_login_fail"));
                if (e instanceof ApiException) {
                    Log.e(ConstantUtil.TAG, "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                }
            }
        });
    }

    @Override
    public void doSdkLogin(IPritaTixCallback iPritaTixCallback) {
        // The callback is stored first, because the sign-in and verification steps that follow
        // report through the base class.
        this.mIPritaTixCallback = iPritaTixCallback;
        // Silent sign-in works only when the user has signed in before; otherwise the failure
        // listener opens the sign-in screen.
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.getService(mActivity, getHuaweiIdParams()).silentSignIn();
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                //Authentication is successful. The authHuaweiId is obtained.
                Log.d(ConstantUtil.TAG, "signIn success");
                currentPlayerInfo(authHuaweiId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    //Silent sign-in failed, start the sign-in screen.
                    Log.d(ConstantUtil.TAG, "signIn failed:" + apiException.getStatusCode());
                    Log.d(ConstantUtil.TAG, "start getSignInIntent");
                    // The sign-in screen's result comes back through onActivityResult and
                    // handleSignInResult.
                    HuaweiSdkUser.this.signInNewWay();
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(Bundle data) {
        // After the base handling, owned consumable purchases are re-sent to the server, so
        // purchases paid but not yet consumed are delivered on each login.
        super.onLoginSuccess(data);
        getPurchase(mActivity, PRODUCT_TYPE_CONSUMABLE);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void doSdkPay(final String orderInfo, IPritaTixCallback iPritaTixCallback) {
        // The callback is stored before the async environment check, whose outcome is reported
        // through it.
        this.mIPritaTixCallback = iPritaTixCallback;
        // 环境检测
        Task<IsEnvReadyResult> task = mClient.isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // Parses the game's order info into a map whose amount and productName are carried
                // into the Bundle built below.
                final Map<String, Object> orderData = getPayParams(orderInfo);
                final double amount = Double.valueOf(String.valueOf(orderData.get("amount")));
                final String productName = String.valueOf(orderData.get("productName"));
                // payFormat shapes the order data for the server's order request; the Bundle
                // returned here supplies amount and productName for the purchase request.
                HuaweiSdkUser.this.generateOrder(HuaweiSdkUser.this.payFormat(orderData),
                        new IChannelPayData() {
                            @Override
                            public Bundle onGenerateOrder(Map<String, String> orderPlatformCreateResult) {
                                Bundle payData = new Bundle();
                                payData.putDouble("amount", amount);
                                payData.putString("productName", productName);
                                return payData;
                            }
                        });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure is reported before any recovery, so a login resolution started below
                // cannot pay this order.
                HuaweiSdkUser.this.payFailNotify(ResUtil.getString(HuaweiSdkUser.this.mActivity, "lt_pay_fail_msg"));

                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    if (status.getStatusCode() == 60050) {  // 未登录华为帐号
                        if (status.hasResolution()) {
                            // This order was never made: the sign-in must not pay an earlier one again.
                            HuaweiSdkUser.this.mPayData = null;
                            try {
                                status.startResolutionForResult(HuaweiSdkUser.this.mActivity, REQ_CODE_LOGIN);
                            } catch (IntentSender.SendIntentException error) {
                                Toast.makeText(HuaweiSdkUser.this.mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                                HuaweiSdkUser.this.payFailNotify(ResUtil.getString(HuaweiSdkUser.this.mActivity, "lt_pay_fail_msg"));
                            }
                        }
                    } else if (status.getStatusCode() == 60054) {
                        // 所在国家/地区不支持
                        Toast.makeText(HuaweiSdkUser.this.mActivity, "country is not supported iap", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public void doChannelPay(Bundle data) {
        // Saved before the request, so a successful REQ_CODE_LOGIN result can rerun this method
        // with the same Bundle.
        mPayData = data;
        // For "cave" only, the order number and the amount truncated to int are cached as
        // "pritatixNo&amount", for example "123&600".
        if ("cave".equals(mGame)) {
            String pritatixNo = data.getString("pritatixNo");
            int amount = (int) data.getDouble("amount", 0);
            String orderCache = pritatixNo + "&" + amount;
            SharedPreferencesUtil.put(mActivity, "orderCache", orderCache);
        }
        // 创建商品相关的信息
        PurchaseIntentWithPriceReq req = createPayReq(data);
        // Asks the purchase service for a price-based purchase intent; success opens the purchase
        // screen and failure is handled by error code.
        Task<PurchaseIntentResult> task = mClient.createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {// 准备好参数，可以拉起SDK客户端
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // A null result or a null status means the purchase screen cannot open, and the
                // payment is reported as failed.
                if (result == null) {// 没有拉起SDK
                    Log.d(ConstantUtil.TAG, "result is null");
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    // 没有拉起SDK
                    Log.d(ConstantUtil.TAG, "status is null");
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    return;
                }
                // The resolution opens the purchase screen, whose result is handled under
                // REQ_CODE_BUY.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(mActivity, REQ_CODE_BUY);
                    } catch (IntentSender.SendIntentException exp) {
                        Toast.makeText(mActivity, exp.getMessage(), Toast.LENGTH_SHORT).show();
                        payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure is reported to the caller first, except for 60055. The switch adds
                // recovery steps: 60051 re-sends owned purchases to the server, 60050 opens the
                // sign-in screen, and 60055 starts its resolution under REQ_CODE_LOGIN, so a
                // successful login there pays again with mPayData; 60055 reports a failure only
                // when its resolution can't start, and the login's outcome otherwise.
                Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                // 60055 is left out here because its resolution below may still complete the
                // payment.
                if (!(e instanceof IapApiException) || ((IapApiException) e).getStatusCode() != 60055) {
                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                }
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.d(ConstantUtil.TAG, "getBuyIntent, returnCode: " + returnCode);
                    switch (returnCode) {
                        case 60051:// already owned
                            getPurchase(mActivity, PRODUCT_TYPE_CONSUMABLE);
                            break;
                        case 60050: // 未登录华为帐号
                            // Opens the sign-in screen; a successful sign-in goes through
                            // currentPlayerInfo rather than back to this payment.
                            signInNewWay();
                            break;
                        case 60055:
                            Status status = apiException.getStatus();
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(mActivity, REQ_CODE_LOGIN);
                                } catch (IntentSender.SendIntentException error) {
                                    Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg"));
                                }
                            } else {
                                payFailNotify(ResUtil.getString(mActivity, "lt_pay_fail_msg") + "：intent is null");
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    Log.e(ConstantUtil.TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 获取已购未消耗商品数据
     *
     * @param context
     * @param type    0,1,2分别代表3中商品类型
     */
    public void getPurchase(final Context context, int type) {
        // Queries owned purchases of the given price type; only type 0 sends them on, each data
        // and signature pair at the same index going to serverCheck with isOwnedPurchases true.
        Log.i(ConstantUtil.TAG, "call getPurchase");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(type);
        Task<OwnedPurchasesResult> task = mClient.obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {

            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Judge whether the returned result is null.
                if (result == null) {
                    Log.i(ConstantUtil.TAG, "result is null");
                    return;
                }
                Log.i(ConstantUtil.TAG, "getPurchases, success");
                // A null list or any type other than consumable ends the success handling here.
                if (result.getInAppPurchaseDataList() != null && type == PRODUCT_TYPE_CONSUMABLE) {// 消耗型商品
                    final List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        serverCheck(inAppPurchaseData, inAppSignature.get(i), true);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // Query failures show a toast and are logged, with no pay-fail notice, since the
                // query runs outside any single payment.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.i(ConstantUtil.TAG, "getPurchase, returnCode: " + returnCode);
                } else {
                    Log.e(ConstantUtil.TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 消耗性商品请在发放商品后调用此接口进行消耗，改该商品就可再次购买
     *
     * @param context
     * @param inAppPurchaseData
     * @param inAppDataSignature
     */
    public void consumePurchase(final Context context, String inAppPurchaseData, String inAppDataSignature) {
        // Consumes one purchase using the purchase token parsed from its JSON data, so the product
        // can be bought again.
        Log.i(ConstantUtil.TAG, "call consumePurchase");
        String purchaseToken = "";
        try {
            // InAppPurchaseData parses the JSON that the purchase result or owned-purchase query
            // supplied.
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(ConstantUtil.TAG, "consumePurchase fail");
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // 此处的purchaseToken是从支付返回的购买信息中获取的
        req.setPurchaseToken(purchaseToken);
        //调用消耗接口
        Task<ConsumeOwnedPurchaseResult> task = mClient.consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Consume success
                Log.i(ConstantUtil.TAG, "consumePurchase success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.i(ConstantUtil.TAG, "consumePurchase fail," + "returnCode: " + returnCode);
                } else {
                    Log.e(ConstantUtil.TAG, e.getMessage());
                    Toast.makeText(context, "external error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 创建支付请求参数, priceType(0:消耗型、1：非消耗型、2：订阅型)
     */
    private PurchaseIntentWithPriceReq createPayReq(Bundle data) {
        // The Bundle amount is divided by 100 and formatted with two decimals, so 600 becomes
        // "6.00"; Locale.US keeps a point as the decimal separator.
        double amount = data.getDouble("amount");
        String amount_s = String.format(Locale.US, "%.2f", amount / 100);
        String productName = data.getString("productName");
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        // Priced as consumable, which the owned-purchase query and consume step depend on.
        req.setPriceType(PRODUCT_TYPE_CONSUMABLE);
        // pritatixNo travels as the developer payload, so the purchase data that is later sent in
        // serverCheck carries the order number.
        req.setDeveloperPayload(data.getString("pritatixNo"));
        // Product ID, country, currency, SDK channel and service catalog are fixed literals; only
        // name, amount and payload change per order.
        req.setProductId("7778");
        req.setProductName(productName);
        req.setAmount(amount_s);
        req.setCountry("CN");
        req.setCurrency("CNY");
        req.setSdkChannel("1");
        req.setServiceCatalog("X6");
        return req;
    }

    @Override
    public void doSdkLogout(IPritaTixCallback iPritaTixCallback) {
        this.mIPritaTixCallback = iPritaTixCallback;
        // Logout and quit are passed to the base handler as MSG_LOGOUT and MSG_QUIT.
        this.mHandler.sendEmptyMessage(MSG_LOGOUT);
    }

    @Override
    public void doSdkQuit(IPritaTixCallback iPritaTixCallback) {
        this.mIPritaTixCallback = iPritaTixCallback;
        // Quit is handled the same way as logout, through the base handler.
        this.mHandler.sendEmptyMessage(MSG_QUIT);
    }

    @Override
    public void loginReport(String roleInfoJsonString) {
        try {
            JSONObject object = new JSONObject(roleInfoJsonString);
            String roleName = object.optString("roleName");
            String roleLevel = object.optString("roleLevel");
            String zoneName = object.optString("zoneName");
            // Blank values are replaced, so an empty roleLevel is reported as "1".
            roleName = PreCheck.isAnyBlank(roleName) ? "默认用户" : roleName;
            roleLevel = PreCheck.isAnyBlank(roleLevel) ? "1" : roleLevel;
            zoneName = PreCheck.isAnyBlank(zoneName) ? "默认区组" : zoneName;
            //Build AppPlayerInfo instance
            AppPlayerInfo appPlayer = new AppPlayerInfo();
            appPlayer.area = zoneName;
            appPlayer.rank = roleLevel;
            appPlayer.role = roleName;
            // The game id goes in the sociaty field and the signed-in player's ID in playerId.
            appPlayer.sociaty = mGame;
            appPlayer.playerId = this.mUserID;

            // Uses the static sign-in ID from currentPlayerInfo, so this report follows a
            // completed sign-in.
            Task<Void> task = Games.getPlayersClient(mActivity, currentAuthHuaweiId).savePlayerInfo(appPlayer);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    //Report success
                    BaseUtil.logErrorMsg(ConstantUtil.TAG, "=============loginReport-Success==========");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    //Report failed
                    exception.printStackTrace();
                    BaseUtil.logErrorMsg(ConstantUtil.TAG, "=============loginReport-Failure==========");
                    // Only an IapApiException has its status code logged; other failures get the
                    // stack trace and error log above.
                    if (exception instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) exception;
                        int returnCode = apiException.getStatusCode();
                        Log.i(ConstantUtil.TAG, "loginReport fail," + "returnCode: " + returnCode);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Shows the buoy on every resume, running init first if it has not run.
        this.showFloatWindowNewWay();
    }

    @Override
    public void onPause() {
        // Hides the buoy while the activity is paused, and onResume shows it again.
        this.hideFloatWindowNewWay();
    }

    /**
     * Receives the update check started in initChannel; only onUpdateInfo acts, and the
     * store-error and market callbacks are empty.
     */
    private CheckUpdateCallBack updateCallBack = new CheckUpdateCallBack() {
        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent == null) {
                return;
            }
            // Missing int extras fall back to DEFAULT_VALUE; these values are only logged.
            int status = intent.getIntExtra("status", DEFAULT_VALUE);//安装状态
            int failCause = intent.getIntExtra("failcause", DEFAULT_VALUE);
            String failReason = intent.getStringExtra("failreason");
            BaseUtil.logDebugMsg(ConstantUtil.TAG, "检查更新: " + status);
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
            int buttonstatus = intent.getIntExtra("buttonstatus", DEFAULT_VALUE);
            Serializable updateInfo = intent.getSerializableExtra("updatesdk_update_info");
            // An update dialog is shown only when the intent carries an ApkUpgradeInfo, with the
            // compulsoryUpdateCancel flag passed as isExit.
            if (updateInfo instanceof ApkUpgradeInfo) {
                ApkUpgradeInfo info = (ApkUpgradeInfo) updateInfo;
                // 弹窗提示更新
                updateClient.showUpdateDialog(mActivity, info, isExit);
                BaseUtil.logDebugMsg(ConstantUtil.TAG, "onUpdateInfo status: " + status + ",failcause: " + failCause
                        + ",isExit: " + isExit + ",updateInfo: " + updateInfo.toString());
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onMarketStoreError(int responseCode) {
        }

        @Override
        public void onUpdateStoreError(int responseCode) {
        }


    };

    @Override
    public void onDestroy() {
        // updateClient is set in initChannel, so this release relies on init having run.
        super.onDestroy();
        // 释放更新相关的资源
        updateClient.releaseCallBack();
    }

}
