/*
 * Part of the backend stand-in (see BackendStandIn): the client's account. Users stored by phone (organizations by e-mail), SMS codes (sent to
 * an outbox that the caller reads, as a phone would), organizations' password-recovery e-mails, sessions, the profile and balance, regions, translations, bank
 * cards, the notification center's messages and the payment page that a payment provider would show (binding a card, topping up the balance), the captcha page that a
 * second SMS code to one phone for one purpose within a minute needs, the
 * app reports, NPS and segmentation survey answers that users send, and the help-desk chat session (the chat itself is the chat
 * service's, which this does not hold, so no unread message is ever waiting).
 */
package backend;

import backend.BackendStandIn.ApiError;
import backend.BackendStandIn.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Accounts {

    static class User {
        long id;
        String phone, password, name, surname, middlename, email, senderName, chatSession;
        JsonObject analyticsIds;
        /** The segmentation survey's answers, once sent (empty when skipped); null while it is still to be answered. */
        JsonArray surveyAnswers;
        /** The NPS survey: whether the user sent its result (an answer or a dismissal), and the last score given. */
        boolean npsSent;
        Integer npsScore;
        /** The notification center's messages, newest first, and the categories that hold unread ones. */
        final List<JsonObject> notifications = new ArrayList<>();
        final Set<String> unreadCategories = new LinkedHashSet<>();
        BigDecimal balance = BigDecimal.ZERO;
        final List<JsonObject> cards = new ArrayList<>();
    }

    static class Session {
        String id = BackendStandIn.token();
        User user;
        long regionId;
    }

    /** The server config's payment methods and top-up providers ({bill_provider, min_amount, default_amount, is_email_required}), which a caller may change. */
    public final List<String> paymentMethods = new ArrayList<>(List.of("cash", "bank_card"));
    public final JsonArray topUpBalanceProviders = new JsonArray();
    /** The providers of online payment (payment_system) that the server config names: {"provider", "title"} (none unless set). */
    public final JsonArray orderPaymentProviders = new JsonArray();
    /** The SMS texts sent, as {phone, code}, oldest first. */
    public final List<String[]> outbox = new ArrayList<>();
    /** The e-mail addresses that a password-recovery e-mail was sent to, oldest first. */
    public final List<String> recoveryMails = new ArrayList<>();
    boolean printCodes;
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Organizations (stores) by e-mail: they sign up outside the app, so [addOrganization] adds them here. */
    private final Map<String, User> organizations = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** When each phone was last sent a code for each purpose; the open captcha pages by token, with their answers; the solved captchas not yet used. */
    private final Map<String, Long> lastSent = new HashMap<>();
    private final Map<String, Integer> captchas = new HashMap<>();
    private int solvedCaptchas;
    private final Set<String> verifiedPhones = new HashSet<>();
    /** Open payment pages by token: whose, and the amount to top up (null: bind a card). */
    private final Map<String, Object[]> payments = new HashMap<>();
    /** Each token that create-auth-token gave, with its user (the web pages that the app opens with one read it). */
    final Map<String, User> authTokens = new HashMap<>();
    /** What users sent: app reports and NPS survey answers. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The device infos the app sent (its push token under device_token), oldest first. */
    public final List<JsonObject> devices = new ArrayList<>();
    /** The analytics events the app sent (event_name, event_data_json, ...), oldest first. */
    public final List<JsonObject> analytics = new ArrayList<>();
    /** The server config's switches: orders may be created (false: maintenance), and the lowest app version that may run. */
    public boolean orderCreationAllowed = true;
    public String requiredAppVersion;
    /** Whether a sent segmentation survey is taken (false: every one is refused, as by a server whose survey has closed). */
    public boolean surveyOpen = true;
    private final Map<Long, String[]> regions = new LinkedHashMap<>();
    private final Map<String, String> translations = new LinkedHashMap<>();
    private final BackendStandIn backend;
    private long nextUserId = 1, nextCardId = 1, nextNotificationId = 1;
    /** The segmentation survey each new user is asked once: question code and title, then its answers (code, title, final). */
    static final JsonArray SURVEY = new JsonArray();
    static {
        String[][][] questions = {
            {{"for_what", "Who is the delivery for?"}, {"personal", "For me", "true"}, {"business", "For my business", "false"}},
            {{"frequency", "How often do you send?"}, {"daily", "Every day", "true"}, {"monthly", "Now and then", "true"}},
        };
        for (int q = 0; q < questions.length; q++) {
            JsonObject question = new JsonObject();
            question.addProperty("question_id", q + 1);
            question.addProperty("question_code", questions[q][0][0]);
            question.addProperty("question", questions[q][0][1]);
            JsonArray answers = new JsonArray();
            for (int a = 1; a < questions[q].length; a++) {
                JsonObject answer = new JsonObject();
                answer.addProperty("answer_id", (q + 1) * 100 + a);
                answer.addProperty("answer_code", questions[q][a][0]);
                answer.addProperty("answer", questions[q][a][1]);
                answer.addProperty("is_final", Boolean.parseBoolean(questions[q][a][2]));
                answers.add(answer);
            }
            question.add("answers", answers);
            SURVEY.add(question);
        }
    }
    static final String[] NOTIFICATION_CATEGORIES = {"orders", "promo", "system"};
    /** The length of a Same day delivery window, in hours. */
    static final int SAME_DAY_WINDOW_HOURS = 4;

    Accounts(BackendStandIn backend) {
        this.backend = backend;
        regions.put(1L, new String[] {"Moscow", "Europe/Moscow", "10800", "55.7558", "37.6173"});
        regions.put(2L, new String[] {"Saint Petersburg", "Europe/Moscow", "10800", "59.9343", "30.3351"});
        // The texts the app looks up by key: the notification center's tab titles, a refused promo code's, SMS code's and parameter's errors.
        translations.put("notification_category_orders", "Orders");
        translations.put("notification_category_promo", "Promotions");
        translations.put("invalid_promo_code", "This promo code does not work");
        translations.put("invalid_sms_code", "Wrong code");
        translations.put("invalid_parameters", "Check what you have entered");
        Map<String, BackendStandIn.Endpoint> on = backend.endpoints;
        on.put("send-verification-sms", this::sendCode);
        on.put("verify-phone", call -> {
            verifiedPhones.add(checkCode(call, phone(call)));
            return new JsonObject();
        });
        on.put("register-person", this::register);
        on.put("quick-register-person", this::register);
        on.put("validate-register-person", call -> {
            if (call.text("phone") != null) phone(call);
            for (String field : new String[] {"password", "user_name"}) {
                String value = call.text(field);
                if (value != null && value.isBlank()) throw new ApiError("invalid_parameters", field, "required");
            }
            // The password step asks for at least 6 characters and leaves the check to the server.
            String password = call.text("password");
            if (password != null && password.length() < 6) throw new ApiError("invalid_parameters", "password", "min_length");
            JsonObject answer = new JsonObject();
            answer.add("warnings", new JsonArray());
            return answer;
        });
        on.put("login-person", call -> {
            User user = users.get(phone(call));
            if (user == null || user.password == null || !user.password.equals(call.text("password"))) {
                throw new ApiError("invalid_credentials", null, null);
            }
            return signIn(call, user);
        });
        on.put("login-organization", call -> {
            User user = organizations.get(required(call, "email"));
            if (user == null || !user.password.equals(call.text("password"))) throw new ApiError("invalid_credentials", null, null);
            return signIn(call, user);
        });
        on.put("send-organization-password-recovery-email", call -> {
            String email = required(call, "email");
            if (!organizations.containsKey(email)) throw new ApiError("invalid_parameters", "email", "invalid_client");
            recoveryMails.add(email);
            return new JsonObject();
        });
        on.put("set-analytics-id", call -> {
            call.requireUser().analyticsIds = call.body;
            return new JsonObject();
        });
        on.put("notification-categories", call -> {
            call.requireUser();
            JsonArray list = new JsonArray();
            for (String category : NOTIFICATION_CATEGORIES) list.add(category);
            JsonObject answer = new JsonObject();
            answer.add("notification_categories", list);
            return answer;
        });
        on.put("notifications", call -> {
            List<JsonObject> all = call.requireUser().notifications;
            JsonArray list = new JsonArray();
            String id = call.text("notification_id");
            if (id != null) {
                all.stream().filter(each -> each.get("client_push_id").getAsString().equals(id)).forEach(list::add);
            } else {
                int size = Integer.parseInt(required(call, "page_size"));
                all.stream().filter(each -> each.get("category").getAsString().equals(required(call, "category")))
                    .skip((long) (Integer.parseInt(required(call, "page")) - 1) * size).limit(size).forEach(list::add);
            }
            JsonObject answer = new JsonObject();
            answer.add("notifications", list);
            return answer;
        });
        on.put("mark-notifications-as-read", call -> {
            call.requireUser().unreadCategories.clear();
            return new JsonObject();
        });
        on.put("survey-segmentation", call -> {
            JsonObject answer = new JsonObject();
            // Asked before registration too; a user who sent it is not asked again.
            if (call.session == null || call.session.user == null || call.session.user.surveyAnswers == null) answer.add("survey", SURVEY);
            return answer;
        });
        on.put("save-survey-result", call -> {
            User user = call.requireUser();
            if (!call.body.has("survey_answers")) throw new ApiError("invalid_parameters", "survey_answers", "required");
            if (!surveyOpen) throw new ApiError("survey_closed", null, null);
            user.surveyAnswers = call.body.getAsJsonArray("survey_answers");
            return new JsonObject();
        });
        on.put("client-profile", call -> profile(call.requireUser()));
        on.put("edit-client", call -> {
            User user = call.requireUser();
            // An address's name part is words between dots: a leading, trailing or doubled dot is refused.
            if (call.text("email") != null && !call.text("email").matches("[^.@]+(\\.[^.@]+)*@.+")) throw new ApiError("invalid_parameters", "email", "invalid_email");
            if (call.text("name") != null) user.name = call.text("name");
            if (call.text("surname") != null) user.surname = call.text("surname");
            if (call.text("middlename") != null) user.middlename = call.text("middlename");
            if (call.text("email") != null) user.email = call.text("email");
            if (call.text("sender_name_for_recipients") != null) user.senderName = call.text("sender_name_for_recipients");
            return profile(user);
        });
        on.put("change-person-password", call -> {
            String phone = phone(call);
            User user = users.get(phone);
            if (user == null) throw new ApiError("not_registered", null, null);
            if (!verifiedPhones.contains(phone)) throw new ApiError("phone_is_not_verified", null, null);
            user.password = required(call, "password");
            return new JsonObject();
        });
        on.put("logout", call -> {
            if (call.session != null) sessions.remove(call.session.id);
            call.session = null;
            return new JsonObject();
        });
        on.put("delete-client-account", call -> {
            User user = call.requireUser();
            if (!required(call, "code").equals(codes.get(user.phone))) throw new ApiError("invalid_sms_code", null, null);
            users.remove(user.phone);
            sessions.values().removeIf(session -> session.user == user);
            call.session = null;
            return new JsonObject();
        });
        on.put("create-auth-token", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("auth_token", BackendStandIn.token());
            authTokens.put(answer.get("auth_token").getAsString(), call.requireUser());
            return answer;
        });
        on.put("config", call -> {
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            for (long id : regions.keySet()) list.add(region(call, id));
            answer.add("regions", list);
            answer.addProperty("current_region_id", call.session == null ? null : call.session.regionId);
            // The server config the app reads from the same answer.
            answer.addProperty("is_order_creation_allowed", orderCreationAllowed);
            answer.addProperty("required_app_version", requiredAppVersion);
            answer.addProperty("is_buyout_allowed", true);
            answer.addProperty("max_order_duration_days", 7);
            answer.addProperty("max_difference_from_today_for_first_point_days", 7);
            answer.addProperty("default_payment_method", "cash");
            JsonArray operations = new JsonArray();
            for (String operation : new String[] {"none", "taking", "buyout"}) operations.add(operation);
            answer.add("allowed_point_money_operation_types", operations);
            answer.addProperty("max_point_taking_amount", "50000");
            JsonArray methods = new JsonArray();
            for (String label : paymentMethods) {
                JsonObject method = new JsonObject();
                method.addProperty("name", label);
                JsonArray types = new JsonArray();
                for (String form : new String[] {"asap", "standard", "sameday"}) types.add(form);
                method.add("form_types", types);
                methods.add(method);
            }
            answer.add("payment_methods", methods);
            JsonObject tariff = new JsonObject();
            tariff.addProperty("is_contactless_delivery_enabled", false);
            // The fee for the sender's name in the recipients' SMS.
            tariff.addProperty("named_recipient_sms_notification_fee", "15");
            answer.add("current_tariff", tariff);
            // The Same day form's fixed insurance: each address insured for 5 000, up to the declared value's limit.
            JsonObject sameDayTariff = new JsonObject();
            sameDayTariff.addProperty("max_insurance_amount", Orders.MAX_INSURANCE.toPlainString());
            sameDayTariff.addProperty("is_contactless_delivery_enabled", false);
            JsonObject sameDay = new JsonObject();
            sameDay.add("tariff", sameDayTariff);
            sameDay.addProperty("sameday_default_insurance_amount", "5000");
            // Its delivery windows (delivery-intervals) and the weights it takes: up to 5 kg (the default), 15 and 30 kg, each sent as its default weight.
            sameDay.addProperty("sameday_interval_duration_hours", SAME_DAY_WINDOW_HOURS);
            JsonArray weights = new JsonArray();
            for (int[] tier : new int[][] {{1, 5}, {10, 15}, {25, 30}}) {
                JsonObject weight = new JsonObject();
                weight.addProperty("default_weight_kg", tier[0]);
                weight.addProperty("max_weight_kg", tier[1]);
                weight.addProperty("is_default", tier[1] == 5);
                weights.add(weight);
            }
            sameDay.add("sameday_weight_fee_settings", weights);
            answer.add("sameday", sameDay);
            answer.add("top_up_balance_providers", topUpBalanceProviders.deepCopy());
            answer.add("order_payment_providers", orderPaymentProviders.deepCopy());
            // The terms (a PDF) and the privacy policy that About opens.
            answer.addProperty("eula_url", backend.url() + "/pages/eula.pdf");
            answer.addProperty("privacy_policy_url", backend.url() + "/pages/privacy_policy");
            // A signed-in user is asked the NPS survey until they send its result.
            if (call.session != null && call.session.user != null) {
                JsonObject nps = new JsonObject();
                nps.addProperty("is_time_to_show_nps_survey", !call.session.user.npsSent);
                nps.addProperty("previous_nps_survey_score", call.session.user.npsScore);
                answer.add("nps_survey", nps);
            }
            return answer;
        });
        on.put("delivery-intervals", call -> {
            // The Same day windows of the date asked, in the caller's region: from 10:00 to 22:00, less those already begun.
            LocalDate date = LocalDate.parse(required(call, "date"));
            ZoneId zone = ZoneId.of(regions.getOrDefault(call.session == null ? 0L : call.session.regionId, regions.get(1L))[1]);
            JsonArray intervals = new JsonArray();
            for (int hour = 10; "sameday".equals(call.text("form_type")) && hour + SAME_DAY_WINDOW_HOURS <= 22; hour += SAME_DAY_WINDOW_HOURS) {
                ZonedDateTime from = date.atTime(hour, 0).atZone(zone);
                if (from.isBefore(ZonedDateTime.now(zone))) continue;
                JsonObject interval = new JsonObject();
                interval.addProperty("start_datetime", from.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                interval.addProperty("finish_datetime", from.plusHours(SAME_DAY_WINDOW_HOURS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                intervals.add(interval);
            }
            JsonObject answer = new JsonObject();
            answer.add("intervals", intervals);
            return answer;
        });
        on.put("region", call -> {
            JsonObject answer = new JsonObject();
            answer.add("region", region(call, Long.parseLong(required(call, "region_id"))));
            return answer;
        });
        on.put("set-region", call -> {
            long id = Long.parseLong(required(call, "region_id"));
            if (!regions.containsKey(id)) throw new ApiError("invalid_parameters", "region_id", "invalid_region");
            if (call.session == null) sessions.put((call.session = new Session()).id, call.session);
            call.session.regionId = id;
            return new JsonObject();
        });
        on.put("translations", call -> {
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            translations.forEach((code, value) -> {
                JsonObject item = new JsonObject();
                item.addProperty("code", code);
                item.addProperty("value", value);
                list.add(item);
            });
            answer.add("translations", list);
            answer.add("old_translations", new JsonArray());
            return answer;
        });
        on.put("bank-cards", call -> {
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            call.requireUser().cards.forEach(list::add);
            answer.add("bank_cards", list);
            return answer;
        });
        on.put("request-bank-card-binding", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("binding_form_url", paymentPage(call.requireUser(), null));
            answer.addProperty("binding_redirect_success_url", backend.url() + "/pay/success");
            answer.addProperty("binding_redirect_fail_url", backend.url() + "/pay/fail");
            return answer;
        });
        on.put("top-up-balance-methods", call -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(required(call, "amount"));
            } catch (NumberFormatException e) {
                throw new ApiError("invalid_parameters", "amount", "invalid_money_amount");
            }
            if (amount.signum() <= 0) throw new ApiError("invalid_parameters", "amount", "min_value");
            JsonObject provider = null;
            for (var each : topUpBalanceProviders) {
                if (each.getAsJsonObject().get("bill_provider").getAsString().equals(required(call, "type"))) provider = each.getAsJsonObject();
            }
            if (provider == null) throw new ApiError("invalid_parameters", "type", "invalid_payment_type");
            if (amount.compareTo(provider.get("min_amount").getAsBigDecimal()) < 0) {
                throw new ApiError("invalid_parameters", "amount", "amount_less_than_minimum_amount");
            }
            JsonObject method = new JsonObject();
            method.addProperty("type", required(call, "type"));
            method.addProperty("payment_url", paymentPage(call.requireUser(), amount));
            method.addProperty("redirect_success_url", backend.url() + "/pay/success");
            method.addProperty("redirect_fail_url", backend.url() + "/pay/fail");
            JsonObject answer = new JsonObject();
            answer.add("method", method);
            return answer;
        });
        on.put("eddy-chat-session", call -> {
            User user = call.requireUser();
            if (user.chatSession == null) user.chatSession = BackendStandIn.token();
            JsonObject session = new JsonObject();
            session.addProperty("id", user.chatSession);
            session.addProperty("time", OffsetDateTime.now(ZoneOffset.UTC).plusDays(1).toString());
            JsonObject answer = new JsonObject();
            answer.add("chat_session", session);
            return answer;
        });
        on.put("eddy-chat-has-unread-messages", call -> {
            call.requireUser();
            JsonObject answer = new JsonObject();
            answer.addProperty("online", false);
            return answer;
        });
        on.put("eddy-chat-mark-as-read", call -> {
            call.requireUser();
            return new JsonObject();
        });
        on.put("report-topics", call -> {
            JsonArray topics = new JsonArray();
            String[] names = {"The app does not work", "A problem with an order", "Other"};
            for (int i = 0; i < names.length; i++) {
                JsonObject topic = new JsonObject();
                topic.addProperty("report_topic_id", i + 1);
                topic.addProperty("name", names[i]);
                topics.add(topic);
            }
            JsonObject answer = new JsonObject();
            answer.add("report_topics", topics);
            return answer;
        });
        on.put("create-report", call -> {
            required(call, "description");
            feedback.add(call.body);
            return new JsonObject();
        });
        on.put("save-nps-survey-result", call -> {
            call.requireUser();
            // A survey closed without an answer comes with no score, order or comment: it is kept as a dismissal.
            if (call.text("score") != null) {
                int score = Integer.parseInt(call.text("score"));
                if (score < 0 || score > 10) throw new ApiError("invalid_parameters", "score", "max_value");
            }
            feedback.add(call.body);
            call.session.user.npsSent = true;
            if (call.text("score") != null) call.session.user.npsScore = Integer.parseInt(call.text("score"));
            return new JsonObject();
        });
        on.put("update-bank-card", call -> {
            JsonObject card = card(call);
            if (required(call, "cvv2").length() != 3) throw new ApiError("invalid_parameters", "cvv2", "invalid_string");
            call.session.user.cards.forEach(each -> each.addProperty("is_last_used", each == card));
            return new JsonObject();
        });
        on.put("unbind-bank-card", call -> {
            call.session.user.cards.remove(card(call));
            return new JsonObject();
        });
        on.put("update-device-info", call -> {
            devices.add(call.body);
            return new JsonObject();
        });
        on.put("analytics", call -> {
            analytics.add(call.body);
            return new JsonObject();
        });
        on.put("captcha-url", call -> {
            String token = BackendStandIn.token();
            captchas.put(token, 2 + BackendStandIn.RANDOM.nextInt(8));
            JsonObject answer = new JsonObject();
            answer.addProperty("captcha_url", backend.url() + "/captcha/" + token);
            return answer;
        });
    }

    /** The code last sent by SMS to this phone (any format), or null. */
    public String lastCode(String phone) {
        return codes.get(phone.replaceAll("\\D", ""));
    }

    /** Adds an organization that logs in by e-mail and password. */
    public synchronized void addOrganization(String email, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.email = email;
        user.password = password;
        organizations.put(email, user);
    }

    /**
     * Sends a message to the notification center of the user with this phone and gives its id; its category is one of
     * NOTIFICATION_CATEGORIES, and a promo code (or null) comes as its attachment.
     */
    public synchronized long addNotification(String phone, String category, String title, String body, String promoCode) {
        User user = users.get(phone.replaceAll("\\D", ""));
        JsonObject notification = new JsonObject();
        long id = nextNotificationId++;
        notification.addProperty("client_push_id", id);
        notification.addProperty("title", title);
        notification.addProperty("body", body);
        notification.addProperty("category", category);
        JsonArray attachments = new JsonArray();
        if (promoCode != null) {
            JsonObject code = new JsonObject();
            code.addProperty("type", "promocode");
            code.addProperty("value", promoCode);
            attachments.add(code);
        }
        notification.add("attachments", attachments);
        user.notifications.add(0, notification);
        user.unreadCategories.add(category);
        return id;
    }

    /** Stores a translation that the translations endpoint then hands out. */
    public synchronized void putTranslation(String code, String value) {
        translations.put(code, value);
    }

    private JsonObject sendCode(Call call) {
        String phone = phone(call);
        // A phone gets one code a minute for each purpose (the app's resend timer); another one within it needs a solved captcha.
        String request = phone + " " + call.text("context");
        Long last = lastSent.get(request);
        if (last != null && System.currentTimeMillis() - last < 60_000) {
            if (solvedCaptchas == 0) throw new ApiError("required_captcha", null, null);
            solvedCaptchas--;
        }
        lastSent.put(request, System.currentTimeMillis());
        String code = String.format("%04d", BackendStandIn.RANDOM.nextInt(10000));
        codes.put(phone, code);
        verifiedPhones.remove(phone);
        outbox.add(new String[] {phone, code});
        if (printCodes) System.out.println("SMS to +" + phone + ": " + code);
        return new JsonObject();
    }

    /** register-person takes the code and a password; quick-register-person a phone verified before. */
    JsonObject register(Call call) {
        String phone = phone(call);
        if (call.text("code") != null) checkCode(call, phone);
        else if (!verifiedPhones.contains(phone)) throw new ApiError("phone_is_not_verified", "phone", "phone_is_not_verified");
        User user = users.get(phone);
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = nextUserId++;
            user.phone = phone;
            users.put(phone, user);
        } else if (user.password != null) {
            throw new ApiError("invalid_parameters", "phone", "not_allowed");
        }
        if (call.text("password") != null) user.password = call.text("password");
        if (call.text("user_name") != null) user.name = call.text("user_name");
        JsonObject answer = signIn(call, user);
        answer.addProperty("is_user_created", created);
        return answer;
    }

    private JsonObject signIn(Call call, User user) {
        Session session = new Session();
        session.user = user;
        session.regionId = call.session == null ? 0 : call.session.regionId;
        sessions.put(session.id, session);
        call.session = session;
        return profile(user);
    }

    private String checkCode(Call call, String phone) {
        String code = call.text("code");
        if (code == null || !code.equals(codes.get(phone))) throw new ApiError("invalid_sms_code", "code", "invalid_string");
        return phone;
    }

    private static String phone(Call call) {
        String digits = required(call, "phone").replaceAll("\\D", "");
        if (digits.length() < 10 || digits.length() > 15) throw new ApiError("invalid_parameters", "phone", "invalid_phone");
        return digits;
    }

    static String required(Call call, String name) {
        String value = call.text(name);
        if (value == null || value.isBlank()) throw new ApiError("invalid_parameters", name, "required");
        return value;
    }

    private JsonObject card(Call call) {
        String id = required(call, "bank_card_id");
        for (JsonObject card : call.requireUser().cards) {
            if (card.get("bank_card_id").getAsString().equals(id)) return card;
        }
        throw new ApiError("invalid_parameters", "bank_card_id", "invalid_integer");
    }

    private JsonObject region(Call call, long id) {
        String[] region = regions.get(id);
        if (region == null) throw new ApiError("invalid_parameters", "region_id", "invalid_region");
        JsonObject dto = new JsonObject();
        dto.addProperty("region_id", id);
        dto.addProperty("name", region[0]);
        dto.addProperty("timezone", region[1]);
        dto.addProperty("timezone_offset", Integer.parseInt(region[2]));
        JsonArray center = new JsonArray();
        center.add(Double.parseDouble(region[3]));
        center.add(Double.parseDouble(region[4]));
        dto.add("map_center", center);
        dto.addProperty("zoom", 10);
        dto.addProperty("is_current", call.session != null && call.session.regionId == id);
        return dto;
    }

    private static JsonObject profile(User user) {
        JsonObject client = new JsonObject();
        client.addProperty("user_id", user.id);
        client.addProperty("user_name", user.name);
        client.addProperty("user_surname", user.surname);
        client.addProperty("user_middlename", user.middlename);
        client.addProperty("phone", user.phone);
        client.addProperty("email", user.email);
        client.addProperty("is_email_dnd", false);
        client.addProperty("is_subscriber", false);
        client.addProperty("is_stripe_token_required", false);
        client.addProperty("is_person", user.phone != null);
        client.addProperty("balance", user.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        client.addProperty("balance_available", user.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        client.addProperty("sender_name_for_recipients", user.senderName);
        JsonArray unread = new JsonArray();
        user.unreadCategories.forEach(unread::add);
        client.add("unread_notification_categories", unread);
        JsonObject answer = new JsonObject();
        answer.add("client", client);
        return answer;
    }

    private String paymentPage(User user, BigDecimal amount) {
        String token = BackendStandIn.token();
        payments.put(token, new Object[] {user, amount});
        return backend.url() + "/pay/" + token;
    }

    /** A payment page: a form for the card; sending it binds the card or tops up the balance, then goes to the success URL. */
    void servePaymentPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = BackendStandIn.form(exchange);
        String page = "<html><body>Done</body></html>";
        String token = path.substring(path.lastIndexOf('/') + 1);
        synchronized (backend) {
            Object[] payment = payments.get(token);
            User user = payment == null ? null : (User) payment[0];
            BigDecimal amount = payment == null ? null : (BigDecimal) payment[1];
            if (user != null && form.containsKey("card")) {
                String digits = form.get("card").replaceAll("\\D", "");
                String expiry = form.getOrDefault("expiry", "");
                payments.remove(token);
                String location;
                if (digits.length() < 13 || !expiry.matches("(0[1-9]|1[0-2])/\\d\\d")) {
                    location = "/pay/fail";
                } else if (amount != null) {
                    user.balance = user.balance.add(amount);
                    location = "/pay/success";
                } else {
                    JsonObject card = new JsonObject();
                    card.addProperty("bank_card_id", nextCardId++);
                    card.addProperty("bank_card_number_mask", digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4));
                    card.addProperty("card_type", digits.startsWith("4") ? "visa" : "mastercard");
                    card.addProperty("is_last_used", user.cards.isEmpty());
                    // The app reads the date in ISO form: the card's last day.
                    card.addProperty("expiration_date", java.time.YearMonth.of(2000 + Integer.parseInt(expiry.substring(3)),
                        Integer.parseInt(expiry.substring(0, 2))).atEndOfMonth().toString());
                    card.addProperty("provider", "stand-in");
                    user.cards.add(card);
                    location = "/pay/success";
                }
                backend.redirect(exchange, location);
                return;
            }
            if (user != null) {
                page = "<html><body><form method=\"post\"><input name=\"card\" placeholder=\"Card number\">"
                    + "<input name=\"expiry\" placeholder=\"MM/YY\">"
                    + "<button type=\"submit\">" + (amount == null ? "Bind card" : "Pay " + amount) + "</button></form></body></html>";
            }
        }
        BackendStandIn.page(exchange, page);
    }

    /** A captcha page: asks for a sum; the right answer solves it and goes on to the callback page the app waits for. */
    void serveCaptchaPage(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestURI().getPath().substring("/captcha/".length()), page = "<html><body>Done</body></html>";
        String answer = BackendStandIn.form(exchange).get("answer");
        synchronized (backend) {
            Integer number = captchas.get(token);
            if (number != null && String.valueOf(number + 3).equals(answer)) {
                captchas.remove(token);
                solvedCaptchas++;
                backend.redirect(exchange, "/captcha/externalapi/report/callback?state=ok");
                return;
            }
            if (number != null) {
                page = "<html><body><form method=\"get\">" + number + " + 3 = <input name=\"answer\">"
                    + "<button type=\"submit\">Check</button></form></body></html>";
            }
        }
        BackendStandIn.page(exchange, page);
    }
}
