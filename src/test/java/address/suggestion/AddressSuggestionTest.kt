/*
 * Parses a sample search response with Gson and converts each suggestion into the picker's model,
 * checking that every server field lands in its place.
 */
package address.suggestion

import app.address.AddressSuggestionsResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.utils.GeoLocation

/** Address search: the server's suggestion list as the address picker reads it. */
class AddressSuggestionTest {

    @Test
    fun suggestionsAreReadFromTheServersFieldsAndNeedBothCoordinates() {
        val response = Gson().fromJson(
            """{"is_successful":true,"geo_suggestion_provider":"google","is_final_address_detection_available":true,
               "suggestions":[
                 {"formatted_address":"Tverskaya 1, Moscow","street_level_address":"Tverskaya 1","city_level_address":"Moscow",
                  "is_final_address":true,"latitude":55.75,"longitude":37.61,"place_id":"p1"},
                 {"formatted_address":"Arbat","latitude":55.7}]}""",
            AddressSuggestionsResponse::class.java
        )
        // The top-level provider and the final-detection flag come through their getters.
        assertEquals("google", response.getGeoSuggestionProvider())
        assertEquals(true, response.isFinalAddressDetectionAvailable())

        // The AddressSuggestion constructor converts each server item. The destructuring needs the
        // list to hold at least two items.
        val (full, partial) = response.getSuggestions()!!.map(::AddressSuggestion)
        // The full item keeps every text, the final flag and the place id, and builds its location
        // from the latitude and longitude pair.
        assertEquals(
            AddressSuggestion("Tverskaya 1, Moscow", "Tverskaya 1", "Moscow", true, GeoLocation(55.75, 37.61), "p1"),
            full
        )
        // A lone latitude gives no location; missing texts are empty and the final flag false.
        assertEquals(AddressSuggestion("Arbat", "", "", false, null, null), partial)
    }
}
