/*
 * Tests LocationPermissionStorage, which remembers refusals of the location prompt per caller in a
 * JSON section and checks coarse location through the application context. Each storage() call
 * opens a new instance on the same in-memory section. So what a reopened instance reports is what
 * the earlier one wrote there.
 */
package app.locationpermission

import android.Manifest
import app.network.NetworkResourceLoader
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 35 and 37: a refused location prompt is remembered per screen until the system grants the permission. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionStorageTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * In-memory root kept for the whole test, so sections read from it persist across instances.
     */
    private val root = JsonSection(mutableMapOf())
    /**
     * Every instance reads and writes the same location_permission_model section.
     */
    private fun storage() = LocationPermissionStorage(NetworkResourceLoader(context, 1), root.getSection("location_permission_model"))

    @Test
    fun aDenialIsKeptForItsScreenOnlyAndSurvivesARefusedCheck() {
        // Coarse location is denied, so the check below returns false.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val first = storage()
        assertFalse(first.isLocationPermissionDenied(CallerType.FUSED_ADDRESS_PICKER))
        first.setLocationPermissionDenied(CallerType.FUSED_ADDRESS_PICKER)

        // A failed check leaves the stored denial in place.
        assertFalse(first.checkLocationPermission())
        val reopened = storage()
        // Only the caller that was marked reports a denial; the other screens do not.
        assertEquals(
            listOf(false, false, true),
            listOf(CallerType.ORDER_FORM, CallerType.CHOOSE_ON_MAP_FRAGMENT, CallerType.FUSED_ADDRESS_PICKER)
                .map { reopened.isLocationPermissionDenied(it) },
        )
    }

    @Test
    fun aGrantedPermissionClearsEveryScreensDenial() {
        val before = storage()
        // Marks every caller as denied before the permission is granted.
        CallerType.entries.forEach { before.setLocationPermissionDenied(it) }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        // A successful check clears all stored denials, which the reopened instance confirms.
        assertTrue(before.checkLocationPermission())
        val reopened = storage()
        assertTrue(CallerType.entries.none { reopened.isLocationPermissionDenied(it) })
    }
}
