package com.zenberel.delivery.client.ui.utils;

import android.os.Bundle;

import core.ActivityBase;

/**
 * Activity that closes itself as soon as it is created.
 */
public class KillingActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing inside onCreate skips onStart and onResume, so nothing is shown.
        finish();
    }
}
