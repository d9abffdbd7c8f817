/*
 * Every presenter writes through a JsonFieldStorage into one shared JsonSection, so later
 * presenters can check or remove keys that earlier ones wrote. The view comes from one Recorder
 * for all four presenters, so their view calls pile up in a single list, and the final assertion
 * checks their order.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.os.Looper
import app.nav.ScreenRouter
import com.talledor.base.jsonstorage.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.delegate.JsonFieldStorage
import testing.Recorder

/** Job 61: a config value is overridden by the edit made under its own key, and reset drops the override. */
@RunWith(RobolectricTestRunner::class)
class OverrideValuePresenterTest {

    /**
     * Starts empty and holds each override under its key.
     */
    private val overrides = JsonSection(emptyMap())
    private val recorder = Recorder()

    private fun open(key: String, type: Class<*>, value: Any) =
        OverrideValuePresenter(ScreenRouter(), JsonFieldStorage(overrides), key, type, value)
            .also { it.attachView(recorder.of<OverrideValueView>()) }

    @Test
    fun onlyAnEditOfTheFieldItselfIsSavedAndResetRemovesIt() {
        open("chat_enabled", Boolean::class.javaPrimitiveType!!, false).apply {
            // A change reported under another key is dropped when apply is clicked.
            onValueChanged("other", true)
            onApplyClicked()
            assertFalse(overrides.contains("chat_enabled"))
            onValueChanged("chat_enabled", true)
            onApplyClicked()
        }
        assertEquals(true, overrides.getBoolean("chat_enabled"))
        open("api_url", String::class.java, "a").apply {
            onValueChanged("api_url", "https://b")
            onApplyClicked()
        }
        assertEquals("https://b", overrides.getString("api_url", ""))
        // An Integer value is an unsupported type, so apply stores nothing for it.
        open("retries", Int::class.javaObjectType, 1).apply {
            onValueChanged("retries", 2)
            onApplyClicked()
        }
        assertFalse(overrides.contains("retries"))
        open("chat_enabled", Boolean::class.javaPrimitiveType!!, true).onResetClicked()
        // The reset's removal is checked only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overrides.contains("chat_enabled"))
        // Opening a presenter records its mode along with the starting value. Each apply or reset
        // is followed by setRefreshNeeded, so the first presenter, which applied twice, adds two.
        // The unsupported Integer still adds one.
        assertEquals(listOf("applyBooleanMode(chat_enabled,false)", "setRefreshNeeded", "setRefreshNeeded", "applyStringMode(api_url,a)",
            "setRefreshNeeded", "applyTypeIsNotSupported(java.lang.Integer)", "setRefreshNeeded", "applyBooleanMode(chat_enabled,true)",
            "setRefreshNeeded"), recorder.calls)
    }
}
