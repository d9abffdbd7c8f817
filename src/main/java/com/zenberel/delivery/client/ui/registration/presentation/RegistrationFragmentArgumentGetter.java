/*
 * Supplies lazily read values for RegistrationFlowFragment as a Kotlin Function0, where one class
 * covers several suppliers chosen by id: ids 0 to 2 read the title, subtitle or initial phone
 * string from the fragment arguments, and any other id fetches the presenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class RegistrationFragmentArgumentGetter implements Function0 {
    public final int id;
    public final RegistrationFlowFragment fragment;

    public RegistrationFragmentArgumentGetter(RegistrationFlowFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    // Reads the fragment argument selected by id, or provides the presenter
    @Override
    public final Object invoke() {
        int id = this.id;
        RegistrationFlowFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                BaseBundle arguments = fragment.getArguments();
                // A fragment without an arguments bundle yields null instead of failing, and a
                // bundle lacking the key also yields null.
                return arguments != null ? arguments.getString("custom_title") : null;
            }
            case 1: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("custom_subtitle") : null;
            }
            case 2: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("initial_phone") : null;
            }
            default:
                // Every id above 2, or below 0, lands here and returns whatever the presenter
                // provider gives.
                return (RegistrationFlowPresenter) fragment.getPresenterProvider().get();
        }
    }
}
