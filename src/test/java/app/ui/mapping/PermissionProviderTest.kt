/*
 * Checks PermissionProvider against Robolectric's notification manager: permission follows whether
 * notifications are enabled, and each CallerType keeps its own shown mark.
 */
package app.ui.mapping

import android.app.NotificationManager
import android.content.Context
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 38: the notification-permission prompt is offered while notifications are off, once per screen that asks. */
@RunWith(RobolectricTestRunner::class)
class PermissionProviderTest {

    @Test
    fun promptIsMarkedShownPerCallerAndPermissionFollowsTheSystem() {
        val context = RuntimeEnvironment.getApplication()
        val provider = PermissionProvider(context, JsonSection(mutableMapOf()))
        // Robolectric reports notifications enabled by default, so permission counts as granted
        // until the shadow turns them off.
        assertTrue(provider.isPermissionGranted())
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        assertFalse(provider.isPermissionGranted())

        assertFalse(provider.wasDialogShown(CallerType.MAIN_ACTIVITY))
        provider.markPermissionDialogShown(CallerType.MAIN_ACTIVITY)
        assertTrue(provider.wasDialogShown(CallerType.MAIN_ACTIVITY))
        // Marking the main activity as shown leaves every other caller, such as the order details
        // screen, unmarked.
        assertFalse(provider.wasDialogShown(CallerType.DETAILS_ORDERS_FRAGMENT))
    }
}
