/*
 * Part of the backend stand-in (see BackendStandIn): geo-suggestions, the address search of the address selection
 * screen, in place of the geocoding service behind the app's server. It holds a few streets of each region; the
 * query's words (the region's name left out) pick the region's streets whose name has a word starting with each of
 * them. With a house number in the query each suggestion is a final address, placed along its street; without one
 * it is the street alone, which the user completes.
 */
package backend;

import backend.BackendStandIn.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class Places {
    /** Each street: its region id, the region's name, its name and where it starts (latitude, longitude). */
    private static final Object[][] STREETS = {
        {1L, "Moscow", "Tverskaya street", 55.7570, 37.6140},
        {1L, "Moscow", "Tverskoy boulevard", 55.7600, 37.6010},
        {1L, "Moscow", "Arbat street", 55.7520, 37.5970},
        {1L, "Moscow", "Mira avenue", 55.7810, 37.6330},
        {1L, "Moscow", "Lenina street", 55.7080, 37.5870},
        {1L, "Moscow", "Pushkina street", 55.7650, 37.6050},
        {2L, "Saint Petersburg", "Nevsky avenue", 59.9340, 30.3350},
        {2L, "Saint Petersburg", "Lenina street", 59.9610, 30.3110},
    };

    Places(BackendStandIn backend) {
        backend.endpoints.put("geo-suggestions", this::suggest);
    }

    private JsonObject suggest(Call call) {
        long region = Long.parseLong(call.text("region_id"));
        String house = null;
        List<String> words = new ArrayList<>();
        for (String word : call.text("address").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) continue;
            if (Character.isDigit(word.charAt(0))) house = word;
            else words.add(word);
        }
        JsonArray suggestions = new JsonArray();
        for (Object[] street : STREETS) {
            if ((long) street[0] != region) continue;
            List<String> city = Arrays.asList(((String) street[1]).toLowerCase(Locale.ROOT).split(" "));
            List<String> name = Arrays.asList(((String) street[2]).toLowerCase(Locale.ROOT).split(" "));
            List<String> asked = new ArrayList<>(words);
            asked.removeAll(city);
            if (asked.isEmpty() || !asked.stream().allMatch(word -> name.stream().anyMatch(part -> part.startsWith(word)))) continue;
            String streetLevel = house == null ? (String) street[2] : street[2] + " " + house;
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("formatted_address", streetLevel + ", " + street[1]);
            suggestion.addProperty("street_level_address", streetLevel);
            suggestion.addProperty("city_level_address", (String) street[1]);
            suggestion.addProperty("is_final_address", house != null);
            if (house != null) {
                // Each house number about ten metres further along the street.
                int number = Integer.parseInt(house.replaceAll("\\D.*", ""));
                suggestion.addProperty("latitude", (double) street[3] + number * 0.0001);
                suggestion.addProperty("longitude", (double) street[4] + number * 0.0001);
            }
            suggestions.add(suggestion);
        }
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        answer.addProperty("is_final_address_detection_available", true);
        return answer;
    }
}
