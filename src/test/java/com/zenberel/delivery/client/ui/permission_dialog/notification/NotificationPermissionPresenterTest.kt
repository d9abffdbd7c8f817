/*
 * Checks which ways out of `NotificationPermissionPresenter` record the caller's prompt as shown
 * in `PermissionProvider`. The helper runs a presenter through attaching a view, one action and
 * `onDestroy`, then reads the flag back for that caller.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import app.localization.Strings
import app.nav.ScreenRouter
import app.ui.mapping.PermissionProvider
import com.talledor.base.jsonstorage.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Recorder

/** Job 38: which ways out of the notification prompt keep it from being offered again to the screen that asked (Not now: NotificationPermissionFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionPresenterTest {

    /**
     * `leave` runs with the presenter as its receiver, so each case can call its buttons or do
     * nothing.
     */
    private fun markedShown(caller: CallerType, leave: NotificationPermissionPresenter.() -> Unit): Boolean {
        // A new provider over an empty map means each case starts with nothing marked.
        val provider = PermissionProvider(RuntimeEnvironment.getApplication(), JsonSection(mutableMapOf()))
        NotificationPermissionPresenter(ScreenRouter(), Recorder().of<Strings>(), provider, caller).apply {
            attachView(Recorder().of<NotificationPermissionView>())
            leave()
            // `onDestroy` runs in every case, so closing without a button is counted as leaving
            // too.
            onDestroy()
        }
        return provider.wasDialogShown(caller)
    }

    @Test
    fun onlyAcceptingFromTheOrderDetailsLeavesThePromptDue() {
        // Accepting from the main screen marks the prompt, accepting from order details leaves it
        // unmarked, and closing order details without a choice marks it.
        assertEquals(
            listOf(true, false, true),
            listOf(
                markedShown(CallerType.MAIN_ACTIVITY) { onAcceptClicked() },
                markedShown(CallerType.DETAILS_ORDERS_FRAGMENT) { onAcceptClicked() },
                // Closed with neither button.
                markedShown(CallerType.DETAILS_ORDERS_FRAGMENT) { }
            )
        )
    }
}
