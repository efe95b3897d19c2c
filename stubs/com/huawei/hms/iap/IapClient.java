/* Stand-in for Huawei HMS Core in-app purchase (billing), which no registry serves: only what this project calls. It never pays. */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.StandInStore;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Owned, unconsumed purchases are kept in the stand-in's store as "owned": a JSON array of
 * {"data":..., "signature":...}. A result intent carries returnCode, inAppPurchaseData and
 * inAppDataSignature.
 */
public class IapClient {
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final int PAID = 0;
    public static final int CANCELLED = 60000;
    public static final int NOT_LOGGED_IN = 60050;
    public static final int ALREADY_OWNED = 60051;
    public static final int NOT_OWNED = 60052;
    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (HuaweiIdAuthManager.signedInAccount(activity) != null) {
            return Task.forResult(new IsEnvReadyResult());
        }
        Intent signIn = HuaweiIdAuthManager.getService(activity, null).getSignInIntent();
        return Task.forException(new IapApiException(new Status(NOT_LOGGED_IN, signIn)));
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        for (JSONObject purchase : owned()) {
            if (req.getProductId().equals(productId(purchase.optString("data")))) {
                return Task.forException(new IapApiException(new Status(ALREADY_OWNED)));
            }
        }
        // This pay screen is a local activity that always answers cancelled. In HMS, the status's
        // intent opens the service's own checkout.
        Intent payScreen = new Intent(activity, PayScreenActivity.class)
                .putExtra("productId", req.getProductId())
                .putExtra("productName", req.getProductName())
                .putExtra("amount", req.getAmount())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.forResult(new PurchaseIntentResult(new Status(0, payScreen)));
    }

    /** Reads the payment screen's result; a paid one is recorded as owned. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        int returnCode = data.getIntExtra(EXTRA_RETURN_CODE, CANCELLED);
        String purchaseData = data.getStringExtra("inAppPurchaseData");
        String signature = data.getStringExtra("inAppDataSignature");
        // Recording the purchase as owned here is this stub's own bookkeeping. In HMS, parsing
        // only reads the intent, and ownership is kept by the service.
        if (returnCode == PAID && purchaseData != null) {
            List<JSONObject> owned = owned();
            try {
                owned.add(new JSONObject().put("data", purchaseData).put("signature", signature));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            save(owned);
        }
        return new PurchaseResultInfo(returnCode, data.getStringExtra("errMsg"), purchaseData, signature);
    }

    /**
     * The request is ignored and every owned entry is returned, whereas HMS returns only the
     * purchases of the price type that the request names.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (JSONObject purchase : owned()) {
            data.add(purchase.optString("data"));
            signatures.add(purchase.optString("signature"));
        }
        return Task.forResult(new OwnedPurchasesResult(data, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        List<JSONObject> owned = owned();
        for (JSONObject purchase : owned) {
            try {
                if (new InAppPurchaseData(purchase.optString("data")).getPurchaseToken().equals(req.getPurchaseToken())) {
                    owned.remove(purchase);
                    save(owned);
                    return Task.forResult(new ConsumeOwnedPurchaseResult());
                }
            } catch (JSONException e) {
                // not this one
            }
        }
        return Task.forException(new IapApiException(new Status(NOT_OWNED)));
    }

    private static String productId(String data) {
        try {
            return new InAppPurchaseData(data).getProductId();
        } catch (JSONException e) {
            return null;
        }
    }

    private List<JSONObject> owned() {
        List<JSONObject> owned = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(store().getString("owned", "[]"));
            for (int i = 0; i < array.length(); i++) {
                owned.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return owned;
    }

    private void save(List<JSONObject> owned) {
        store().edit().putString("owned", new JSONArray(owned).toString()).commit();
    }

    private SharedPreferences store() {
        return StandInStore.get(activity);
    }
}
