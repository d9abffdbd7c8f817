package app.tracking

import android.os.Looper
import androidx.room.Room
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.localization.RawResourceReader
import com.google.gson.GsonBuilder
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.db.StaticDatabase
import data.repository.RegionsCachedRepository
import network.ApiServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import regions.ChangeRegionRequest
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import testing.AppServices

/** Job 1: with nothing stored the bundled regions stand in, and the region the server names current takes over once the regions load. */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {
    private val signedIn = AppServices().apply { signUp("79991234567") }

    @After
    fun stop() = signedIn.stop()

    /** The regions of a user who has just signed up, with nothing stored. */
    private fun signedUp(): Pair<RegionsApi, RegionRepository> {
        val context = RuntimeEnvironment.getApplication()
        val api = ApiServiceFactory.createService(signedIn.factory, RegionsApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as RegionsApi
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val cache = RegionsCachedRepository(api, database.regionDao(), AppDatabase(database), RawResourceReader(context.resources), SystemClock2)
        return api to RegionRepository(api, cache, JsonSection(mutableMapOf()))
    }

    private fun awaitRegion(regions: RegionRepository, id: Long) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (regions.subject.value?.regionId == id) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersCurrentRegionReplacesTheBundledOneOnceLoaded() {
        val (api, regions) = signedUp()
        assertEquals(1L, regions.selectedRegion().regionId)
        api.changeCurrentRegion(ChangeRegionRequest(2)).blockingGet()
        regions.regionsNetworkResource.update().blockingGet()
        awaitRegion(regions, 2)
        assertEquals(2L, regions.subject.value?.regionId)
        assertEquals("Saint Petersburg", regions.selectedRegion().regionName)
    }

    /** Job 55: a region the server refuses changes nothing; the one it takes becomes the selected region and marks the choice made. */
    @Test
    fun thePickedRegionIsSelectedOnceTheServerTakesIt() {
        val (_, regions) = signedUp()
        // The region screen loads the regions first.
        regions.regionsNetworkResource.load(NetworkResource.Source.PREFER_CACHE).blockingGet()
        assertTrue(regions.changeCurrentRegion(9).blockingGet() != null)
        assertFalse(regions.isRegionSelected)
        regions.changeCurrentRegion(2).blockingAwait()
        awaitRegion(regions, 2)
        assertTrue(regions.isRegionSelected)
        assertEquals("Saint Petersburg", regions.subject.value?.regionName)
    }
}
