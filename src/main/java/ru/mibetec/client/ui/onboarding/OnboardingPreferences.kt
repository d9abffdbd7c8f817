/*
 * Stores whether onboarding was shown as a boolean under the "onboardingShown" key.
 */
package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.KeyValueStorage
import preferences.PreferenceDelegates

class OnboardingPreferences(storage: KeyValueStorage) {
    var onboardingShown: Boolean by PreferenceDelegates.booleanPreference(storage, "onboardingShown")
}
