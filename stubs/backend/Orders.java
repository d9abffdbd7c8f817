/*
 * Part of the backend stand-in (see BackendStandIn): orders. calculate-order prices the form by the rule below,
 * create-order (a guest's with a verified client_phone signs its user in) and edit-order store the order built from
 * the request (an edit that sends only payment_increase_part reprices the stored order), orders lists them (search_text looks in the order's
 * name and addresses), recipient-points lists the delivery points of anyone's orders whose phone is the caller's
 * with those orders' id, name, status, region and courier (in couriers),
 * cancel-reasons,
 * validate-cancel-order and cancel-order cancel them, an order a courier took ([assignCourier]) is answered with that courier in the list's couriers, each change leaves a message in the order's inbox, and
 * order-stats sums the orders that were not canceled by month; order-composing-info gives the matters and
 * addresses of the caller's orders, newest first and each once; available-form-types describes the form types
 * with this price rule; rating-ground-types gives the grounds for a rating (complaints up to 3 stars, praise above),
 * and rate-order rates a delivered order once with 1 to 5 stars and grounds of that rating ([deliver] delivers one).
 * debt-orders lists the delivered orders left unpaid ([leaveUnpaid]; the orders list's has_unpaid_orders tells of them),
 * and /pay/debts?token=<auth token> pays that person's debts by card. create-order answers an order paid online
 * (payment_system) with its payment_data: /pay/order?id=<order id>, where a card pays it and it goes to the couriers.
 * An order that a courier delivered takes a tip: request-tips-payment opens an invoice on /pay/tips?invoice=<id>, where a
 * card pays it, and mark-tip-as-pending marks it pending until paid. A delivered place's photo is served at its address ([servePhoto]).
 * Price: 100 per address point, 10 per kilogram of total weight, 200 per loader and 0.5 % of the declared value
 * (insurance, refused and not priced over MAX_INSURANCE); payment_increase_part raises the whole by that part. A promo code of
 * [promoCodes] (any case) takes its discount off the price; calculate-order refuses any other as invalid_promo_code. The price's
 * details list each of those parts and the discount. An order's courier answers courier-previous-points with the places that
 * [moveCourier] put it at before its present one.
 */
package backend;

