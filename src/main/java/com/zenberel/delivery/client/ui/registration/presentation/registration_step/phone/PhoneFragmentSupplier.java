/*
 * Supplies the argument-free values and actions a phone fragment needs. Kinds 0 to 2 read strings
 * from the fragment's argument bundle, kind 3 fetches the presenter from the fragment's provider,
 * and any other kind hides the keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibetec.base.utils.FragmentUtils;

// One lambda class for several fragment callbacks; kind selects which one runs.
public final class PhoneFragmentSupplier implements Function0 {
    public final int kind;
    public final PhoneFragment fragment;

    public PhoneFragmentSupplier(PhoneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                // This returns null when the fragment has no arguments bundle or the key is
                // absent; cases 1 and 2 behave the same way for their keys.
                return arguments != null ? arguments.getString("custom_title") : null;
            }
            case 1: {
                Bundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("custom_subtitle") : null;
            }
            case 2: {
                Bundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("initial_phone") : null;
            }
            case 3:
                return fragment.getPresenterProvider().get();
            default:
                // Any kind outside 0 to 3 lands here. Unit.INSTANCE is returned because Function0
                // must yield a value.
                FragmentUtils.hideKeyboard(fragment);
                return Unit.INSTANCE;
        }
    }
}
