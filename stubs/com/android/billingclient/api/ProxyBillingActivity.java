package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for Play Billing's proxy activity: there is no store to hand a buy intent to, so it closes at once. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
