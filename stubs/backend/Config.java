/*
 * Part of the backend stand-in (see BackendStandIn): what the app loads after a region is chosen. The client-side
 * config (remote flags and URLs by key: `clientConfig`, which a caller may change), the A/B experiments the user is
 * in (`experiments`, none unless a caller adds some) and the region's vehicle types.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;

public class Config {

    /** The client-side config's entries, as the app reads them by key. */
    public final JsonObject clientConfig = new JsonObject();
    /** The experiments the user is in: {experiment_code, segment_id, priority, experiment_id}. */
    public final JsonArray experiments = new JsonArray();
    /** The vehicle types, in the order the server sorts them. */
    public final JsonArray vehicleTypes = new JsonArray();

    Config(BackendStandIn backend) {
        // id, name, max kg, max loaders, default, cargo dimensions, tag
        Object[][] types = {
            {6L, "On foot", 15L, 0, false, false, "WALK"},
            {7L, "Car", 500L, 2, true, true, "CAR"},
            {8L, "Truck", 1500L, 4, false, true, "TRUCK"},
        };
        for (Object[] type : types) {
            JsonObject item = new JsonObject();
            item.addProperty("vehicle_type_id", (Long) type[0]);
            item.addProperty("is_subtype", false);
            item.addProperty("name", (String) type[1]);
            item.addProperty("client_mobile_app_local_name", (String) type[1]);
            JsonArray tags = new JsonArray();
            tags.add((String) type[6]);
            item.add("tags", tags);
            item.addProperty("max_weight_kg", (Long) type[2]);
            item.addProperty("sort_order", vehicleTypes.size() + 1);
            item.addProperty("is_create_order_allowed", true);
            item.addProperty("is_default", (Boolean) type[4]);
            item.addProperty("is_motobox_required_enabled", false);
            item.addProperty("is_cargo_dimension_enabled", (Boolean) type[5]);
            item.addProperty("max_height_cm", 200);
            item.addProperty("max_length_cm", 400);
            item.addProperty("max_width_cm", 200);
            item.addProperty("max_loaders_count", (Integer) type[3]);
            vehicleTypes.add(item);
        }
        backend.endpoints.put("client-side-config", call -> {
            JsonObject answer = new JsonObject();
            // The app reads the config as a list of {key, value} texts.
            JsonArray entries = new JsonArray();
            for (Map.Entry<String, JsonElement> each : clientConfig.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("key", each.getKey());
                entry.addProperty("value", each.getValue().getAsString());
                entries.add(entry);
            }
            answer.add("client_side_config", entries);
            return answer;
        });
        backend.endpoints.put("available-experiments", call -> {
            JsonObject answer = new JsonObject();
            answer.add("experiments", experiments.deepCopy());
            return answer;
        });
        backend.endpoints.put("vehicle-types", call -> {
            JsonObject answer = new JsonObject();
            answer.add("vehicle_types", vehicleTypes.deepCopy());
            return answer;
        });
        clientConfig.addProperty("chat_engine", "hde");
        clientConfig.addProperty("is_notification_center_enabled", true);
    }

    /** A web page of the client config (/pages/<key>): a plain page that names it. */
    void servePage(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/pages/".length());
        BackendStandIn.page(exchange, "<html><body><h1>" + key.replace("_url", "").replace('_', ' ') + "</h1></body></html>");
    }
}
