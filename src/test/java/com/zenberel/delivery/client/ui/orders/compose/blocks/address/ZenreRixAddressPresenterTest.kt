package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import android.os.Looper
import androidx.room.Room
import app.compose.order.RemoteSyncCache
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.factories.ConfigRepository
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import app.amount.CountryFormatter
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import java.time.Duration
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import testing.Events
import testing.Recorder
import testing.composeForm

/** Job 31: an address picked for a point fills that point of the form with its place, phone and contact, and its block shows it. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixAddressPresenterTest {
    private val events = Events()

    @Test
    fun aPickedAddressFillsItsPoint() {
        val form = composeForm(Recorder().of())
        val shown = mutableListOf<ZenreRixAddressViewModel>()
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StaticDatabase::class.java).allowMainThreadQueries().build()
        val recentAddresses = ConfigRepository(object : auth.AuthProvider by Recorder().of() { override fun observeAuthorization() = Observable.just(true) },
            RemoteSyncCache(AppDatabase(database), Recorder().of<ZenreRixInfoApi>(), SystemClock2, database.zenreRixInfoDao()))
        val presenter = ZenreRixAddressPresenter(form, ZenreRixBlock.Address(1), false, Recorder().of(),
            LocationProvider(RuntimeEnvironment.getApplication()), Recorder().of(), Recorder().of(), Recorder().of(),
            object : app.timezone.TimeZoneProvider by Recorder().of() { override fun selectedTimeZone() = DateTimeZone.UTC },
            Events.strings(), Recorder().of(),
            object : FirebaseConfigProviderContract by Recorder().of() { override val shouldRestrictScheduledTimeInterval = false },
            Recorder().of(), CountryFormatter(Country.RU).formatter, recentAddresses, Recorder().of(), Recorder().of())
        presenter.attachView(object : ZenreRixAddressView by Recorder().of() {
            override fun displayViewModel(viewModel: ZenreRixAddressViewModel) { shown += viewModel }
        })

        presenter.onAddressSelected(AddressSelection(1, null, true, "Arbat 5", "2", null, null, null, "Ivan", "+79990000031", null,
            GeoLocation(55.75, 37.59), null, AddressSelectionType.GEO_SUGGESTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val point = form.currentData.addresses[1]
        assertEquals(listOf("Arbat 5", "55.75", "2", "Ivan"), listOf(point.address, "${point.location?.latitude}", point.entranceNumber, point.contactPerson))
        assertEquals("Arbat 5", "${shown.last().address}")
    }
}
