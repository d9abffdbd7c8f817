/*
 * Returns one of two results from invoke, chosen by switching_field. A value of 0 gives the stored
 * value itself, boxed as a Boolean. Any other number gives a message string.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import kotlin.jvm.functions.Function0;

// Shared body of two lambdas; switching_field selects which one runs.
public final class SetupResponseFunction implements Function0 {
    public final int switching_field;
    public final boolean value;

    public SetupResponseFunction(boolean value, int switchingField) {
        this.switching_field = switchingField;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return value;
            default:
                // With value true and switching_field 1, the result is
                // "onSetupCallback#onResponse: true".
                return "onSetupCallback#onResponse: " + value;
        }
    }
}
