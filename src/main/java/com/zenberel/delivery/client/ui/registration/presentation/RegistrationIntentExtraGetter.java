/*
 * Reads one of three string extras from the intent that started RegistrationActivity, chosen by
 * id, as a Kotlin Function0 so the value is read only when invoked.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class RegistrationIntentExtraGetter implements Function0 {
    public final int id;
    public final RegistrationActivity activity;

    public RegistrationIntentExtraGetter(RegistrationActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    // Reads the intent extra selected by id
    @Override
    public final Object invoke() {
        int id = this.id;
        Activity activity = this.activity;
        switch (id) {
            case 0:
                return activity.getIntent().getStringExtra("initial_phone");
            case 1:
                return activity.getIntent().getStringExtra("custom_title");
            // Any id other than 0 or 1 reads custom_subtitle; the numbering differs from
            // RegistrationFragmentArgumentGetter, where 0 is the title.
            default:
                return activity.getIntent().getStringExtra("custom_subtitle");
        }
    }
}
