/*
 * Part of the backend stand-in (see BackendStandIn): the buyout order page that the client config's
 * order_form_buyout_web_form_url names (<url>/buyout/?token=, the app appends a token from create-auth-token). The page
 * is a form for what to buy, where to buy it and where to bring it; its submit creates the order for the token's user
 * through create-order and sends the browser to /buyout/order/done/<order id>, which the app's buyout screen catches.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class Buyout {
    private final BackendStandIn backend;
    private final Map<String, Accounts.Session> tokens = new HashMap<>();

    Buyout(BackendStandIn backend) {
        this.backend = backend;
        BackendStandIn.Endpoint issue = backend.endpoints.get("create-auth-token");
        backend.endpoints.put("create-auth-token", call -> {
            JsonObject answer = issue.handle(call);
            tokens.put(answer.get("auth_token").getAsString(), call.session);
            return answer;
        });
    }

    void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = BackendStandIn.form(exchange);
        String token = form.getOrDefault("token", "");
        String page;
        synchronized (backend) {
            Accounts.Session session = tokens.get(token);
            if (session == null) {
                page = "<p>The link has expired.</p>";
            } else if (exchange.getRequestMethod().equals("POST")) {
                BackendStandIn.Call call = new BackendStandIn.Call();
                call.session = session;
                call.body.addProperty("form_type", "standard");
                call.body.addProperty("matter", form.getOrDefault("item", ""));
                call.body.addProperty("vehicle_type_id", 7);
                JsonArray points = new JsonArray();
                for (String field : new String[] {"shop", "address"}) {
                    JsonObject point = new JsonObject();
                    point.addProperty("address", form.getOrDefault(field, ""));
                    if (field.equals("shop")) point.addProperty("buyout_amount", form.getOrDefault("amount", ""));
                    points.add(point);
                }
                call.body.add("points", points);
                try {
                    JsonObject order = backend.endpoints.get("create-order").handle(call).getAsJsonObject("order");
                    tokens.remove(token);
                    backend.redirect(exchange, "/buyout/order/done/" + order.get("order_id").getAsString());
                    return;
                } catch (BackendStandIn.ApiError error) {
                    page = "<p>Please check the form: " + error.parameterErrors + "</p>" + form(token);
                }
            } else {
                page = form(token);
            }
        }
        BackendStandIn.page(exchange, "<html><body><h1>Buy and deliver</h1>" + page + "</body></html>");
    }

    private static String form(String token) {
        return "<form method='post' action='/buyout/'><input type='hidden' name='token' value='" + token + "'>"
            + "<p>What to buy <input name='item'></p><p>Its price <input name='amount'></p>"
            + "<p>Where to buy it <input name='shop'></p><p>Where to bring it <input name='address'></p>"
            + "<button>Order</button></form>";
    }
}
