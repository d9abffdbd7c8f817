package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.os.Looper
import app.address.selection.AddressSuggestionViewItem
import app.addressbook.AddressBookGateway
import app.dto3.ConfigDto
import app.geocode.GeocoderProvider
import app.locationpermission.LocationPermissionProvider
import app.util2.toOrderModel
import app.tracking.Tracker
import appconfig.AppConfigProvider
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.address_suggestion.AddressSuggestionsProvider
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.compose_order.local.AddressSelectionMode
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.region.local.Region
import testing.Events
import testing.LocalApi
import testing.Recorder

/** Job 35: typed text asks the server for suggestions in the user's region; picking an exact one returns its address and location. */
@RunWith(RobolectricTestRunner::class)
class AddressSelectionPresenterTest {
    private val asked = mutableListOf<String>()
    private val server = LocalApi {
        asked += it.requestURI.query
        """{"is_successful":true,"geo_suggestion_provider":"google","is_final_address_detection_available":true,"suggestions":[
           {"formatted_address":"Tverskaya 1, Moscow","street_level_address":"Tverskaya 1","city_level_address":"Moscow",
            "is_final_address":true,"latitude":55.75,"longitude":37.61,"place_id":"p1"}]}"""
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aSearchedSuggestionIsPickedAndReturned() {
        Events()
        val region = object : Tracker by Recorder().of() {
            override fun selectedRegion() = Region(12, "Moscow", 10800, null, null, null, null, true)
        }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson("""{"current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
        }
        val recorder = Recorder()
        val shown = mutableListOf<List<Any?>>()
        val view = object : AddressSelectionView by recorder.of() {
            override fun showSearchResults(searchResults: List<Any?>) = shown.add(searchResults).let { }
        }.also { recorder.views += it }
        val presenter = AddressSelectionPresenter(config, null, null, null, null, null, null, null, false, 1, AddressSelectionMode.TEXT_SEARCH,
            Events.strings(), emptyList(), Recorder().of<AddressBookGateway>(), LocationProvider(RuntimeEnvironment.getApplication()),
            Recorder().of<GeocoderProvider>(), AddressSuggestionsProvider(server.service(AddressSuggestionsApi::class.java), region),
            Recorder().of<LocationPermissionProvider>(), region, false, "filling-1")
        presenter.attachView(view)
        presenter.onAddressTextChanged("Tverskaya")
        val until = System.currentTimeMillis() + 10_000
        while (shown.last().none { it is AddressSuggestionViewItem } && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("address=Tverskaya&region_id=12&order_form_filling_id=filling-1"), asked)

        presenter.onAddressSuggestionClicked(shown.last().filterIsInstance<AddressSuggestionViewItem>().single())
        presenter.onConfirmAddressClicked()
        assertEquals(listOf("returnSuccess(1,null,true,Tverskaya 1, Moscow,,,,,null,,null,GeoLocation(latitude=55.75, longitude=37.61),GOOGLE,GEO_SUGGESTION)"),
            recorder.calls.filter { it.startsWith("return") })
    }
}
