/*
 * Drives GameActivity's Huawei channel under Robolectric against an SdkServerStandIn, started on
 * its default port before each test and stopped after it. Each test launches the activity, takes
 * its channel through getChannelSdk and records what reaches the game in Heard. The helpers start
 * screens, feed their results back with receiveResult, and read the preferences from
 * StandInStore.get to see what the channel saved. Server calls answer on a background thread and
 * post back to the main looper, so results are read through await, which keeps idling that looper
 * until a condition holds.
 */
package com.pritatix.sdk.channel.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.galrovio.jasmin.GameActivity;
import com.huawei.hms.common.StandInStore;
import com.huawei.hms.iap.PayScreenActivity;
import com.huawei.hms.jos.games.Games;
import com.pritatix.sdk.SdkConfigManager;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.ChannelSdkBase;
import com.pritatix.server.SdkServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HuaweiSdkUserTest {
    /**
     * The account that the sign-in screen returns. The tests rely on playerId p1, on adult 1
     * reaching the server as realNameStatus "1", and on playerSign "s+g/1" arriving unchanged, so
     * its + and / must survive the form body.
     */
    private static final String ACCOUNT = "{\"playerId\":\"p1\",\"signTs\":\"1700000000\",\"playerSign\":\"s+g/1\",\"level\":3,\"adult\":1}";
    /**
     * The game's order. Its amount 600 appears on the payment screen as "6.00".
     */
    private static final String ORDER = "{\"amount\":600,\"productName\":\"60 gems\",\"roleId\":\"r1\"}";
    private SdkServerStandIn server;
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private ChannelSdkBase sdk;
    private final Heard heard = new Heard();

    /**
     * Records each result in arrival order, as its type or as "fail:" plus the message, and keeps
     * the last success Bundle for field checks.
     */
    static class Heard implements IPritaTixCallback {
        final List<String> events = new ArrayList<>();
        Bundle last;

        @Override
        public void onSuccess(Bundle data) {
            last = data;
            events.add(data.getString("type"));
        }

        @Override
        public void onFailed(int code, String msg) {
            events.add("fail:" + msg);
        }
    }

    @Before
    public void startServerAndApp() throws Exception {
        // A fresh server for each test. Tests that stop it midway start a new one on the same
        // port.
        server = new SdkServerStandIn(SdkServerStandIn.DEFAULT_PORT);
        server.start();
        launch();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void launch() {
        // setup runs create, start and resume, so the channel is initialised and its onResume has
        // run before any test step.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        sdk = activity.getChannelSdk();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 10 s. Each round idles the main looper so that handler posts from the
        // network thread run, then sleeps 10 ms to let that thread make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private String awaitEvent() throws InterruptedException {
        await(() -> !heard.events.isEmpty());
        // Removes the oldest event, so successive calls consume results in order and a leftover
        // event shows up in the next check.
        return heard.events.remove(0);
    }

    private static Intent signInResult(int status, String account) {
        // Builds the extra the sign-in screen hands back: a status code, 0 on success, and the
        // account JSON.
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                "{\"status\":{\"statusCode\":" + status + "},\"account\":" + account + "}");
    }

    /** Starts a login that shows the sign-in screen and hands back its result. */
    private void loginThroughScreen(Intent result) {
        sdk.doSdkLogin(heard);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // 3000 is the request code the channel uses for its sign-in screen.
        assertEquals(3000, screen.requestCode);
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, result);
    }

    private void login() throws InterruptedException {
        loginThroughScreen(signInResult(0, ACCOUNT));
        assertEquals("login", awaitEvent());
    }

    /** Pays up to HMS's payment screen and returns it. */
    private ShadowActivity.IntentForResult payToScreen() throws InterruptedException {
        sdk.doSdkPay(ORDER, heard);
        // The payment screen starts only after generateOrder's round trip to the server, so the
        // test polls for it.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // 4002 is the payment screen's request code.
        assertEquals(4002, screen.requestCode);
        return screen;
    }

    private static Intent paid(Intent payScreen, String token) throws Exception {
        // A successful payment echoes the productId and developerPayload from the screen's intent
        // so the server can match its order. The token names the purchase in the store's owned
        // list.
        String data = new JSONObject().put("productId", payScreen.getStringExtra("productId")).put("purchaseToken", token)
                .put("developerPayload", payScreen.getStringExtra("developerPayload")).toString();
        return new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", data)
                .putExtra("inAppDataSignature", "sig/" + token);
    }

    private SharedPreferences store() {
        // Holds the account, owned, player_ and store_version keys that the channel reads and
        // writes.
        return StandInStore.get(activity);
    }

    private static Object field(Object target, String name) throws Exception {
        // The fields are protected and declared in another package, so the test reads them by
        // reflection.
        Field field = ChannelSdkBase.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private boolean buoyShown() {
        // The buoy is the view tagged Games.BUOY_TAG in the activity's decor view.
        return ((ViewGroup) activity.getWindow().getDecorView()).findViewWithTag(Games.BUOY_TAG) != null;
    }

    @Test
    public void initConnectsAndBuoyFollowsTheActivity() throws Exception {
        assertEquals("/terrace/phone_login_verify!huaweiVerifySessionV3.action", field(sdk, "mLoginVerifyUrl"));
        assertTrue(buoyShown());
        // Pausing removes the buoy and resuming shows it again, because GameActivity forwards
        // these calls to the channel.
        controller.pause();
        assertTrue(!buoyShown());
        controller.resume();
        assertTrue(buoyShown());
        // With no newer store version saved, a launch shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notifyUrlFollowsTheGameId() throws Exception {
        assertEquals("/terrace/notify_back!huaweiClientPayNotify.action", field(sdk, "mPayNotifyUrl"));
        // The settings are changed by reflection so that init sees the numeric game id "1001".
        // That id leads to a different notify path than the default game's.
        Field config = SdkConfigManager.class.getDeclaredField("mConfig");
        config.setAccessible(true);
        ((JSONObject) config.get(SdkConfigManager.getInstanse())).put("game", "1001");
        HuaweiSdkUser numeric = new HuaweiSdkUser(activity, "1001");
        numeric.init();
        assertEquals("/notify/huawei_client_notify", field(numeric, "mPayNotifyUrl"));
    }

    @Test
    public void loginThroughSignInScreenVerifiesWithTheServer() throws Exception {
        login();
        assertEquals("p1", heard.last.getString("userId"));
        // The account's adult 1 arrives as realNameStatus 1, and the sign keeps its + and /
        // through the form body.
        assertEquals("1", server.logins.get(0).get("realNameStatus"));
        assertEquals("s+g/1", server.logins.get(0).get("playerSSign"));
        // signed in now: the next login is silent
        sdk.doSdkLogin(heard);
        assertEquals("login", awaitEvent());
        // No sign-in screen was started for the second login.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void loginFailures() throws Exception {
        // A non-zero status fails the login with that code in the message. Unreadable JSON fails
        // with -1.
        loginThroughScreen(signInResult(2012, ACCOUNT));
        assertEquals("fail:登录失败：2012", awaitEvent());
        loginThroughScreen(new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{not json"));
        assertEquals("fail:登录失败：-1", awaitEvent());
        // With the server down the verify post fails, so loginVerify reports a failure and the
        // server records no login.
        server.stop();
        loginThroughScreen(signInResult(0, ACCOUNT));
        assertTrue(awaitEvent().startsWith("fail:login verify failed"));
        assertTrue(server.logins.isEmpty());
    }

    /** Logs in silently as the account the user is signed in with now. */
    private String relogin(String account) throws InterruptedException {
        // Uses commit so the account is written before the silent login reads it. Returns the
        // realNameStatus of the newest login the server recorded.
        store().edit().putString("account", account).commit();
        sdk.doSdkLogin(heard);
        assertEquals("login", awaitEvent());
        return server.logins.get(server.logins.size() - 1).get("realNameStatus");
    }

    @Test
    public void realNameStatusIsCachedPerPlayer() throws Exception {
        // adult 0 is sent as "0" and cached for p1.
        assertEquals("0", relogin(ACCOUNT.replace("\"adult\":1", "\"adult\":0")));
        // no certification now: the cached answer stands in
        assertEquals("0", relogin(ACCOUNT.replace(",\"adult\":1", "")));
        // -1 is sent as 2 and not cached; a player with nothing cached falls back to 1
        assertEquals("2", relogin(ACCOUNT.replace("p1", "p2").replace("\"adult\":1", "\"adult\":-1")));
        assertEquals("1", relogin(ACCOUNT.replace("p1", "p2").replace(",\"adult\":1", "")));
    }

    @Test
    public void payLeftUnpaidByThePaymentScreenFails() throws Exception {
        login();
        ShadowActivity.IntentForResult screen = payToScreen();
        assertEquals("6.00", screen.intent.getStringExtra("amount"));
        // A payment screen that is created but never paid. Its result code and intent are
        // forwarded as if the user left without paying.
        PayScreenActivity payScreen = Robolectric.buildActivity(PayScreenActivity.class, screen.intent).create().get();
        shadowOf(activity).receiveResult(screen.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals("fail:支付失败", awaitEvent());
    }

    @Test
    public void paidPurchaseGoesToTheServerAndIsConsumed() throws Exception {
        login();
        ShadowActivity.IntentForResult screen = payToScreen();
        // The paid result makes the channel notify the server, which answers consume, so the game
        // hears pay.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, paid(screen.intent, "t1"));
        assertEquals("pay", awaitEvent());
        // Consuming the purchase empties the owned list to "[]". This happens after the pay event,
        // so the test waits for it.
        await(() -> "[]".equals(store().getString("owned", null)));
    }

    @Test
    public void paymentReturnCodes() throws Exception {
        login();
        ShadowActivity.IntentForResult screen = payToScreen();
        // Return code 60020 makes the payment fail.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 60020));
        assertEquals("fail:支付失败", awaitEvent());
        // an unknown order is refused by the server: the purchase fails and stays owned
        Intent forged = paid(screen.intent, "t2");
        // Replacing P with X alters the purchase data that the server matches, so it answers fail
        // instead of consume.
        forged.putExtra("inAppPurchaseData", forged.getStringExtra("inAppPurchaseData").replace("P", "X"));
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, forged);
        // The message carries the server's answer. t2 stays in owned because nothing was consumed.
        assertEquals("fail:pay notify failed: fail", awaitEvent());
        assertTrue(store().getString("owned", "").contains("t2"));
        // the product is still owned: a new payment is refused with 60051
        sdk.doSdkPay(ORDER, heard);
        assertEquals("fail:支付失败", awaitEvent());
    }

    @Test
    public void purchasePaidWhileTheServerWasDownIsConsumedAtTheNextLogin() throws Exception {
        login();
        ShadowActivity.IntentForResult screen = payToScreen();
        // Stopped after the order was made, so only the pay notify fails. With no answer after all
        // tries, the message ends in null.
        server.stop();
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, paid(screen.intent, "t3"));
        assertEquals("fail:pay notify failed: null", awaitEvent());
        // The unconsumed purchase stays in owned for the next login to recover.
        assertTrue(store().getString("owned", "").contains("t3"));
        // the server is started again: it still knows the order, and the next login consumes it
        server = new SdkServerStandIn(SdkServerStandIn.DEFAULT_PORT);
        server.start();
        sdk.doSdkLogin(heard);
        assertEquals("login", awaitEvent());
        // The login recovers the owned purchase and the server consumes it, which empties owned.
        await(() -> "[]".equals(store().getString("owned", null)));
        // The recovered purchase sends nothing to the game.
        assertTrue(heard.events.isEmpty());
        // A new payment gets a new developerPayload, not the recovered order's.
        assertNotEquals(screen.intent.getStringExtra("developerPayload"),
                payToScreen().intent.getStringExtra("developerPayload"));
    }

    /** Pays while signed out: the env check fails and starts the sign-in resolution. */
    private ShadowActivity.IntentForResult payWhileSignedOut() throws InterruptedException {
        // Uses commit so the account is gone before doSdkPay checks for it.
        store().edit().remove("account").commit();
        sdk.doSdkPay(ORDER, heard);
        assertEquals("fail:支付失败", awaitEvent());
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // 2001 is the request code of the sign-in started by the failed check.
        assertEquals(2001, signIn.requestCode);
        return signIn;
    }

    @Test
    public void payNeedsSignInAndServer() throws Exception {
        ShadowActivity.IntentForResult signIn = payWhileSignedOut();
        // Return code 60054 fails with a country message, and a cancelled sign-in fails as a user
        // cancel.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 60054));
        assertTrue(awaitEvent().contains("unavailable in your country"));
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertTrue(awaitEvent().contains("user cancel login"));
        // signed in there before any order was made: the sign-in ends, and the next pay pays
        store().edit().putString("account", ACCOUNT).commit();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        // No order was pending, so no payment screen starts.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        payToScreen();
        // an earlier order is saved: signing in for a new pay doesn't pay that one again
        signIn = payWhileSignedOut();
        store().edit().putString("account", ACCOUNT).commit();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // With the server stopped, the order request fails before any screen is shown.
        server.stop();
        sdk.doSdkPay(ORDER, heard);
        assertTrue(awaitEvent().startsWith("fail:order failed"));
    }

    @Test
    public void caveCachesOrderNumberAndAmount() throws Exception {
        login();
        // A channel for the game id "cave", which caches its order.
        sdk = new HuaweiSdkUser(activity, "cave");
        sdk.init();
        Intent payScreen = payToScreen().intent;
        // Cached as developerPayload, then "&", then the amount, under orderCache in the
        // pritatix_sdk file named by SharedPreferencesUtil.FILE_NAME.
        assertEquals(payScreen.getStringExtra("developerPayload") + "&600",
                activity.getSharedPreferences("pritatix_sdk", Context.MODE_PRIVATE).getString("orderCache", null));
    }

    @Test
    public void extInfoForDungeon2HearsTheDrmRefusal() {
        List<String> answers = new ArrayList<>();
        // checkPay answers through the callable with "fail:" and the DRM service's code, which is
        // 1 here.
        sdk.getChannelExtInfo("checkPay", answers::add);
        assertEquals(List.of("fail:1"), answers);
    }

    @Test
    public void logoutAndQuitReachTheGame() throws Exception {
        // Logout and quit need no login and reach the game as their success types.
        sdk.doSdkLogout(heard);
        assertEquals("logout", awaitEvent());
        sdk.doSdkQuit(heard);
        assertEquals("quit", awaitEvent());
    }

    @Test
    public void roleReportSavedWithDefaultsForBlankFields() throws Exception {
        login();
        // The blank roleName is saved as a default name and roleLevel as rank, under player_
        // followed by the logged-in playerId.
        sdk.loginReport("{\"roleName\":\"\",\"roleLevel\":\"12\"}");
        JSONObject saved = new JSONObject(store().getString("player_p1", "{}"));
        assertEquals("默认用户", saved.getString("role"));
        assertEquals("12", saved.getString("rank"));
        assertEquals("默认区组", saved.getString("area"));
        assertEquals("p1", saved.getString("playerId"));
    }

    @Test
    public void updateDialogWhenTheStoreHoldsANewerVersion() {
        // A saved store version of 2 makes a new launch show the update dialog.
        store().edit().putInt("store_version", 2).commit();
        launch();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Runs the second activity through its lifecycle so that its dialog and channel are torn
        // down before the next test.
        controller.pause().stop().destroy();
    }
}
