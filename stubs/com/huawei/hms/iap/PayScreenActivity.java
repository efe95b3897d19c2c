/* Stand-in for Huawei HMS Core in-app purchase (billing), which no registry serves: only what this project calls. It never pays. */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** HMS's payment screen: here it never pays, and answers 60000 (cancelled). */
public class PayScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(IapClient.EXTRA_RETURN_CODE, IapClient.CANCELLED));
        finish();
    }
}
