/*
 * Runs FirebaseConfigProvider over an in-memory JsonSection, first with nothing fetched and then
 * through update, and checks the customisable wrapper that reads stored overrides ahead of the
 * remote values.
 */
package ru.mibetec.model.remoteconfig

import android.os.Looper
import app.buildinfo.BuildConfig
import com.talledor.base.jsonstorage.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.delegate.JsonFieldStorage
import storage.delegate.StoredFieldDelegate

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun updateActivatesAndRecordsTheAppVersion() {
        // Wrapped in runCatching so a failure here doesn't stop the test; the asserts below
        // compare against whatever getVersionName2 returns.
        runCatching { BuildConfig.setVersionName("1.115.1") }
        val section = JsonSection(emptyMap())
        val provider = FirebaseConfigProvider(section)
        // Before any update there is no recorded version, onboarding is off and text values are
        // empty; the key set has 11 entries, and should_require_insurance reads as an empty raw
        // value.
        assertNull(provider.lastFirebaseConfigUpdateAppVersion)
        assertFalse(provider.isOnboardingScreenEnabled)
        assertEquals("", provider.asapEtaAvailability)
        assertEquals(11, provider.actualKeys.size)
        assertEquals("", provider.actualRawEntries["should_require_insurance"])

        // update is idled through the main looper before completion is checked; afterwards the app
        // version is held by the provider and also written to the section under the same key.
        val update = provider.update().test()
        shadowOf(Looper.getMainLooper()).idle()
        update.assertComplete()
        assertEquals(BuildConfig.getVersionName2(), provider.lastFirebaseConfigUpdateAppVersion)
        assertEquals(BuildConfig.getVersionName2(), section.getJson("lastFirebaseConfigUpdateAppVersion"))
    }

    @Test
    fun storedOverridesWinOverRemoteValues() {
        val overrides = JsonSection(emptyMap())
        val provider = FirebaseCustomisableConfigProvider(
            FirebaseConfigProvider(JsonSection(emptyMap())),
            StoredFieldDelegate(JsonFieldStorage(overrides))
        )
        // With no override, the remote default false holds.
        assertFalse(provider.shouldRequireInsurance)
        overrides.putBoolean("shouldRequireInsurance", true)
        overrides.putString("asapEtaAvailability", "always")
        // Stored values win for both the Boolean and the String field, while a field with no
        // override still reads the remote value.
        assertTrue(provider.shouldRequireInsurance)
        assertEquals("always", provider.asapEtaAvailability)
        assertFalse(provider.shouldWarnOnZeroInsurance)
    }
}
