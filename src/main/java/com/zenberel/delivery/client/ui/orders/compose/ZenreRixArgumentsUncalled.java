// ZenreRixArguments' lookup that no file of the app calls: the selected country extra, whose type country.CountryOption no class of the build holds (only other-version code in holders names it).
// Moved here unchanged from ZenreRixArguments.java; out of the build (README)
package com.zenberel.delivery.client.ui.orders.compose;

import country.CountryOption;

import android.content.Intent;

import java.io.Serializable;

abstract class ZenreRixArgumentsUncalled {
    /**
     * The two-argument overloads exist only from Android API 33.
     */
    public static Serializable getSelectedCountry(Intent intent) {
        return intent.getSerializableExtra("SELECTED_COUNTRY", CountryOption.class);
    }
}
