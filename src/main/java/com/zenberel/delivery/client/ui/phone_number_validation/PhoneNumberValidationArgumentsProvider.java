/*
 * Lazily reads one launch argument of the phone number validation fragment, chosen by kind. Kind 0
 * returns the phone_number string, null when absent, and any other kind returns the
 * should_add_card flag, false when absent, boxed as an Object.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import androidx.fragment.app.Fragment;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

import kotlin.jvm.functions.Function0;

public final class PhoneNumberValidationArgumentsProvider implements Function0 {
    public final int kind;
    public final PhoneNumberValidationFragment fragment;

    public PhoneNumberValidationArgumentsProvider(PhoneNumberValidationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
            // requireArguments throws when the fragment has no arguments bundle, so invoke must
            // only run once the fragment's arguments are set.
            Fragment it = fragment;
            switch (kind) {
                case 0:
                    MiscUtils argsFactory = PhoneNumberValidationFragment.argsFactory;
                    return it.requireArguments().getString("phone_number", null);
                default:
                    argsFactory = PhoneNumberValidationFragment.argsFactory;
                    return it.requireArguments().getBoolean("should_add_card", false);

            }
        }
}
