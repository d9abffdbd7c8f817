package com.zenberel.delivery.client.ui.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that closes itself as soon as it is created.
 */
public class KillingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing inside onCreate skips onStart and onResume, so nothing is shown.
        finish();
    }
}