import backend.BackendStandIn.ApiError;
import backend.BackendStandIn.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public class Orders {

    private static final String[][] CANCEL_REASONS = {
        {"plans_changed", "Plans have changed"},
        {"long_courier_search", "The courier search takes too long"},
        {"order_mistake", "There is a mistake in the order"},
    };

    private static final String[][] FORM_TYPES = {
        {"asap", "clock", "Express", "The nearest courier comes now"},
        {"standard", "calendar", "Standard", "The courier comes in the time window you choose"},
        {"sameday", "calendar", "Same day", "Delivered within the day"},
    };
    private static final String[][] PRICE_PARTS = {
        {"map", "100 per address point"}, {"weight_1", "10 per kilogram"}, {"person", "200 per loader"},
        {"insurance_1", "0.5 % of the declared value"},
    };
    /** The price details' {slug, title} of the rule's parts: points, weight, loaders, insurance and the price increase. */
    private static final String[][] PRICE_DETAILS = {
        {"delivery_fee", "Address points"}, {"weight_fee", "Weight"}, {"loaders_fee", "Loaders"}, {"insurance_fee", "Insurance"},
        {"payment_increase_fee", "Price increase"},
    };

    private static final String[][] RATING_GROUNDS = {
        {"late", "The courier was late", "low"}, {"rude", "The courier was rude", "low"},
        {"damaged", "The parcel was damaged", "low"}, {"fast", "Fast delivery", "high"}, {"polite", "Polite courier", "high"},
    };

    /** The highest declared value that is insured (the app takes 50 000 when the server config names none). */
    static final BigDecimal MAX_INSURANCE = new BigDecimal(50000);

    /** The promo codes that the stand-in knows, in capitals, with the discount each takes off (none unless set). */
    public final Map<String, BigDecimal> promoCodes = new LinkedHashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, Accounts.User> owners = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    /** The couriers that took orders, by id, in CourierDto's shape. */
    private final Map<Long, JsonObject> couriers = new LinkedHashMap<>();
    /** The places that [moveCourier] put each courier at before its present one, by courier id, earliest first. */
    private final Map<Long, JsonArray> courierPlaces = new LinkedHashMap<>();
    /** The tips' invoices, by id, with the order each tips. */
    private final Map<Long, JsonObject> tipInvoices = new LinkedHashMap<>();
    private final BackendStandIn backend;
    private long nextOrderId = 1, nextPointId = 1, nextMessageId = 1, nextCourierId = 1, nextInvoiceId = 1;

    Orders(BackendStandIn backend) {
        this.backend = backend;
        Map<String, BackendStandIn.Endpoint> on = backend.endpoints;
        on.put("calculate-order", call -> {
            // A calculation is answered with what it refuses beside the price, as the form shows it under the fields.
            JsonObject answer = answer(build(call, null));
            JsonObject refused = insuranceErrors(answer.getAsJsonObject("order"));
            JsonElement code = call.body.get("promo_code");
            if (code != null && !code.isJsonNull() && answer.getAsJsonObject("order").get("applied_promo_code").isJsonNull()) {
                refused.add("promo_code", BackendStandIn.GSON.toJsonTree(new String[] {"invalid_promo_code"}));
            }
            if (refused.size() > 0) {
                answer.add("errors", BackendStandIn.GSON.toJsonTree(new String[] {"invalid_parameters"}));
                answer.add("parameter_errors", refused);
            }
            return answer;
        });
        on.put("create-order", call -> {
            // A guest's order signs in the user of its client phone, verified before, as quick-register-person does.
            boolean created = false;
            if ((call.session == null || call.session.user == null) && call.text("client_phone") != null) {
                call.body.add("phone", call.body.get("client_phone"));
                created = backend.accounts.register(call).get("is_user_created").getAsBoolean();
            }
            Accounts.User user = call.requireUser();
            JsonObject order = build(call, null);
            validate(order);
            store(order, user, "created");
            JsonObject answer = answer(order);
            answer.addProperty("created_orders_count", 1);
            answer.addProperty("is_user_created", created);
            // An order paid online is paid on its page before it goes to the couriers.
            if (order.get("payment_method").getAsString().equals("payment_system")) {
                JsonObject payment = new JsonObject();
                payment.addProperty("payment_url", backend.url() + "/pay/order?id=" + order.get("order_id").getAsString());
                payment.addProperty("redirect_success_url", backend.url() + "/pay/success");
                payment.addProperty("redirect_fail_url", backend.url() + "/pay/fail");
                answer.add("payment_data", payment);
            }
            return answer;
        });
        on.put("edit-order", call -> {
            JsonObject old = own(call);
            if (!old.get("is_editable").getAsBoolean()) throw new ApiError("invalid_parameters", "order_id", "invalid_order_status");
            if (!call.body.has("points")) {
                old.add("payment_increase_part", call.body.get("payment_increase_part"));
                JsonElement code = old.get("applied_promo_code");
                price(old, code.isJsonNull() ? null : promoCodes.get(code.getAsString().toUpperCase(Locale.ROOT)));
                old.addProperty("is_payment_increase_applied", true);
                message(old, "repriced at " + old.get("payment").getAsString());
                return answer(old);
            }
            JsonObject order = build(call, old);
            validate(order);
            store(order, owners.get(order.get("order_id").getAsLong()), "changed");
            return answer(order);
        });
        on.put("orders", call -> {
            Accounts.User user = call.requireUser();
            String category = call.query.get("status_category");
            String search = call.query.getOrDefault("search_text", "").toLowerCase(Locale.ROOT);
            String id = call.query.get("order_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                if (owners.get(order.get("order_id").getAsLong()) != user) continue;
                if (id != null && !order.get("order_id").getAsString().equals(id)) continue;
                if (category != null && !order.get("status_category").getAsString().equals(category)) continue;
                StringBuilder text = new StringBuilder(order.get("order_name").getAsString());
                for (JsonElement point : order.getAsJsonArray("points")) text.append('\n').append(point.getAsJsonObject().get("address"));
                if (!text.toString().toLowerCase(Locale.ROOT).contains(search)) continue;
                found.add(0, order);
            }
            JsonArray page = new JsonArray();
            int offset = Integer.parseInt(call.query.getOrDefault("offset", "0"));
            int count = Integer.parseInt(call.query.getOrDefault("count", "20"));
            found.stream().skip(offset).limit(count).forEach(page::add);
            JsonObject answer = new JsonObject();
            answer.add("orders", page);
            answer.addProperty("has_unpaid_orders", !debts(user).isEmpty());
            answer.add("couriers", couriers(page));
            return answer;
        });
        on.put("courier-previous-points", call -> {
            JsonElement courier = own(call).get("courier_id");
            JsonObject answer = new JsonObject();
            answer.add("points", courier == null ? new JsonArray() : courierPlaces.getOrDefault(courier.getAsLong(), new JsonArray()).deepCopy());
            return answer;
        });
        on.put("order-composing-info", call -> {
            Accounts.User user = call.requireUser();
            Map<String, JsonObject> recent = new LinkedHashMap<>();
            Map<String, JsonObject> matters = new LinkedHashMap<>();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject order : orders.values()) if (owners.get(order.get("order_id").getAsLong()) == user) own.add(0, order);
            for (JsonObject order : own) {
                JsonElement matter = order.get("matter");
                if (matter != null && !matter.isJsonNull()) {
                    JsonObject item = new JsonObject();
                    item.add("matter", matter);
                    matters.putIfAbsent(matter.getAsString(), item);
                }
                for (JsonElement point : order.getAsJsonArray("points")) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[] {"address", "phone", "note", "latitude", "longitude", "contact_person",
                        "entrance_number", "floor_number", "apartment_number", "is_door_to_door",
                        "invisible_mile_navigation_instructions"}) {
                        item.add(field, point.getAsJsonObject().get(field));
                    }
                    item.add("sequence", point.getAsJsonObject().get("sequence"));
                    recent.putIfAbsent(item.get("address").getAsString(), item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("order_matters", BackendStandIn.GSON.toJsonTree(matters.values()));
            answer.add("recent_addresses", BackendStandIn.GSON.toJsonTree(recent.values()));
            return answer;
        });
        on.put("recipient-points", call -> {
            Accounts.User user = call.requireUser();
            String id = call.query.get("point_id");
            List<JsonObject> found = new ArrayList<>();
            JsonArray pointOrders = new JsonArray();
            for (JsonObject order : orders.values()) {
                int before = found.size();
                JsonArray points = order.getAsJsonArray("points");
                for (int i = 1; i < points.size(); i++) {
                    JsonObject point = points.get(i).getAsJsonObject();
                    JsonElement phone = point.get("phone");
                    if (phone == null || phone.isJsonNull() || !phone.getAsString().replaceAll("\\D", "").equals(user.phone)) continue;
                    if (id != null && !point.get("point_id").getAsString().equals(id)) continue;
                    JsonObject item = new JsonObject();
                    item.add("point_id", point.get("point_id"));
                    item.add("order_id", order.get("order_id"));
                    for (String field : new String[] {"address", "latitude", "longitude", "is_door_to_door", "is_execution_started"}) {
                        item.add(field, point.get(field));
                    }
                    // A point with no interval asked for is due from the order's creation on.
                    for (String end : new String[] {"start", "finish"}) {
                        JsonElement time = point.get("client_" + end + "_datetime");
                        item.add("required_" + end + "_datetime", time == null || time.isJsonNull() ? order.get("created") : time);
                    }
                    item.addProperty("is_point_visited", point.has("visited"));
                    item.add("visited_datetime", point.get("visited"));
                    item.addProperty("is_contactless_delivery", flag(point, "is_contactless_delivery"));
                    found.add(0, item);
                }
                if (found.size() == before) continue;
                JsonObject brief = new JsonObject();
                for (String field : new String[] {"order_id", "order_name", "status", "region_id", "courier_id"}) brief.add(field, order.get(field));
                pointOrders.add(brief);
            }
            JsonArray page = new JsonArray();
            found.stream().skip(Integer.parseInt(call.query.getOrDefault("offset", "0")))
                .limit(Integer.parseInt(call.query.getOrDefault("count", "20"))).forEach(page::add);
            JsonObject answer = new JsonObject();
            answer.add("recipient_points", page);
            answer.add("orders", pointOrders);
            answer.add("couriers", couriers(pointOrders));
            return answer;
        });
        on.put("cancel-reasons", call -> {
            own(call);
            JsonArray reasons = new JsonArray();
            for (String[] reason : CANCEL_REASONS) {
                JsonObject item = new JsonObject();
                item.addProperty("code", reason[0]);
                item.addProperty("name", reason[1]);
                item.addProperty("is_comment_available", reason[0].equals("order_mistake"));
                reasons.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("reasons", reasons);
            return answer;
        });
        on.put("validate-cancel-order", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("is_cancellable", own(call).get("is_cancelable").getAsBoolean());
            answer.add("warnings", new JsonArray());
            return answer;
        });
        on.put("cancel-order", call -> {
            JsonObject order = own(call);
            String reason = call.text("substatus");
            boolean known = false;
            for (String[] each : CANCEL_REASONS) known |= each[0].equals(reason);
            if (reason != null && !known) throw new ApiError("invalid_parameters", "substatus", "invalid_order_substatus");
            if (!order.get("is_cancelable").getAsBoolean()) throw new ApiError("invalid_parameters", "order_id", "invalid_order_status");
            order.addProperty("status", "canceled");
            order.addProperty("substatus", reason);
            order.add("cancel_comment", call.body.get("comment"));
            order.addProperty("status_category", "finished");
            order.addProperty("finished", BackendStandIn.now());
            order.addProperty("is_cancelable", false);
            order.addProperty("is_editable", false);
            message(order, "canceled");
            return new JsonObject();
        });
        on.put("available-form-types", call -> {
            JsonArray types = new JsonArray();
            for (String[] type : FORM_TYPES) {
                JsonObject header = new JsonObject();
                header.add("icon", icon(type[1]));
                header.addProperty("title", type[2]);
                header.addProperty("subtitle", type[3]);
                header.addProperty("primary_amount_text", "from 200");
                JsonArray entries = new JsonArray();
                for (String[] part : PRICE_PARTS) {
                    JsonObject entry = new JsonObject();
                    JsonArray icons = new JsonArray();
                    icons.add(icon(part[0]));
                    entry.add("icons", icons);
                    entry.addProperty("title", part[1]);
                    entries.add(entry);
                }
                JsonObject item = new JsonObject();
                item.addProperty("form_type", type[0]);
                item.addProperty("availability", "show");
                item.add("description_header", header);
                item.add("description_entities", entries);
                types.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("available_form_types", types);
            return answer;
        });
        on.put("order-stats", call -> {
            Accounts.User user = call.requireUser();
            Map<String, BigDecimal[]> months = new TreeMap<>(Comparator.reverseOrder());
            BigDecimal[] totals = new BigDecimal[3];
            for (JsonObject order : orders.values()) {
                if (owners.get(order.get("order_id").getAsLong()) != user || order.get("status").getAsString().equals("canceled")) continue;
                BigDecimal[] month = months.computeIfAbsent(order.get("created").getAsString().substring(0, 7), key -> new BigDecimal[3]);
                for (BigDecimal[] sums : List.of(month, totals)) {
                    sums[0] = add(sums[0], BigDecimal.ONE);
                    sums[1] = add(sums[1], new BigDecimal(order.get("payment").getAsString()));
                    sums[2] = add(sums[2], BigDecimal.valueOf(order.getAsJsonArray("points").size()));
                }
            }
            JsonArray list = new JsonArray();
            months.forEach((month, sums) -> {
                JsonObject item = statistics(sums);
                item.addProperty("year", Integer.parseInt(month.substring(0, 4)));
                item.addProperty("month", Integer.parseInt(month.substring(5)));
                list.add(item);
            });
            JsonObject answer = new JsonObject();
            answer.add("order_stats", list);
            answer.add("totals", statistics(totals));
            return answer;
        });
        on.put("messages-inbox", call -> {
            long orderId = own(call).get("order_id").getAsLong();
            JsonArray list = new JsonArray();
            messages.stream()
                .filter(message -> message.get("order_id").getAsLong() == orderId)
                .skip(Integer.parseInt(call.query.getOrDefault("page", "0")))
                .limit(Integer.parseInt(call.query.getOrDefault("page_size", "20")))
                .forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("message_list", list);
            return answer;
        });
        on.put("set-last-read-message-id", call -> {
            long orderId = own(call).get("order_id").getAsLong();
            long lastRead = Long.parseLong(Accounts.required(call, "message_id"));
            for (JsonObject message : messages) {
                if (message.get("order_id").getAsLong() == orderId && message.get("id").getAsLong() <= lastRead) {
                    message.addProperty("is_read", true);
                }
            }
            return new JsonObject();
        });
        on.put("rating-ground-types", call -> {
            JsonArray grounds = new JsonArray();
            for (String[] ground : grounds(rating(call))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ground[0]);
                item.addProperty("name", ground[1]);
                grounds.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("rating_ground_types", grounds);
            return answer;
        });
        on.put("rate-order", call -> {
            JsonObject order = own(call);
            int rating = Integer.parseInt(call.text("client_rating"));
            if (rating < 1 || rating > 5) throw new ApiError("invalid_parameters", "client_rating", "invalid_value");
            List<String> allowed = new ArrayList<>();
            for (String[] ground : grounds(rating)) allowed.add(ground[0]);
            JsonElement reasons = call.body.get("rating_reason_ids");
            if (reasons != null && reasons.isJsonArray()) for (JsonElement reason : reasons.getAsJsonArray()) {
                if (!allowed.contains(reason.getAsString())) throw new ApiError("invalid_parameters", "rating_reason_ids", "invalid_value");
            }
            if (!order.get("is_rateable").getAsBoolean()) throw new ApiError("invalid_parameters", "order_id", "invalid_order_status");
            order.addProperty("rating", rating);
            order.add("rating_comment", call.body.get("client_comment"));
            order.add("rating_reason_ids", reasons);
            order.addProperty("is_rateable", false);
            message(order, "rated " + rating);
            return new JsonObject();
        });
        on.put("volume-discount-steps", call -> {
            // This month's discount: 5 % from the 3rd completed delivery, 10 % from the 10th.
            Accounts.User user = call.requireUser();
            long completed = owners.entrySet().stream().filter(owner -> owner.getValue() == user
                && orders.get(owner.getKey()).get("status").getAsString().equals("completed")).count();
            java.time.OffsetDateTime start = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withDayOfMonth(1).truncatedTo(java.time.temporal.ChronoUnit.DAYS);
            JsonObject period = new JsonObject();
            period.addProperty("start_datetime", start.toString());
            period.addProperty("finish_datetime", start.plusMonths(1).toString());
            JsonArray steps = new JsonArray();
            for (int[] step : new int[][] {{3, 5}, {10, 10}}) {
                JsonObject item = new JsonObject();
                item.addProperty("completed_deliveries_count", Math.min(completed, step[0]));
                item.addProperty("target_deliveries_count", step[0]);
                item.addProperty("discount_percentage", String.valueOf(step[1]));
                steps.add(item);
            }
            JsonObject ui = new JsonObject();
            for (String[] text : new String[][] {{"volume_discount_steps_description", "Discounts for regular orders"},
                {"volume_discount_common_description", "More orders, lower prices"}}) {
                JsonObject template = new JsonObject();
                template.addProperty("template", text[1]);
                template.add("values", new JsonArray());
                ui.add(text[0], template);
            }
            JsonObject discount = new JsonObject();
            discount.add("discount_period", period);
            discount.add("discount_steps", steps);
            discount.add("ui_components", ui);
            JsonObject answer = new JsonObject();
            answer.add("volume_discount", discount);
            return answer;
        });
        on.put("debt-orders", call -> {
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject order : debts(call.requireUser())) {
                JsonObject item = new JsonObject();
                for (String field : new String[] {"order_id", "order_name"}) item.add(field, order.get(field));
                item.add("amount", order.get("payment"));
                list.add(item);
                total = total.add(new BigDecimal(order.get("payment").getAsString()));
            }
            JsonObject answer = new JsonObject();
            answer.add("orders", list);
            answer.addProperty("total_debt_amount", total.toPlainString());
            return answer;
        });
        on.put("request-tips-payment", call -> {
            JsonObject order = own(call);
            if (!flag(order, "is_tip_enabled")) throw new ApiError("invalid_parameters", "order_id", "invalid_order_status");
            long invoice = nextInvoiceId++;
            tipInvoices.put(invoice, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("invoice_id", invoice);
            answer.addProperty("payment_url", backend.url() + "/pay/tips?invoice=" + invoice);
            answer.addProperty("payment_redirect_success_url", backend.url() + "/pay/tips/success");
            answer.addProperty("payment_redirect_fail_url", backend.url() + "/pay/tips/fail");
            return answer;
        });
        on.put("mark-tip-as-pending", call -> {
            JsonObject order = tipInvoices.get(Long.parseLong(Accounts.required(call, "invoice_id")));
            if (order == null || owners.get(order.get("order_id").getAsLong()) != call.requireUser()) throw new ApiError("invalid_parameters", "invoice_id", "invalid_value");
            if (!"paid".equals(text(order, "tip_payment_status"))) order.addProperty("tip_payment_status", "pending");
            return new JsonObject();
        });
    }

    /**
     * The tips' payment page (<url>/pay/tips?invoice=<id>): an amount and a card; a valid card pays the invoice's order that tip, then goes
     * to the success URL, and a refused one to the fail URL; each of those pages tells what came of the payment.
     */
    void serveTipsPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/pay/tips/fail") || path.equals("/pay/tips/success")) {
            BackendStandIn.page(exchange, "<html><body>" + (path.endsWith("fail") ? "The card was refused: the tips were not paid." : "The tips are paid.") + "</body></html>");
            return;
        }
        Map<String, String> form = BackendStandIn.form(exchange);
        String invoice = form.getOrDefault("invoice", "");
        JsonObject order = invoice.matches("\\d{1,18}") ? tipInvoices.get(Long.parseLong(invoice)) : null;
        if (order != null && form.containsKey("card")) {
            boolean valid = form.get("card").replaceAll("\\D", "").length() >= 13 && form.getOrDefault("amount", "").matches("\\d+(\\.\\d\\d)?");
            synchronized (backend) {
                if (valid) {
                    order.addProperty("tip_amount", new BigDecimal(form.get("amount")).setScale(2).toPlainString());
                    order.addProperty("tip_payment_status", "paid");
                }
            }
            backend.redirect(exchange, valid ? "/pay/tips/success" : "/pay/tips/fail");
            return;
        }
        BackendStandIn.page(exchange, order == null ? "<html><body>The link has expired.</body></html>"
            : "<html><body><form method=\"post\"><input name=\"amount\" placeholder=\"Tip\"><input name=\"card\" placeholder=\"Card number\">"
            + "<button type=\"submit\">Tip the courier</button></form></body></html>");
    }

    /** The couriers of [orders] that a courier took, in CourierDto's shape. */
    private JsonArray couriers(JsonArray orders) {
        JsonArray found = new JsonArray();
        for (JsonElement order : orders) {
            JsonElement id = order.getAsJsonObject().get("courier_id");
            if (id != null && !id.isJsonNull()) found.add(couriers.get(id.getAsLong()));
        }
        return found;
    }

    private static String text(JsonObject in, String field) {
        JsonElement value = in.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The caller's delivered orders whose charge failed (see [leaveUnpaid]), oldest first. */
    private List<JsonObject> debts(Accounts.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            JsonElement status = order.get("payment_status");
            if (owners.get(order.get("order_id").getAsLong()) == user && status != null && status.getAsString().equals("unpaid")) found.add(order);
        }
        return found;
    }

    /** The courier could not charge the delivered order: it stays unpaid, a debt, until paid on the /pay/debts page. */
    public void leaveUnpaid(long orderId) {
        orders.get(orderId).addProperty("payment_status", "unpaid");
    }

    /** The debts' payment page (<url>/pay/debts?token=<auth token>): a valid card pays the token's user's debts. */
    void serveDebtPage(HttpExchange exchange) throws IOException {
        serveCardPage(exchange, "Pay the debts", form -> {
            Accounts.User user = backend.accounts.authTokens.get(form.getOrDefault("token", ""));
            return user == null ? null : debts(user);
        });
    }

    /** An online-paid order's payment page (<url>/pay/order?id=<order id>): a valid card pays it, and the new order goes to the couriers. */
    void serveOrderPage(HttpExchange exchange) throws IOException {
        serveCardPage(exchange, "Pay the order", form -> {
            JsonObject order = orders.get(Long.parseLong(form.getOrDefault("id", "0")));
            return order == null || !order.get("status").getAsString().equals("new")
                || !order.get("payment_method").getAsString().equals("payment_system") ? null : List.of(order);
        });
    }

    /** A card form for the orders that [payable] finds in the page's query and form; a valid card pays them, then goes to the success URL. */
    private void serveCardPage(HttpExchange exchange, String button, java.util.function.Function<Map<String, String>, List<JsonObject>> payable) throws IOException {
        Map<String, String> form = BackendStandIn.form(exchange);
        List<JsonObject> paid;
        synchronized (backend) {
            paid = payable.apply(form);
        }
        if (paid != null && form.containsKey("card")) {
            boolean valid = form.get("card").replaceAll("\\D", "").length() >= 13 && form.getOrDefault("expiry", "").matches("(0[1-9]|1[0-2])/\\d\\d");
            synchronized (backend) {
                for (JsonObject order : valid ? paid : List.<JsonObject>of()) {
                    order.addProperty("payment_status", "paid");
                    if (order.get("status").getAsString().equals("new")) order.addProperty("status", "available");
                }
            }
            backend.redirect(exchange, valid ? "/pay/success" : "/pay/fail");
            return;
        }
        BackendStandIn.page(exchange, paid == null ? "<html><body>The link has expired.</body></html>"
            : "<html><body><form method=\"post\"><input name=\"card\" placeholder=\"Card number\"><input name=\"expiry\" placeholder=\"MM/YY\">"
            + "<button type=\"submit\">" + button + "</button></form></body></html>");
    }

    /** A courier [name] with [phone] takes the order: it is active, and the orders list answers it with its courier and the courier's photo (<url>/photo/courier/<id>, not served). */
    public void assignCourier(long orderId, String name, String phone) {
        JsonObject order = orders.get(orderId), courier = new JsonObject();
        long id = nextCourierId++;
        courier.addProperty("user_id", id);
        courier.addProperty("name", name);
        courier.addProperty("phone", phone);
        courier.addProperty("photo_url", backend.url() + "/photo/courier/" + id);
        courier.addProperty("is_deaf_mute", false);
        couriers.put(id, courier);
        order.addProperty("courier_id", id);
        order.addProperty("status", "active");
        message(order, "taken by courier " + name);
    }

    /** The courier who took the order carries the badge [kind] (orders_count, approved_months or rating): its [title] and [subtitle], plain templates under ui_components.badges. */
    public void courierBadge(long orderId, String kind, String title, String subtitle) {
        JsonObject courier = couriers.get(orders.get(orderId).get("courier_id").getAsLong()), badge = new JsonObject();
        for (String[] text : new String[][] {{"title", title}, {"subtitle", subtitle}}) {
            JsonObject template = new JsonObject();
            template.addProperty("template", text[1]);
            template.add("values", new JsonArray());
            badge.add(text[0], template);
        }
        if (!courier.has("ui_components")) courier.add("ui_components", new JsonObject());
        JsonObject components = courier.getAsJsonObject("ui_components");
        if (!components.has("badges")) components.add("badges", new JsonObject());
        components.getAsJsonObject("badges").add(kind, badge);
    }

    /** The courier who took the order stands at [latitude], [longitude]: the orders answer gives it with that place, and its place before is one of its previous points. */
    public void moveCourier(long orderId, double latitude, double longitude) {
        long id = orders.get(orderId).get("courier_id").getAsLong();
        JsonObject courier = couriers.get(id);
        if (courier.has("latitude")) {
            JsonObject place = new JsonObject();
            place.add("latitude", courier.get("latitude"));
            place.add("longitude", courier.get("longitude"));
            courierPlaces.computeIfAbsent(id, key -> new JsonArray()).add(place);
        }
        courier.addProperty("latitude", latitude);
        courier.addProperty("longitude", longitude);
    }

    /** The photo of a delivered place at its address (<url>/photo/<point id>, as [deliver] gives it): a plain PNG in that point's own colour; any other address is not found. */
    void servePhoto(HttpExchange exchange) throws IOException {
        String url = backend.url() + exchange.getRequestURI().getPath();
        JsonObject place = null;
        synchronized (backend) {
            for (JsonObject order : orders.values()) {
                for (JsonElement point : order.getAsJsonArray("points")) {
                    JsonElement photo = point.getAsJsonObject().get("place_photo_url");
                    if (photo != null && photo.getAsString().equals(url)) place = point.getAsJsonObject();
                }
            }
        }
        if (place == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(Color.getHSBColor(place.get("point_id").getAsLong() * 0.382f % 1, 0.6f, 0.7f));
        canvas.fillRect(0, 0, 320, 240);
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Delivers the order, as its courier does: it is completed and can be rated (and tipped, with a courier), with a photo of each delivery place and the time each was visited. */
    public void deliver(long orderId) {
        JsonObject order = orders.get(orderId);
        for (JsonElement point : order.getAsJsonArray("points")) {
            point.getAsJsonObject().addProperty("place_photo_url", backend.url() + "/photo/" + point.getAsJsonObject().get("point_id").getAsString());
            point.getAsJsonObject().addProperty("visited", BackendStandIn.now());
        }
        order.addProperty("status", "completed");
        order.addProperty("status_category", "finished");
        order.addProperty("finished", BackendStandIn.now());
        order.addProperty("is_cancelable", false);
        order.addProperty("is_editable", false);
        order.addProperty("is_rateable", true);
        order.addProperty("is_tip_enabled", order.has("courier_id"));
        message(order, "delivered");
    }

    private static int rating(Call call) {
        try {
            return Integer.parseInt(Accounts.required(call, "rating"));
        } catch (NumberFormatException e) {
            throw new ApiError("invalid_parameters", "rating", "invalid_value");
        }
    }

    /** The grounds for a rating: complaints up to 3 stars, praise above. */
    private static List<String[]> grounds(int rating) {
        List<String[]> found = new ArrayList<>();
        for (String[] ground : RATING_GROUNDS) if (ground[2].equals(rating > 3 ? "high" : "low")) found.add(ground);
        return found;
    }

    private static JsonObject icon(String name) {
        JsonObject icon = new JsonObject();
        icon.addProperty("name", name);
        icon.addProperty("is_badge_indicated", false);
        return icon;
    }

    private static BigDecimal add(BigDecimal sum, BigDecimal value) {
        return sum == null ? value : sum.add(value);
    }

    /** Count, sum, average per order and per address of {count, sum, addresses}. */
    private static JsonObject statistics(BigDecimal[] sums) {
        JsonObject item = new JsonObject();
        item.addProperty("count", sums[0] == null ? 0 : sums[0].intValue());
        item.addProperty("sum", sums[0] == null ? "0.00" : sums[1].setScale(2).toPlainString());
        item.addProperty("avg", sums[0] == null ? "0.00" : sums[1].divide(sums[0], 2, RoundingMode.HALF_UP).toPlainString());
        boolean noPoints = sums[0] == null || sums[2].signum() == 0;
        item.addProperty("avg_address", noPoints ? "0.00" : sums[1].divide(sums[2], 2, RoundingMode.HALF_UP).toPlainString());
        return item;
    }

    /** The caller's order that order_id names. */
    private JsonObject own(Call call) {
        Accounts.User user = call.requireUser();
        JsonObject order = orders.get(Long.parseLong(Accounts.required(call, "order_id")));
        if (order == null || owners.get(order.get("order_id").getAsLong()) != user) {
            throw new ApiError("invalid_parameters", "order_id", "invalid_order");
        }
        return order;
    }

    private static JsonObject answer(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        answer.add("warnings", new JsonArray());
        return answer;
    }

    /** Refuses an order of fewer than two points, a point without an address, or a declared value over MAX_INSURANCE. */
    private static void validate(JsonObject order) {
        JsonArray points = order.getAsJsonArray("points");
        if (points.size() < 2) throw new ApiError("invalid_parameters", "points", "min_size");
        ApiError refused = new ApiError("invalid_parameters", null, null);
        JsonArray pointErrors = new JsonArray();
        for (JsonElement point : points) {
            JsonElement address = point.getAsJsonObject().get("address");
            JsonObject errors = new JsonObject();
            if (address == null || address.isJsonNull() || address.getAsString().isBlank()) {
                errors.add("address", BackendStandIn.GSON.toJsonTree(new String[] {"required"}));
                refused.parameterErrors.add("points", pointErrors);
            }
            pointErrors.add(errors);
        }
        insuranceErrors(order).entrySet().forEach(error -> refused.parameterErrors.add(error.getKey(), error.getValue()));
        if (refused.parameterErrors.size() > 0) throw refused;
    }

    /** The insurance's error when the declared value is over MAX_INSURANCE, as parameter errors. */
    private static JsonObject insuranceErrors(JsonObject order) {
        JsonObject errors = new JsonObject();
        if (number(order, "insurance").compareTo(MAX_INSURANCE) > 0) {
            errors.add("insurance", BackendStandIn.GSON.toJsonTree(new String[] {"insurance_max_value_exceeded"}));
        }
        return errors;
    }

    private void store(JsonObject order, Accounts.User user, String change) {
        long id = order.get("order_id").isJsonNull() ? nextOrderId++ : order.get("order_id").getAsLong();
        order.addProperty("order_id", id);
        order.addProperty("order_name", String.valueOf(id));
        for (JsonElement point : order.getAsJsonArray("points")) {
            point.getAsJsonObject().addProperty("point_id", nextPointId);
            // Each point's tracking link, for the order as created and as changed.
            point.getAsJsonObject().addProperty("tracking_url", backend.url() + "/track/" + nextPointId++);
        }
        orders.put(id, order);
        owners.put(id, user);
        message(order, change);
    }

    private void message(JsonObject order, String change) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextMessageId++);
        message.addProperty("message", "Order " + order.get("order_name").getAsString() + " " + change);
        message.addProperty("date", BackendStandIn.now());
        message.addProperty("is_read", false);
        message.add("order_id", order.get("order_id"));
        message.addProperty("sender", "Delivery service");
        message.add("order_name", order.get("order_name"));
        messages.add(0, message);
    }

    /** The order that the request describes, priced; an edit keeps the old order's id, status and dates. */
    private JsonObject build(Call call, JsonObject old) {
        JsonObject in = call.body;
        JsonObject order = new JsonObject();
        order.add("order_id", old == null ? null : old.get("order_id"));
        order.add("order_name", old == null ? null : old.get("order_name"));
        order.addProperty("status", old == null ? "new" : old.get("status").getAsString());
        order.addProperty("status_category", old == null ? "undelivered" : old.get("status_category").getAsString());
        order.addProperty("created", old == null ? BackendStandIn.now() : old.get("created").getAsString());
        order.addProperty("unread_messages_count", 0);
        order.addProperty("region_id", call.session == null ? 0 : call.session.regionId);
        for (String field : new String[] {"form_type", "insurance", "cargo_dimensions", "matter", "backpayment_details",
            "bank_card_id", "is_motobox_required", "is_thermobox_required", "sms_notification",
            "recipients_sms_notification", "loaders_count", "is_fragile_cargo", "payment_increase_part"}) {
            order.add(field, in.get(field));
        }
        for (String flag : new String[] {"is_motobox_required", "is_thermobox_required", "sms_notification",
            "recipients_sms_notification"}) {
            if (!in.has(flag) || in.get(flag).isJsonNull()) order.addProperty(flag, false);
        }
        order.addProperty("vehicle_type_id", number(in, "vehicle_type_id").longValue());
        order.addProperty("total_weight", number(in, "total_weight").toPlainString());
        order.addProperty("total_weight_label", number(in, "total_weight").stripTrailingZeros().toPlainString() + " kg");
        order.addProperty("payment_method", in.has("payment_method") && !in.get("payment_method").isJsonNull()
            ? in.get("payment_method").getAsString() : "cash");
        order.add("self_employed_receipts", new JsonArray());
        order.addProperty("is_editable", true);
        order.addProperty("is_tip_enabled", false);
        order.addProperty("is_rateable", false);
        order.addProperty("is_cancelable", true);
        order.addProperty("is_price_surge_enabled", false);
        order.addProperty("client_surge_correction_part", 0);
        order.addProperty("is_final_price", true);
        order.addProperty("is_return_in_progress", false);
        JsonArray points = new JsonArray();
        JsonArray given = in.has("points") && in.get("points").isJsonArray() ? in.getAsJsonArray("points") : new JsonArray();
        for (int i = 0; i < given.size(); i++) {
            JsonObject from = given.get(i).getAsJsonObject();
            JsonObject point = new JsonObject();
            for (String field : new String[] {"address", "latitude", "longitude", "phone", "client_start_datetime",
                "client_finish_datetime", "entrance_number", "floor_number", "apartment_number", "note",
                "contact_person", "client_order_id", "buyout_amount", "is_contactless_delivery",
                "invisible_mile_navigation_instructions"}) {
                JsonElement value = from.get(field);
                // An entrance, floor or apartment left blank on the form is kept as none.
                boolean blank = field.endsWith("_number") && value != null && value.isJsonPrimitive() && value.getAsString().isBlank();
                point.add(field, blank ? null : value);
            }
            point.add("taking_amount", from.get("taking"));
            point.addProperty("point_id", 0);
            point.addProperty("sequence", i);
            point.addProperty("weight", 0);
            point.addProperty("is_empty_time_start", !from.has("client_start_datetime") || from.get("client_start_datetime").isJsonNull());
            point.addProperty("is_execution_started", false);
            point.addProperty("is_order_payment_here", flag(from, "is_order_payment_here"));
            point.addProperty("is_door_to_door", flag(from, "is_door_to_door"));
            points.add(point);
        }
        order.add("points", points);
        // The money that the couriers take from the recipients and pay out on buyouts, over all the points.
        for (String sum : new String[] {"taking_amount", "buyout_amount"}) {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement point : points) total = total.add(number(point.getAsJsonObject(), sum));
            order.addProperty(sum, total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        JsonElement code = in.get("promo_code");
        BigDecimal discount = code == null || code.isJsonNull() ? null : promoCodes.get(code.getAsString().toUpperCase(Locale.ROOT));
        order.add("applied_promo_code", discount == null ? null : code);
        price(order, discount);
        return order;
    }

    /**
     * Prices [order] by the rule, over the fields that a request and a stored order share: its payment_details list each part
     * that is not nothing and the promo code's [discount] (none when null), and add up to its payment.
     */
    private static void price(JsonObject order, BigDecimal discount) {
        BigDecimal insurance = number(order, "insurance");
        BigDecimal[] parts = {
            BigDecimal.valueOf(100L * order.getAsJsonArray("points").size()),
            number(order, "total_weight").multiply(BigDecimal.TEN),
            number(order, "loaders_count").multiply(BigDecimal.valueOf(200)),
            insurance.compareTo(MAX_INSURANCE) > 0 ? BigDecimal.ZERO : insurance.multiply(new BigDecimal("0.005")),
            null,
        };
        parts[4] = parts[0].add(parts[1]).add(parts[2]).add(parts[3]).multiply(number(order, "payment_increase_part"));
        JsonArray details = new JsonArray();
        BigDecimal price = BigDecimal.ZERO;
        for (int i = 0; i < parts.length; i++) {
            BigDecimal amount = parts[i].setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() == 0) continue;
            details.add(detail(PRICE_DETAILS[i], "fee", amount));
            price = price.add(amount);
        }
        order.addProperty("undiscounted_payment_amount", price.toPlainString());
        if (discount != null) {
            details.add(detail(new String[] {"promo_code_discount_amount", "Promo code"}, "discount", discount.setScale(2, RoundingMode.HALF_UP)));
            price = price.subtract(discount).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        }
        order.add("payment_details", details);
        order.addProperty("payment", price.toPlainString());
        // Buyout limits: an order buys out up to its price (max_buyout_amount), as the form caps a point at the price less
        // the other points' buyouts; available_buyout_amount is what the points' buyouts (buyout_amount) leave of it (none below zero).
        order.addProperty("max_buyout_amount", price.toPlainString());
        order.addProperty("available_buyout_amount", price.subtract(number(order, "buyout_amount")).max(BigDecimal.ZERO).toPlainString());
    }

    /** A line of the price's details: its {slug, title}, fee or discount, and amount. */
    private static JsonObject detail(String[] name, String type, BigDecimal amount) {
        JsonObject detail = new JsonObject();
        detail.addProperty("slug", name[0]);
        detail.addProperty("title", name[1]);
        detail.addProperty("pay_type", type);
        detail.addProperty("amount", amount.toPlainString());
        return detail;
    }

    private static boolean flag(JsonObject in, String field) {
        JsonElement value = in.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static BigDecimal number(JsonObject in, String field) {
        JsonElement value = in.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(value.getAsString());
        } catch (NumberFormatException e) {
            throw new ApiError("invalid_parameters", field, "invalid_float");
        }
    }
}
