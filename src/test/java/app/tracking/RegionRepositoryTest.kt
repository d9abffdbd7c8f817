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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import regions.ChangeRegionRequest
import ru.mibetec.model.region.remote.RegionsApi
import testing.SignedIn

/** Job 1 and 55: with nothing stored the bundled regions stand in, and the region the server names current takes over once the regions load. */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {
    private val signedIn = SignedIn("79991234567")

    @After
    fun stop() = signedIn.stop()

    @Test
    fun theServersCurrentRegionReplacesTheBundledOneOnceLoaded() {
        val context = RuntimeEnvironment.getApplication()
        val api = ApiServiceFactory.createService(signedIn.factory, RegionsApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as RegionsApi
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val cache = RegionsCachedRepository(api, database.regionDao(), AppDatabase(database), RawResourceReader(context.resources), SystemClock2)
        val regions = RegionRepository(api, cache, JsonSection(mutableMapOf()))

        assertEquals(1L, regions.selectedRegion().regionId)
        api.changeCurrentRegion(ChangeRegionRequest(2)).blockingGet()
        cache.update().blockingGet()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (regions.subject.value?.regionId == 2L) return@repeat
            Thread.sleep(20)
        }
        assertEquals(2L, regions.subject.value?.regionId)
        assertEquals("Saint Petersburg", regions.selectedRegion().regionName)
    }
}
