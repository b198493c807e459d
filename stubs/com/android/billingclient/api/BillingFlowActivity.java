// Stand-in for the screen that Google Play shows during a purchase flow (see BillingClient):
// there is no Play Store here, so it says so and finishes itself at once. The screen that started
// the flow goes through onPause and onResume as with Play, then hears the flow's answer.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class BillingFlowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Google Play purchases are not available here", Toast.LENGTH_SHORT).show();
        finish();
        BillingClient.finishFlow();
    }
}
