package app.tracking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import testing.AppStart

/**
 * Job 55: a region the server refuses changes nothing and marks no choice made (the region chosen: SelectRegionActivityTest);
 * job 1: the region the server names current takes over once the regions load.
 */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aRefusedRegionChangesNothingAndTheServersCurrentRegionTakesOverOnceLoaded() {
        start.signIn("79991234567")
        val regions = start.app.countryStore
        assertTrue(regions.changeCurrentRegion(9).blockingGet() != null)
        assertFalse(regions.isRegionSelected)
        assertEquals(1L, regions.selectedRegion().regionId)

        // The user's region changed on the server (from another device).
        ReflectionHelpers.getField<Map<String, Any>>(start.backend.accounts, "sessions").values.forEach { ReflectionHelpers.setField(it, "regionId", 2L) }
        regions.regionsNetworkResource.update().blockingGet()
        start.idle(2000) { regions.subject.value?.regionId == 2L }
        assertEquals("Saint Petersburg", regions.selectedRegion().regionName)
    }
}
