// Stand-in for the app's backend (the discovery service and the REST API behind app.api.JumboApi,
// AdminApi, MigrationApi, PlacementApi and SegmentResetApi), served on loopback with okhttp's
// MockWebServer. Seed data: seed/*.json beside this class; what the app changes is kept in memory.
// Answers use the app's envelope {"result", "page_info", "error", "errors"} and its error shape.
package stubs.backend;

import static stubs.backend.Seed.arr;
import static stubs.backend.Seed.money;
import static stubs.backend.Seed.obj;
import static stubs.backend.Seed.objects;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in. {@code String base = backend.start();} then point the app's discovery
 * endpoint at {@code base} (AppConfig endpoint, set through ComponentHolder.init's configurer);
 * {@code GET base/discover} sends every path to {@code base}. {@link #shutdown()} stops it.
 * Seed customers: jane@example.com / Secret123!; alex@example.com / Secret123!, who has yet to set limits, migrate
 * and verify (seed/customers.json).
 */
public final class JumboBackend {

    private MockWebServer server;
    private String base;
    private Lotteries lotteries;
    private final Braintree braintree = new Braintree(); // the Braintree gateway stand-in (Braintree.java)
    private Alerts inbox;
    private Products products;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mailedPasswords = new ConcurrentHashMap<>();
    private final Map<String, Account.Cart> anonCarts = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    private final Map<String, String> avatars = new ConcurrentHashMap<>();
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100000); // above the seed customers' ids
    private final Random random = new Random(7);
    private volatile boolean maintenance;
    private volatile String locateCountry = "AU";
    /** A 1x1 transparent PNG, served for every image URL. */
    private static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** Runs the stand-in on its own: {@code java stubs.backend.JumboBackend [port]}; prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        JumboBackend backend = new JumboBackend();
        System.out.println(backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    /** Starts on a free loopback port; returns the base URL, e.g. "http://127.0.0.1:40123" (no trailing slash). */
    public String start() {
        return start(0);
    }

    /** Starts on the given loopback port (0: a free one); returns the base URL. */
    public synchronized String start(int port) {
        try {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return JumboBackend.this.dispatch(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), port);
            base = "http://127.0.0.1:" + server.getPort();
            lotteries = new Lotteries(base);
            inbox = new Alerts(base);
            products = new Products(base, lotteries);
            for (JSONObject c : objects(Seed.array("customers.json", base))) {
                Account a = new Account(c);
                accounts.put(a.id, a);
            }
            registerRoutes();
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("Backend stand-in failed to start", e);
        }
    }

    public synchronized void shutdown() {
        try {
            if (server != null) {
                server.shutdown();
            }
        } catch (Exception ignored) {
            // already stopped
        }
        server = null;
    }

    public String baseUrl() {
        return base;
    }

    /** Events the app posted (POST /v2/event, feedback included), oldest first. */
    public List<JSONObject> events() {
        return Collections.unmodifiableList(events);
    }

    /** Balance of a customer (by e-mail), for checks. */
    public synchronized BigDecimal balance(String email) {
        Account a = byEmail(email);
        return a == null ? null : a.balance;
    }

    /** Saves a card for a customer (by e-mail), as a card gateway's add does; returns its fund id. */
    public synchronized String addCard(String email, String name) throws Exception {
        String id = newId("fund-");
        byEmail(email).addedFunds.computeIfAbsent("cc", k -> new ArrayList<>()).add(obj("id", id, "default", false, "name", name,
                "withdraw", false, "type", "cc", "deactivate", true, "deactivated", false, "can_default", true));
        return id;
    }

    /** The fund a customer (by e-mail) made their default, or null, for checks. */
    public synchronized String defaultFund(String email) {
        return byEmail(email).defaultFund;
    }

    /** Cart item requests the app sent, for checks: the customer's cart (by e-mail), or (null) all anonymous carts. */
    public synchronized List<JSONObject> cartRequests(String email) {
        List<JSONObject> out = new ArrayList<>();
        Account a = email == null ? null : byEmail(email);
        for (Account.Cart c : email == null ? anonCarts.values() : a == null || a.cart == null ? List.<Account.Cart>of() : List.of(a.cart)) {
            out.addAll(c.requests.values());
        }
        return out;
    }

    /** Items of a customer's cart (by e-mail) or (null) of all anonymous carts, as the stand-in answers them, for checks. */
    public synchronized List<JSONObject> cartItems(String email) {
        List<JSONObject> out = new ArrayList<>();
        Account a = email == null ? null : byEmail(email);
        for (Account.Cart c : email == null ? anonCarts.values() : a == null || a.cart == null ? List.<Account.Cart>of() : List.of(a.cart)) {
            out.addAll(c.items);
        }
        return out;
    }

    /** Ids of a customer's in-app notifications (by e-mail) still listed, for checks. */
    public synchronized List<String> notifications(String email) throws Exception {
        return inbox.ids(byEmail(email).id);
    }

    /** Ids of a customer's favourite tickets (by e-mail), for checks. */
    public synchronized List<String> favourites(String email) {
        return new ArrayList<>(byEmail(email).favourites.keySet());
    }

    /** The country GET /v2/locate reports (default AU; null: not located). */
    public void setLocateCountry(String country) {
        locateCountry = country;
    }

    /** While on, every call but discovery answers 503 (the app's maintenance mode). */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The temporary password POST /v2/password/reset last "mailed" to this e-mail address, or null. */
    public String mailedPassword(String email) {
        return mailedPasswords.get(email);
    }

    /** Makes every issued access token invalid, so the app's refresh path runs. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    // ------------------------------------------------------------------ routing

    private interface Handler {
        MockResponse handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(template.replaceAll("\\{[^}]+}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A failure answered with the given response. */
    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final MockResponse response;

        Fail(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    private void on(String method, String template, Handler h) {
        routes.add(new Route(method, template, false, h));
    }

    private void auth(String method, String template, Handler h) {
        routes.add(new Route(method, template, true, h));
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        Req r = new Req(request);
        try {
            if (maintenance && !r.path.equals("/discover")) {
                return r.error(503, "maintenance", "We are doing some maintenance. Please try again soon.");
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) {
                    continue;
                }
                if (!route.method.equals(r.method)) {
                    continue;
                }
                for (int i = 1; i <= m.groupCount(); i++) {
                    r.groups.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8.name()));
                }
                r.account = accountOf(request);
                if (route.auth && r.account == null) {
                    return r.error(401, "unauthorized", "Please log in again.");
                }
                return route.handler.handle(r);
            }
            return r.error(404, "not_found", "No such endpoint: " + r.method + " " + r.path);
        } catch (Fail f) {
            return f.response;
        } catch (Exception e) {
            return r.error(500, "server_error", "Backend stand-in failed: " + e);
        }
    }

    private Account accountOf(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null) {
            return null;
        }
        Matcher m = Pattern.compile("Bearer\\s+([^,\\s]+)").matcher(header);
        if (!m.find()) {
            return null;
        }
        String id = accessTokens.get(m.group(1));
        return id == null ? null : accounts.get(id);
    }

    /** One request, its path parameters, query, body and customer. */
    private final class Req {
        final RecordedRequest raw;
        final String method;
        final String path;
        final HttpUrl url;
        final String body;
        final byte[] bytes;
        final List<String> groups = new ArrayList<>();
        Account account;
        private Map<String, String> form;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = raw.getRequestUrl();
            this.path = url == null ? raw.getPath() : url.encodedPath();
            this.bytes = raw.getBody().readByteArray();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        String g(int i) {
            return groups.get(i);
        }

        String q(String name) {
            return url == null ? null : url.queryParameter(name);
        }

        int qInt(String name, int fallback) {
            try {
                return Integer.parseInt(q(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        String f(String name) throws Exception {
            if (form == null) {
                form = new LinkedHashMap<>();
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            return form.get(name);
        }

        /** A required form field, else a field error. */
        String required(String name) throws Exception {
            String v = f(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(fieldError(400, name, "required", "This field is required."));
            }
            return v.trim();
        }

        JSONObject json() throws Exception {
            try {
                return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (Exception e) {
                throw new Fail(error(400, "invalid_request", "The request body is not valid JSON."));
            }
        }

        private boolean social() {
            return path.startsWith("/social/");
        }

        MockResponse send(int code, JSONObject body) {
            return new MockResponse().setResponseCode(code)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(body.toString());
        }

        MockResponse ok(Object result) throws Exception {
            return send(200, result == null ? new JSONObject() : obj("result", result));
        }

        MockResponse page(List<JSONObject> all) throws Exception {
            int offset = Math.max(0, qInt("offset", 0));
            int limit = Math.max(1, qInt("limit", 20));
            List<JSONObject> part = all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
            return send(200, obj("result", arr(part), "page_info", obj("offset", offset, "limit", limit, "total", all.size())));
        }

        /** The app's error shape: {"error": {"id", "message"}} (social API: {"messages": [...]}). */
        MockResponse error(int code, String id, String message) {
            try {
                JSONObject body = social()
                        ? obj("messages", new JSONArray().put(obj("code", id, "level", "error", "message", message)))
                        : obj("error", obj("id", id, "message", message));
                return send(code, body);
            } catch (Exception e) {
                return new MockResponse().setResponseCode(code);
            }
        }

        /** A field error: {"errors": {field: [{"id", "message"}]}}. */
        MockResponse fieldError(int code, String field, String id, String message) {
            try {
                JSONObject body = social()
                        ? obj("messages", new JSONArray().put(obj("code", id, "level", "error", "message", message, "target", field)))
                        : obj("errors", obj(field, new JSONArray().put(obj("id", id, "message", message))));
                return send(code, body);
            } catch (Exception e) {
                return new MockResponse().setResponseCode(code);
            }
        }

        Fail fail(int code, String id, String message) {
            return new Fail(error(code, id, message));
        }

        Fail fieldFail(String field, String id, String message) {
            return new Fail(fieldError(400, field, id, message));
        }
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ endpoints

    private void registerRoutes() {
        // Discovery and start-up (launch job)
        on("GET", "/discover", r -> r.send(200, Seed.object("discovery.json", base)).setHeader("Cache-Control", "max-age=360"));
        on("GET", "/v2/config", r -> r.ok(Seed.object("config.json", base)));
        on("GET", "/v2/capabilities", r -> r.ok(Seed.object("capabilities.json", base)));
        on("GET", "/v2/product_branding", r -> r.ok(Seed.array("branding.json", base)));
        on("GET", "/translation/{locale}/items", this::translations);
        on("GET", "/translation/{locale}/item/{id}", r -> {
            JSONObject all = Seed.object("translations.json", base);
            if (!all.has(r.g(1))) {
                throw r.fail(404, "not_found", "No translation " + r.g(1));
            }
            return r.ok(all.get(r.g(1)));
        });
        on("GET", "/v2/locate", r -> r.ok(obj("country", locateCountry, "pricing_name", "australia_nsw", "subvariant", "nsw")));
        on("GET", "/v2/check-update", r -> r.ok(obj("available_migrations", new JSONArray())));
        on("GET", "/tag/{tag}", r -> {
            List<JSONObject> posts = new ArrayList<>(); // the seed's posts of this tag, at most count
            for (JSONObject post : objects(Seed.array("stories.json", base))) {
                for (int i = 0; i < post.getJSONArray("tags").length(); i++) {
                    if (post.getJSONArray("tags").getString(i).equals(r.g(0)) && posts.size() < r.qInt("count", 10)) {
                        posts.add(post);
                    }
                }
            }
            return r.send(200, obj("posts", arr(posts)));
        });
        on("GET", "/img/{name}", r -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new okio.Buffer().write(okio.ByteString.decodeBase64(PIXEL))));
        on("GET", "/web/.*", r -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>Lottery website stand-in</h1><p>" + r.path + "</p></body></html>"));
        on("GET", "/recommend/placement", r -> r.send(200, new JSONObject()).setBody(Placements.forKeys(lotteries, r.q("keys")).toString()));
        on("POST", "/jet/collect", r -> new MockResponse().setResponseCode(204));
        on("GET", "/jet/collect", r -> {
            inbox.collect(r.q("t"), r.q("cid"), r.q("ed"));
            return new MockResponse().setResponseCode(204);
        });
        on("POST", "/segment/__admin/reset", r -> new MockResponse().setResponseCode(204));
        on("POST", "/v2/event", r -> {
            events.add(r.json());
            return r.ok(null);
        });
        on("POST", "/v2/update_device", r -> r.ok(null));

        // Lotteries, offers, draws
        on("GET", "/v2/product_offers", r -> r.ok(products.withOffers(lotteries.productOffers())));
        on("GET", "/v2/pricing/{pricing}/product_offers", r -> r.ok(products.withOffers(lotteries.productOffers())));
        on("GET", "/v2/product_offers/{lottery}/info", r -> r.ok(lotteries.pricingInfo(lottery(r, r.g(0)))));
        on("GET", "/v2/product_offers/{lottery}/info/pricing/{pricing}", r -> r.ok(lotteries.pricingInfo(lottery(r, r.g(0)))));
        on("GET", "/v2/draws/past", r -> pastDraws(r, null, null));
        on("GET", "/v2/draws/past/{lottery}", r -> {
            JSONObject raffle = products.pastRaffleDraws(r.g(0), Math.max(0, r.qInt("offset", 0)), Math.max(1, r.qInt("limit", 10)));
            return raffle != null ? r.send(200, raffle) : pastDraws(r, lottery(r, r.g(0)), null);
        });
        on("GET", "/v2/draws/past_customer", r -> pastDraws(r, null, r.account));
        on("GET", "/v2/draws/past_customer/{lottery}", r -> pastDraws(r, lottery(r, r.g(0)), r.account));
        on("GET", "/v2/draw/full_result/{lottery}/{draw}", r -> r.ok(drawJson(r, null)));
        on("GET", "/v2/draw/full_result_customer/{lottery}/{draw}", r -> r.ok(drawJson(r, r.account)));
        on("GET", "/v2/statistics", r -> r.ok(new JSONArray()));

        // Session
        on("GET", "/v2/check-email/{email}", r -> r.ok(obj("is_offline", false, "customer_found", byEmail(r.g(0)) != null)));
        on("POST", "/v2/login", this::login);
        on("POST", "/v2/signup", this::signup);
        on("POST", "/v2/refresh", r -> {
            String id = refreshTokens.remove(r.required("refresh_token"));
            if (id == null) {
                throw r.fail(401, "invalid_token", "Your session has expired. Please log in again.");
            }
            return r.ok(tokens(accounts.get(id)));
        });
        auth("GET", "/v2/logout", r -> {
            accessTokens.values().removeIf(id -> id.equals(r.account.id));
            refreshTokens.values().removeIf(id -> id.equals(r.account.id));
            return r.ok(null);
        });
        on("POST", "/v2/password/reset", r -> {
            String email = r.json().optString("email", "").trim();
            if (email.isEmpty()) {
                throw r.fieldFail("email", "required", "Please enter your e-mail address.");
            }
            Account a = byEmail(email);
            if (a != null) { // "mails" a temporary password, to be changed after log-in
                a.password = newId("Temp");
                a.profile.put("force_password_change", true);
                mailedPasswords.put(email, a.password);
            }
            return r.ok(null);
        });
        auth("POST", "/v2/password/force-change", r -> {
            r.account.password = password(r, "new_password");
            r.account.profile.put("force_password_change", false);
            return r.ok(null);
        });
        auth("POST", "/v2/password/api_transfer_token", r -> r.ok(obj("token", newId("transfer-"))));

        // Customer
        auth("GET", "/v2/customer", r -> {
            settle(r.account);
            return r.ok(r.account.json());
        });
        auth("GET", "/v2/customer/details", r -> r.ok(r.account.details));
        auth("POST", "/v2/customer/details", r -> {
            JSONObject in = r.json();
            for (String k : Seed.keys(in)) {
                r.account.details.put(k, in.get(k));
            }
            if (in.has("email")) {
                r.account.email = in.getString("email");
            }
            return r.ok(null);
        });
        auth("GET", "/v2/customer/{id}/communication-preferences", r -> r.ok(r.account.communication));
        auth("PUT", "/v2/customer/{id}/communication-preferences", r -> {
            JSONObject in = r.json();
            for (String k : Seed.keys(in)) {
                r.account.communication.put(k, in.get(k));
            }
            return r.ok(r.account.communication);
        });
        auth("POST", "/v2/customer/change-password", r -> {
            if (!r.account.password.equals(r.f("current_password"))) {
                throw r.fieldFail("current_password", "invalid_password", "Your current password is not correct.");
            }
            String pw = password(r, "password");
            if (!pw.equals(r.f("confirm_password"))) {
                throw r.fieldFail("confirm_password", "mismatch", "The passwords do not match.");
            }
            r.account.password = pw;
            return r.ok(null);
        });
        auth("POST", "/v2/customer/verification", r -> {
            int photos = 0; // the form's parts that hold a whole image
            try (okhttp3.MultipartReader parts = new okhttp3.MultipartReader(new okio.Buffer().write(r.bytes),
                    okhttp3.MediaType.get(r.raw.getHeader("Content-Type")).parameter("boundary"))) {
                for (okhttp3.MultipartReader.Part part; (part = parts.nextPart()) != null; ) {
                    photos += wholeImage(part.body().readByteArray()) ? 1 : 0;
                }
            } catch (java.io.IOException | RuntimeException e) {
                photos = 0;
            }
            if (photos != 2) {
                throw r.fail(400, "invalid_photos", "Please send a whole photo of your ID and one of yourself.");
            }
            r.account.profile.put("is_verified", true).put("photo_id_verification_pending", false).remove("verification_rules");
            return r.ok(new JSONArray());
        });
        auth("POST", "/v2/customer/terms-and-conditions", r -> {
            r.account.profile.put("agreed_to_terms_and_conditions", true);
            return r.ok(null);
        });
        auth("GET", "/v2/customer/recurring-purchase-method", r -> r.ok(obj("recurring_purchase_method", r.account.recurringPurchaseMethod)));
        auth("POST", "/v2/customer/recurring-purchase-method", r -> {
            r.account.recurringPurchaseMethod = r.required("recurring_purchase_method");
            return r.ok(null);
        });
        auth("POST", "/v2/upgrade-account/upgrade", r -> r.ok(null));
        auth("POST", "/v2/upgrade-account/close", r -> r.ok(null));
        auth("POST", "/v2/migration/migrate", r -> {
            r.account.profile.put("migration_status", "migrated");
            return r.ok(null);
        });
        auth("GET", "/herdalert/customer/{id}", r -> r.account.id.equals(r.g(0)) ? r.send(200, inbox.result(r.g(0)))
                : r.error(403, "forbidden", "Not your notifications."));
        auth("POST", "/avatar/v1/avatar/{hash}", r -> {
            if (!r.body.contains("name=\"avatar\"")) {
                throw r.fieldFail("avatar", "required", "Please choose a picture.");
            }
            avatars.put(r.g(0), r.body);
            return r.ok(null);
        });
        auth("DELETE", "/avatar/v1/avatar/{hash}", r -> {
            avatars.remove(r.g(0));
            return r.ok(null);
        });

        // Carts
        on("POST", "/v2/anon-cart", r -> {
            Account.Cart cart = new Account.Cart(newId("anon-"));
            anonCarts.put(cart.id, cart);
            return r.ok(cart.json());
        });
        on("GET", "/v2/anon-cart/{cart}", r -> r.ok(anonCart(r).json()));
        on("POST", "/v2/anon-cart/{cart}/items", r -> r.ok(addItem(r, anonCart(r), r.json()).json()));
        on("PUT", "/v2/anon-cart/{cart}/items/{item}", r -> r.ok(modifyItem(r, anonCart(r), r.g(1)).json()));
        on("DELETE", "/v2/anon-cart/{cart}/items/{item}", r -> r.ok(removeItem(r, anonCart(r), r.g(1)).json()));
        on("POST", "/v2/anon-cart/{cart}/promotion", r -> r.ok(promotion(r, anonCart(r)).json()));
        auth("POST", "/v2/anon-cart/{cart}/convert", r -> {
            Account.Cart anon = anonCart(r);
            Account.Cart cart = cart(r.account);
            cart.items.addAll(anon.items);
            cart.requests.putAll(anon.requests);
            cart.lastAdded.clear();
            cart.lastAdded.addAll(anon.lastAdded);
            anonCarts.remove(anon.id);
            return r.ok(cart.json());
        });
        auth("GET", "/v2/cart", r -> r.ok(cart(r.account).json()));
        auth("DELETE", "/v2/cart", r -> {
            r.account.cart = null;
            return r.ok(null);
        });
        auth("POST", "/v2/cart/items", r -> r.ok(addItem(r, cart(r.account), r.json()).json()));
        auth("PUT", "/v2/cart/items/{item}", r -> r.ok(modifyItem(r, cart(r.account), r.g(0)).json()));
        auth("DELETE", "/v2/cart/items/{item}", r -> r.ok(removeItem(r, cart(r.account), r.g(0)).json()));
        auth("POST", "/v2/cart/promotion", r -> r.ok(promotion(r, cart(r.account)).json()));
        auth("POST", "/v2/cart/purchase", this::purchase);
        auth("GET", "/v2/checkout/{order}", r -> {
            JSONObject p = r.account.purchases.get(r.g(0));
            for (JSONObject candidate : r.account.purchases.values()) {
                for (JSONObject o : objects(candidate.getJSONArray("orders"))) {
                    p = p == null && o.getString("id").equals(r.g(0)) ? candidate : p;
                }
            }
            if (p == null) {
                throw r.fail(404, "not_found", "No such purchase.");
            }
            return r.ok(p);
        });

        // Orders and favourites
        auth("GET", "/v2/orders", this::orders);
        auth("GET", "/v2/orders/social_syndicate_session/{session}", r -> {
            throw r.fail(404, "not_found", "No order for this session.");
        });
        auth("GET", "/v2/orders/{order}", r -> r.ok(order(r, r.g(0))));
        auth("GET", "/paperticket/v1/{order}", r -> r.ok(order(r, r.g(0))));
        auth("GET", "/v2/favourite-tickets", r -> {
            List<JSONObject> list = new ArrayList<>(r.account.favourites.values());
            String filter = r.q("filter[]");
            if (filter != null && filter.startsWith("lottery_id eq ")) {
                String key = filter.substring("lottery_id eq ".length()).trim();
                list.removeIf(f -> !key.equals(f.optString("lottery_id")));
            }
            return r.page(list);
        });
        auth("POST", "/v2/favourite-tickets/{id}", r -> {
            JSONObject fav = favourite(r);
            fav.put("name", r.required("new_name"));
            return r.ok(fav);
        });
        auth("DELETE", "/v2/favourite-tickets/{id}", r -> {
            r.account.favourites.remove(favourite(r).getString("autoplay_id"));
            return r.ok(null);
        });
        auth("GET", "/v2/autoplay", r -> r.page(new ArrayList<>(autoplays(r.account).values())));
        auth("GET", "/v2/autoplay/{id}", r -> r.ok(autoplay(r)));
        auth("POST", "/v2/autoplay/{id}/pause", r -> r.ok(autoplay(r).put("status", "recurring_status_paused")));
        auth("POST", "/v2/autoplay/{id}/unpause", r -> r.ok(autoplay(r).put("status", "recurring_status_active")));
        auth("POST", "/v2/autoplay/{id}/set-quickpick", r -> r.ok(autoplay(r).put("is_quickpick", Boolean.parseBoolean(r.required("quickpick")))));
        auth("POST", "/v2/autoplay/{id}/set-minimum-jackpot", r -> {
            int min = Integer.parseInt(r.required("minimum_jackpot_amount"));
            return r.ok(autoplay(r).put("minimum_jackpot_amount", min == 0 ? JSONObject.NULL : money(new BigDecimal(min))));
        });
        auth("GET", "/v2/customer/social/autoplay/parent/{id}", r -> r.page(new ArrayList<>()));

        // Wallet
        auth("GET", "/v2/payment_methods", this::paymentMethods);
        auth("GET", "/v2/funds/braintree", r -> r.ok(obj("client_token", braintree.clientToken(base, r.account.id))));
        for (String m : new String[] {"GET", "POST"}) on(m, "/braintree/.*", r -> braintree.handle(base, r.method, r.url, r.body));
        auth("GET", "/v2/funds/eway", r -> r.ok(obj("public_key", "eway_stand_in_key", "environment", "sandbox")));
        auth("GET", "/v2/funds/paystream", r -> r.ok(obj("url", base + "/paystream/tokenize", "return_path", "/paystream/return", "verification", "stand-in")));
        auth("GET", "/v2/funds/card_gateways", r -> r.ok(obj("available_card_gateways", new JSONArray().put("braintree"))));
        auth("GET", "/v2/funds/bp/deposit", r -> r.ok(obj("code", "bp", "name", "BPAY", "biller_code", "123456", "crn", "9" + r.account.id)));
        auth("GET", "/v2/funds/dd/deposit", r -> r.ok(obj("code", "dd", "name", "Direct deposit", "description",
                "Transfer to this account", "account_name", "Lottery Trust", "account_number", "12345678", "bsb", "062000",
                "crn", "CRN" + r.account.id)));
        auth("POST", "/v2/funds/cc/braintree", r -> vaultBraintree(r, "cc"));
        auth("POST", "/v2/funds/cc/eway", r -> addFund(r, "cc", "Card", null));
        auth("POST", "/v2/funds/cc/paystream", r -> addFund(r, "cc", "Card", null));
        auth("POST", "/v2/funds/pl/braintree", r -> vaultBraintree(r, "pl"));
        auth("POST", "/v2/funds/bank-account", r -> {
            JSONObject in = r.json();
            String[] fields = {"account_holder", "account_number", "bank_code"}; // the names the app's errors use
            String[] keys = {"account_name", "account_number", "bsb"};
            for (int i = 0; i < keys.length; i++) {
                if (in.optString(keys[i], "").trim().isEmpty()) {
                    throw r.fieldFail(fields[i], "required", "This field is required.");
                }
            }
            if (!in.getString("bsb").trim().matches("\\d{3}-?\\d{3}")) {
                throw r.fieldFail("bank_code", "invalid_bsb", "A BSB has six digits.");
            }
            MockResponse added = addFund(r, "tt", in.getString("account_name") + " " + in.getString("bsb"), null);
            List<JSONObject> tt = r.account.addedFunds.get("tt"); // a bank account also deposits (bd)
            r.account.addedFunds.computeIfAbsent("bd", k -> new ArrayList<>()).add(tt.get(tt.size() - 1));
            return added;
        });
        auth("POST", "/v2/funds/{fund}/default", r -> {
            fund(r, r.g(0));
            r.account.defaultFund = r.g(0);
            return r.ok(null);
        });
        auth("DELETE", "/v2/funds/{fund}", r -> {
            fund(r, r.g(0));
            r.account.deactivatedFunds.add(r.g(0));
            return r.ok(true);
        });
        auth("POST", "/v2/funds/{fund}/deposit", this::deposit);
        auth("POST", "/v2/funds/{fund}/withdraw", this::withdraw);
        auth("GET", "/v2/deposit/{id}", r -> r.ok(transfer(r, r.g(0))));
        auth("GET", "/v2/withdraw/{id}", r -> r.ok(transfer(r, r.g(0))));
        auth("GET", "/v2/transactions", r -> r.page(r.account.transactions));

        // Limits
        auth("GET", "/v2/spend-limits", r -> {
            List<JSONObject> periods = new ArrayList<>();
            for (int i = 0; i < Account.PERIODS.length; i++) {
                periods.add(Account.period(i));
            }
            return r.ok(obj("available_periods", arr(periods), "customer_limits", r.account.limitsJson(), "system_limits", new JSONArray()));
        });
        auth("POST", "/v2/spend-limits/{period}", this::setLimit);
        auth("PUT", "/v2/spend-limits/{period}", this::setLimit);
        auth("DELETE", "/v2/spend-limits/{period}", r -> {
            r.account.spendLimits.remove(r.g(0));
            return r.ok(null);
        });
        auth("POST", "/v2/precommitment", r -> {
            r.account.precommitment = positive(r, "limit");
            r.account.profile.put("pre_commitment_required", false);
            return r.ok(obj("limit_type", "deposit_limit", "limit_value", r.account.precommitment.toPlainString()));
        });
        auth("DELETE", "/v2/precommitment", r -> {
            r.account.precommitment = null;
            r.account.profile.put("pre_commitment_required", false);
            return r.ok(null);
        });

        // Alerts
        auth("GET", "/v2/alerts", r -> r.ok(alerts(r.account)));
        auth("POST", "/v2/alerts/set", this::setAlerts);

        // Social syndicates (groups and sessions)
        on("GET", "/social/v2/config", r -> r.ok(Seed.object("social_config.json", base)));
        on("GET", "/social/v2/config/{pricing}", r -> r.ok(Seed.object("social_config.json", base)));
        auth("GET", "/social/v2/group", r -> r.page(memberGroups(r.account)));
        auth("POST", "/social/v2/group", this::createGroup);
        auth("GET", "/social/v2/group/token/{token}", r -> r.ok(groupByToken(r, r.g(0))));
        auth("POST", "/social/v2/group/join/{token}", r -> {
            JSONObject g = groupByToken(r, r.g(0));
            if (!isMember(g, r.account)) {
                g.getJSONArray("members").put(player(r.account));
            }
            return r.ok(g);
        });
        auth("GET", "/social/v2/group/{group}", r -> r.ok(group(r, r.g(0))));
        auth("POST", "/social/v2/group/{group}", r -> {
            JSONObject g = group(r, r.g(0));
            requireAdmin(r, g);
            JSONObject in = r.json();
            for (String k : new String[] {"name", "description", "publicity_status"}) {
                if (in.has(k)) {
                    g.put(k, in.get(k));
                }
            }
            if (in.has("group_name")) {
                g.put("name", in.getString("group_name"));
            }
            if (in.has("group_description")) {
                g.put("description", in.getString("group_description"));
            }
            return r.ok(g);
        });
        auth("DELETE", "/social/v2/group/{group}", r -> {
            requireAdmin(r, group(r, r.g(0)));
            groups.remove(r.g(0));
            return r.ok(null);
        });
        auth("POST", "/social/v2/group/{group}/leave", r -> {
            JSONObject g = group(r, r.g(0));
            JSONArray kept = new JSONArray();
            for (JSONObject m : objects(g.getJSONArray("members"))) {
                if (!m.getString("id").equals(r.account.id)) {
                    kept.put(m);
                }
            }
            g.put("members", kept);
            return r.ok(null);
        });
        auth("POST", "/social/v2/group/{group}/organiser/{organiser}", r -> organiser(r, true));
        auth("DELETE", "/social/v2/group/{group}/organiser/{organiser}", r -> organiser(r, false));
        auth("GET", "/social/v2/group/{group}/session", r -> r.page(sessionsOf(group(r, r.g(0)).getString("id"))));
        auth("GET", "/social/v2/group/{group}/autosession", r -> r.page(new ArrayList<>()));
        auth("GET", "/social/v2/session/discover", r -> {
            List<JSONObject> open = new ArrayList<>();
            for (JSONObject s : sessions.values()) {
                if (isMember(groups.get(s.getString("group_id")), r.account) && "open".equals(s.optString("status"))) {
                    open.add(s);
                }
            }
            return r.page(open);
        });
        auth("POST", "/social/v2/session", this::createSession);
        auth("GET", "/social/v2/session/{session}", r -> r.ok(session(r, r.g(0))));
        auth("PUT", "/social/v2/session/{session}", r -> {
            JSONObject s = session(r, r.g(0));
            requireAdmin(r, groups.get(s.getString("group_id")));
            JSONObject in = r.json();
            for (String k : Seed.keys(in)) {
                s.put(k, in.get(k));
            }
            return r.ok(s);
        });

        // Agent/operator session (AdminApi)
        on("POST", "/api-admin/login", r -> {
            JSONObject in = r.json();
            if (in.optString("username", in.optString("email", "")).isEmpty()) {
                throw r.fieldFail("username", "required", "This field is required.");
            }
            String token = newId("admin-");
            return r.ok(obj("access_token", token, "refresh_token", token + "-r"));
        });
        on("POST", "/api-admin/token/refresh", r -> r.ok(obj("access_token", newId("admin-"), "refresh_token", r.required("refresh_token"))));
        on("POST", "/api-admin/logout", r -> r.ok(null));
        on("POST", "/api-admin/actor/login", r -> r.ok(obj("access_token", newId("actor-"), "refresh_token", newId("actor-r-"))));
        on("POST", "/api-admin/actor/create-customer", r -> r.ok(obj("access_token", newId("actor-"), "refresh_token", newId("actor-r-"))));
    }

    // ------------------------------------------------------------------ handlers

    private MockResponse translations(Req r) throws Exception {
        JSONObject all = Seed.object("translations.json", base);
        List<String> categories = r.url.queryParameterValues("c[]");
        List<String> itemIds = r.url.queryParameterValues("id[]");
        JSONObject out = new JSONObject();
        for (String key : Seed.keys(all)) {
            boolean wanted = categories.isEmpty() && itemIds.isEmpty();
            for (String c : categories) {
                wanted |= c != null && key.startsWith(c + ".");
            }
            for (String id : itemIds) {
                wanted |= key.equals(id) || key.endsWith("." + id);
            }
            if (wanted) {
                out.put(key, all.get(key));
            }
        }
        return r.ok(out);
    }

    private JSONObject lottery(Req r, String key) throws Exception {
        JSONObject l = lotteries.get(key);
        if (l == null) {
            throw r.fail(404, "invalid_lottery", "Unknown lottery " + key);
        }
        return l;
    }

    private MockResponse pastDraws(Req r, JSONObject lottery, Account customer) throws Exception {
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(1, r.qInt("limit", 10));
        List<JSONObject> result = new ArrayList<>();
        for (Object[] d : lotteries.pastDraws(lottery == null ? null : lottery.getString("key"), offset, limit)) {
            JSONObject draw = lotteries.draw((JSONObject) d[0], (Integer) d[1]);
            if (customer != null) {
                settle(customer);
                draw.put("customer_data", customerData(customer, draw.getString("id")));
            }
            result.add(draw);
        }
        int total = lotteries.pastDraws(lottery == null ? null : lottery.getString("key"), 0, Integer.MAX_VALUE).size();
        return r.send(200, obj("result", arr(result), "page_info", obj("offset", offset, "limit", limit, "total", total)));
    }

    private JSONObject drawJson(Req r, Account customer) throws Exception {
        JSONObject l = lottery(r, r.g(0));
        Object[] parsed = lotteries.parseDrawId(r.g(1));
        int drawNo;
        if (parsed != null && parsed[0] == l) {
            drawNo = (Integer) parsed[1];
        } else {
            try {
                drawNo = Integer.parseInt(r.g(1));
            } catch (NumberFormatException e) {
                throw r.fail(404, "invalid_draw", "Unknown draw " + r.g(1));
            }
        }
        JSONObject draw = lotteries.draw(l, drawNo);
        if (customer != null) {
            settle(customer);
            draw.put("customer_data", customerData(customer, draw.getString("id")));
        }
        return draw;
    }

    private JSONObject customerData(Account a, String drawId) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : a.orders) {
            if (drawIds(o).contains(drawId)) {
                list.add(o);
            }
        }
        return obj("orders", arr(list), "order_count", list.size());
    }

    private static List<String> drawIds(JSONObject order) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject d : objects(order.optJSONArray("draws"))) {
            ids.add(d.getString("id"));
        }
        return ids;
    }

    private String password(Req r, String field) throws Exception {
        String pw = r.required(field);
        if (pw.length() < 8) {
            throw r.fieldFail(field, "password_too_short", "Your password needs at least 8 characters.");
        }
        return pw;
    }

    private JSONObject tokens(Account a) throws Exception {
        // The app reads the access token as a JWT (services.jwt.Parser: header.body.signature).
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        // In a real JWT with alg HS256, the third part is the base64url HMAC-SHA256 over the
        // header and body. Here it is random hex, so a reader that checks the signature would not
        // accept the token. The body's exp is one hour after issue.
        String access = b64.encodeToString(obj("alg", "HS256", "typ", "JWT").toString().getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(obj("iss", "stand-in", "exp", System.currentTimeMillis() / 1000 + 3600,
                        "customer_id", a.id, "jti", newId("at-")).toString().getBytes(StandardCharsets.UTF_8))
                + "." + Long.toHexString(random.nextLong());
        String refresh = newId("rt-") + "-" + Long.toHexString(random.nextLong());
        accessTokens.put(access, a.id);
        refreshTokens.put(refresh, a.id);
        return obj("access_token", access, "refresh_token", refresh);
    }

    private MockResponse login(Req r) throws Exception {
        String email = r.required("email");
        String pw = r.required("password");
        Account a = byEmail(email);
        if (a == null || !a.password.equals(pw)) {
            throw r.fail(400, "invalid_credentials", "The e-mail address or password is not correct.");
        }
        settle(a);
        return r.ok(tokens(a).put("customer", a.json()));
    }

    private MockResponse signup(Req r) throws Exception {
        String email = r.required("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw r.fieldFail("email", "invalid_email", "Please enter a valid e-mail address.");
        }
        if (byEmail(email) != null) {
            throw r.fieldFail("email", "email_taken", "There is already an account with this e-mail address.");
        }
        String pw = password(r, "password");
        String first = r.required("firstname");
        String last = r.required("lastname");
        String dob = r.required("dob");
        try {
            int year = Integer.parseInt(dob.replaceAll("[^0-9]", " ").trim().split(" +")[dob.indexOf('-') == 4 ? 0 : 2]);
            if (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - year < 18) {
                throw r.fieldFail("dob", "too_young", "You must be 18 or older to play.");
            }
        } catch (RuntimeException e) {
            throw r.fieldFail("dob", "invalid_date", "Please enter a valid date of birth.");
        }
        JSONObject seed = obj("id", String.valueOf(ids.incrementAndGet()), "email", email, "password", pw,
                "title", r.f("title"), "firstname", first, "lastname", last, "state", r.f("state"), "balance", "0",
                "is_verified", false, "timezone", "Australia/Sydney", "segment_name", "default", "branding_region", "au",
                "pricing_id", "australia_nsw", "agreed_to_terms_and_conditions", true, "subvariant", "nsw",
                "details", obj("email", email, "address", r.f("address"), "address_number", r.f("address_number"),
                        "address_street", r.f("address_street"), "suburb", r.f("suburb"), "state", r.f("state"),
                        "postcode", r.f("postcode"), "country", r.f("country"), "phone", r.f("phone")));
        Account a = new Account(seed);
        a.communication.put("promotions", "true".equals(r.f("receive_emails"))).put("newsletter", "true".equals(r.f("receive_emails")));
        accounts.put(a.id, a);
        return r.ok(tokens(a).put("customer", a.json()));
    }

    // ---- carts

    private Account.Cart anonCart(Req r) throws Exception {
        Account.Cart cart = anonCarts.get(r.g(0));
        if (cart == null) {
            throw r.fail(404, "cart_not_found", "This cart no longer exists.");
        }
        return cart;
    }

    private Account.Cart cart(Account a) {
        if (a.cart == null) {
            a.cart = new Account.Cart(newId("cart-"));
            a.cart.owner = a;
        }
        return a.cart;
    }

    private Account.Cart addItem(Req r, Account.Cart cart, JSONObject in) throws Exception {
        if (in.has("order_id")) {
            Account a = cart.owner;
            JSONObject original = a == null ? null : a.orderRequests.get(in.getString("order_id"));
            if (original == null) {
                throw r.fieldFail("order_id", "invalid_order", "This ticket can't be replayed.");
            }
            in = Seed.copy(original);
            in.remove("draw_num");
            in.remove("draw_offset");
        }
        JSONObject product = sessions.containsKey(in.optString("syndicate")) ? socialShares(r, in, newId("ci-")) // a social session's shares
                : products.cartItem(in, newId("ci-"), r::fieldFail); // raffle ticket or syndicate share
        if (product != null) {
            cart.items.add(product);
            cart.requests.put(product.getString("id"), Seed.copy(in));
            cart.lastAdded.clear();
            cart.lastAdded.add(product.getString("id"));
            return cart;
        }
        if (!in.has("lottery") || !in.has("game_type")) {
            throw r.fail(400, "unsupported_product", "Only lottery tickets can be added to this cart.");
        }
        JSONObject l = lotteries.get(in.optString("lottery"));
        if (l == null) {
            throw r.fieldFail("lottery", "invalid_lottery", "This lottery is not available.");
        }
        JSONObject offer = lotteries.offerOf(l, in.optString("game_type"), in.optString("game_offer"));
        if (offer == null) {
            throw r.fieldFail("game_offer", "invalid_game_offer", "This game is not available.");
        }
        int open = lotteries.openDrawNo(l);
        int drawNo = open + Math.max(0, in.optInt("draw_offset", 0));
        if (in.has("draw_num") && !in.optString("draw_num").isEmpty()) {
            Object[] parsed = lotteries.parseDrawId(in.getString("draw_num"));
            try {
                drawNo = parsed != null ? (Integer) parsed[1] : Integer.parseInt(in.getString("draw_num"));
            } catch (NumberFormatException e) {
                throw r.fieldFail("draw_num", "invalid_draw", "This draw is not available.");
            }
        }
        if (drawNo < open || drawNo >= open + Lotteries.UPCOMING) {
            throw r.fieldFail("draw_num", "draw_closed", "This draw is closed. Please choose another draw.");
        }
        int numDraws = Math.max(1, in.optInt("num_draws", 1));
        List<JSONObject> games = games(r, offer, in);
        BigDecimal price = Lotteries.price(offer, games.size());
        if (price == null) {
            throw r.fieldFail("games", "invalid_game_count", "This number of games is not available.");
        }
        price = price.multiply(BigDecimal.valueOf(numDraws));
        List<String> drawIds = new ArrayList<>();
        for (int n = drawNo; n < drawNo + numDraws; n++) {
            drawIds.add(Lotteries.drawId(l, n));
        }
        String id = newId("ci-");
        JSONObject gameType = null;
        for (JSONObject gt : objects(l.getJSONArray("game_types"))) {
            if (gt.getString("key").equals(in.getString("game_type"))) {
                gameType = gt;
            }
        }
        JSONObject item = obj("id", id, "product_type", "lottery_ticket", "analytics_product_type", "lottery", "quantity", 1,
                "draw_prize_pool", money(lotteries.jackpot(l, drawNo)), "unit_price", money(price),
                "lottery_key", l.getString("key"), "lottery_name", l.getString("name"), "branding_key", l.getString("key"),
                "draw_encoded_ids", arr(drawIds), "draw_no", drawNo, "draw_date", Seed.date(lotteries.drawDate(l, drawNo)),
                "draw_offset", drawNo - open, "description", games.size() + " games, " + numDraws + (numDraws == 1 ? " draw" : " draws"),
                "game_offer", offer.getString("key"), "game_offer_name", offer.optString("name"),
                "game_offer_description", offer.optString("description"), "num_draws", numDraws, "num_games", games.size(),
                "games", arr(games), "game_type", in.getString("game_type"), "game_type_name", gameType.optString("name"),
                "day", 1 << l.getInt("weekday"), "favourite", in.optBoolean("favourite_ticket", false),
                "recurring_purchase", Lotteries.recurringPurchase(l, in.optJSONObject("recurring_purchase")));
        JSONObject request = Seed.copy(in);
        request.put("games", gamesRequest(offer, games)).put("quickpick", objects(in.optJSONArray("games")).isEmpty());
        cart.items.add(item);
        cart.requests.put(id, request);
        cart.lastAdded.clear();
        cart.lastAdded.add(id);
        return cart;
    }

    /** Checks the games of a lottery item request, quick-picking empty ones. */
    private List<JSONObject> games(Req r, JSONObject offer, JSONObject in) throws Exception {
        List<JSONObject> requested = objects(in.optJSONArray("games"));
        int count = requested.isEmpty()
                ? in.optInt("num_games", offer.optInt("default_games", 1))
                : requested.size();
        if (count <= 0) {
            throw r.fieldFail("games", "invalid_game_count", "Please choose at least one game.");
        }
        List<JSONObject> out = new ArrayList<>();
        for (int g = 0; g < count; g++) {
            JSONObject game = g < requested.size() ? requested.get(g) : new JSONObject();
            List<JSONObject> sets = new ArrayList<>();
            for (JSONObject group : objects(offer.getJSONArray("number_sets"))) {
                int first = group.getInt("first");
                int last = group.getInt("last");
                TreeSet<Integer> used = new TreeSet<>();
                for (JSONObject set : objects(group.getJSONArray("sets"))) {
                    String name = set.getString("name");
                    int need = set.getInt("count");
                    JSONArray given = game.optJSONArray(name);
                    List<Integer> numbers = new ArrayList<>();
                    if (given == null || given.length() == 0) {
                        while (numbers.size() < need) {
                            int n = first + random.nextInt(last - first + 1);
                            if (used.add(n)) {
                                numbers.add(n);
                            }
                        }
                    } else {
                        for (int i = 0; i < given.length(); i++) {
                            int n = given.getInt(i);
                            if (n < first || n > last || !used.add(n)) {
                                throw r.fieldFail("games", "invalid_numbers", "Game " + (g + 1) + ": number " + n + " is not allowed.");
                            }
                            numbers.add(n);
                        }
                        if (numbers.size() != need) {
                            throw r.fieldFail("games", "invalid_numbers", "Game " + (g + 1) + ": choose " + need + " numbers.");
                        }
                    }
                    Collections.sort(numbers);
                    sets.add(obj("name", name, "numbers", arr(numbers)));
                }
            }
            out.add(obj("number_sets", arr(sets)));
        }
        return out;
    }

    private static JSONArray gamesRequest(JSONObject offer, List<JSONObject> games) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject g : games) {
            JSONObject req = obj("game_offer", offer.getString("key"), "entry_count", 1);
            for (JSONObject set : objects(g.getJSONArray("number_sets"))) {
                req.put(set.getString("name"), set.getJSONArray("numbers"));
            }
            out.put(req);
        }
        return out;
    }

    private JSONObject item(Req r, Account.Cart cart, String itemId) throws Exception {
        for (JSONObject item : cart.items) {
            if (item.getString("id").equals(itemId)) {
                return item;
            }
        }
        throw r.fail(404, "cart_item_not_found", "This item is no longer in your cart.");
    }

    private Account.Cart modifyItem(Req r, Account.Cart cart, String itemId) throws Exception {
        JSONObject item = item(r, cart, itemId);
        JSONObject in = r.json();
        if (in.has("recurring_purchase")) {
            item.put("recurring_purchase", in.get("recurring_purchase"));
        }
        return cart;
    }

    private Account.Cart removeItem(Req r, Account.Cart cart, String itemId) throws Exception {
        cart.items.remove(item(r, cart, itemId));
        cart.requests.remove(itemId);
        cart.lastAdded.remove(itemId);
        return cart;
    }

    private Account.Cart promotion(Req r, Account.Cart cart) throws Exception {
        String code = r.json().optString("promotion_code", "").trim();
        if (!"FREE5".equalsIgnoreCase(code)) {
            throw r.fieldFail("promotion_code", "invalid_promotion", "This promotion code is not valid.");
        }
        for (JSONObject item : cart.items) {
            if ("voucher_fixed_discount".equals(item.optString("product_type"))) {
                throw r.fieldFail("promotion_code", "promotion_used", "This promotion is already in your cart.");
            }
        }
        cart.items.add(obj("id", newId("ci-"), "product_type", "voucher_fixed_discount", "quantity", 1,
                "promotion_name", "FREE5", "promotion_description", "$5 off your order", "discount", money(new BigDecimal("5"))));
        return cart;
    }

    private MockResponse purchase(Req r) throws Exception {
        Account a = r.account;
        Account.Cart cart = cart(a);
        if (cart.requests.isEmpty()) {
            throw r.fail(400, "cart_empty", "Your cart is empty.");
        }
        for (JSONObject item : cart.items) {
            JSONObject l = lotteries.get(item.optString("lottery_key"));
            if (l != null && item.getInt("draw_no") < lotteries.openDrawNo(l)) {
                throw r.fail(409, "draw_closed", "The draw for " + l.getString("name") + " has closed. Please update your cart.");
            }
        }
        BigDecimal total = cart.total();
        for (int i = 0; i < Account.PERIODS.length; i++) {
            BigDecimal limit = a.spendLimits.get(Account.PERIODS[i]);
            if (limit != null && a.spentWithin(Account.PERIOD_MILLIS[i]).add(total).compareTo(limit) > 0) {
                throw r.fail(400, "limit", "This purchase would exceed your " + Account.PERIODS[i] + " spend limit.");
            }
        }
        if (a.balance.compareTo(total) < 0) {
            throw r.fail(402, "insufficient_funds", "You don't have enough funds. Please deposit "
                    + total.subtract(a.balance).toPlainString() + " more.");
        }
        String purchaseId = newId("p-");
        List<JSONObject> orders = new ArrayList<>();
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject item : cart.items) {
            JSONObject request = cart.requests.get(item.getString("id"));
            if (request == null) {
                continue;
            }
            JSONObject order = this.products.order(item, newId("o-")); // a raffle ticket or syndicate share, else a lottery ticket
            order = order != null ? order : order(a, item);
            orders.add(order);
            a.orders.add(0, order);
            a.orderRequests.put(order.getString("id"), request);
            a.orderTimes.put(order.getString("id"), System.currentTimeMillis());
            products.add(obj("sku", item.getString("lottery_key") + "/" + item.optString("game_offer", item.optString("syndicate_encoded_id")), "name", item.getString("lottery_name"),
                    "category", item.getString("product_type"), "price", Seed.amount(item.get("unit_price")).toPlainString(), "quantity", item.optInt("quantity", 1)));
            JSONObject recurring = item.optJSONObject("recurring_purchase");
            if (recurring != null && recurring.optBoolean("enabled") && lotteries.get(item.optString("lottery_key")) != null) {
                JSONObject autoplay = autoplay(item, request);
                a.autoplays.put(autoplay.getString("autoplay_id"), autoplay);
            }
            if (request.optBoolean("favourite_ticket", false)) {
                String favId = newId("fav-");
                a.orderRequests.put(favId, request); // a favourite is played again by its id
                a.favourites.put(favId, obj("product_type", "lottery_ticket", "autoplay_id", favId,
                        "lottery_id", item.getString("lottery_key"), "lottery_name", item.getString("lottery_name"),
                        "price", item.get("unit_price"), "name", item.getString("lottery_name") + " favourite", "can_replay", true,
                        "number_of_games", item.getInt("num_games"), "game_type", item.getString("game_type"),
                        "game_offer", item.getString("game_offer"), "game_offer_name", item.optString("game_offer_name"),
                        "games", item.get("games")));
            }
        }
        a.balance = a.balance.subtract(total);
        a.addTransaction(purchaseId, "purchase", "Purchase " + purchaseId, total.negate());
        JSONObject purchase = obj("id", purchaseId, "orders", arr(orders), "failed_purchases", new JSONArray(),
                "total", money(total), "promotions", new JSONArray(), "pending_poll", new JSONArray(),
                "tracking_data", obj("products", arr(products), "goals", new JSONArray().put("purchase")));
        a.purchases.put(purchaseId, purchase);
        a.cart = null;
        return r.ok(purchase);
    }

    /** OrderLotteryDTO for a bought cart item. */
    private JSONObject order(Account a, JSONObject item) throws Exception {
        JSONObject l = lotteries.get(item.getString("lottery_key"));
        int drawNo = item.getInt("draw_no");
        List<JSONObject> draws = new ArrayList<>();
        for (int n = drawNo; n < drawNo + item.getInt("num_draws"); n++) {
            draws.add(lotteries.condensed(l, n));
        }
        List<JSONObject> games = new ArrayList<>();
        for (JSONObject g : objects(item.getJSONArray("games"))) {
            List<JSONObject> sets = new ArrayList<>();
            for (JSONObject s : objects(g.getJSONArray("number_sets"))) {
                List<JSONObject> numbers = new ArrayList<>();
                for (int i = 0; i < s.getJSONArray("numbers").length(); i++) {
                    numbers.add(obj("number", String.valueOf(s.getJSONArray("numbers").getInt(i))));
                }
                sets.add(obj("name", s.getString("name"), "count", numbers.size(), "numbers", arr(numbers)));
            }
            games.add(obj("ordered", false, "number_sets", arr(sets)));
        }
        return obj("id", newId("o-"), "type", "lottery_ticket", "offer_key", l.getString("key"), "branding_key", l.getString("key"),
                "name", l.getString("name"), "description", item.getString("description"), "price", item.get("unit_price"),
                "purchase_date", Seed.date(new Date()), "status", obj("key", "purchased", "name", "Purchased", "desc", "Your ticket is bought"),
                "prizes", new JSONArray(), "replayable", true, "draws", arr(draws), "is_paperticket", false,
                "product_details", obj("game_type", item.getString("game_type"), "game_offer", item.getString("game_offer"),
                        "draw", lotteries.draw(l, drawNo), "games", arr(games)));
    }

    /** Scores orders whose draws are drawn: prizes, status "paid", winnings to the balance (once). */
    private void settle(Account a) throws Exception {
        for (JSONObject o : a.orders) {
            String id = o.getString("id");
            JSONObject details = o.optJSONObject("product_details");
            if (a.settledOrders.contains(id) || details == null) {
                continue;
            }
            JSONObject l = lotteries.get(o.getString("offer_key"));
            JSONObject firstDraw = objects(o.getJSONArray("draws")).get(0);
            int drawNo = Integer.parseInt(firstDraw.getString("draw_no"));
            if (l == null || lotteries.drawDate(l, drawNo).getTime() > System.currentTimeMillis()) {
                continue;
            }
            List<Integer> main = lotteries.results(l, drawNo).get("main");
            BigDecimal won = BigDecimal.ZERO;
            for (JSONObject game : objects(details.getJSONArray("games"))) {
                for (JSONObject set : objects(game.getJSONArray("number_sets"))) {
                    if (!"main".equals(set.getString("name"))) {
                        continue;
                    }
                    int matches = 0;
                    for (JSONObject n : objects(set.getJSONArray("numbers"))) {
                        matches += main.contains(Integer.parseInt(n.getString("number"))) ? 1 : 0;
                    }
                    int rank = main.size() - matches + 1;
                    if (rank >= 1 && rank <= l.getJSONArray("divisions").length()) {
                        won = won.add(new BigDecimal(l.getJSONArray("divisions").getJSONArray(rank - 1).getString(2)));
                    }
                }
            }
            o.put("draws", new JSONArray().put(lotteries.condensed(l, drawNo)));
            details.put("draw", lotteries.draw(l, drawNo));
            o.put("status", obj("key", "paid", "name", "Paid", "desc", "Results are in"));
            if (won.signum() > 0) {
                o.put("prizes", new JSONArray().put(obj("type", "monetary", "monetary_amount", money(won))));
                a.balance = a.balance.add(won);
                a.addTransaction(newId("w-"), "winnings", "Winnings " + l.getString("name") + " draw " + drawNo, won);
            }
            a.settledOrders.add(id);
        }
    }

    private MockResponse orders(Req r) throws Exception {
        Account a = r.account;
        settle(a);
        List<JSONObject> list = new ArrayList<>();
        String status = r.q("status");
        String filter = r.q("filter[]");
        for (JSONObject o : a.orders) {
            boolean paid = a.settledOrders.contains(o.getString("id"));
            if ("upcoming_products".equals(status) && paid
                    || "past_products".equals(status) && !paid
                    || "winning_products".equals(status) && o.getJSONArray("prizes").length() == 0) {
                continue;
            }
            if (filter != null && filter.startsWith("draw_id eq ") && !drawIds(o).contains(filter.substring(11).trim())) {
                continue;
            }
            if (filter != null && filter.startsWith("autoplay_id eq ")) {
                continue;
            }
            list.add(o);
        }
        return r.page(list);
    }

    private JSONObject order(Req r, String id) throws Exception {
        settle(r.account);
        for (JSONObject o : r.account.orders) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        throw r.fail(404, "order_not_found", "This ticket was not found.");
    }

    private JSONObject favourite(Req r) throws Exception {
        JSONObject fav = r.account.favourites.get(r.g(0));
        if (fav == null) {
            throw r.fail(404, "not_found", "This favourite was not found.");
        }
        return fav;
    }

    // ---- wallet

    private static final Map<String, String[]> USES = Map.of(
            "cc", new String[] {"deposit", "cart"}, "pl", new String[] {"deposit", "cart"},
            "bp", new String[] {"deposit"}, "dd", new String[] {"deposit"}, "tt", new String[] {"withdraw"}, "bd", new String[] {"deposit"});

    private List<JSONObject> paymentMethodList(Account a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pm : objects(Seed.array("payment_methods.json", base))) {
            String code = pm.getString("code");
            List<JSONObject> funds = objects(pm.optJSONArray("funds"));
            funds.addAll(a.addedFunds.getOrDefault(code, Collections.emptyList()));
            funds.removeIf(f -> a.deactivatedFunds.contains(f.optString("id")));
            if (a.defaultFund != null) {
                for (JSONObject f : funds) {
                    f.put("default", f.optString("id").equals(a.defaultFund));
                }
            }
            if (pm.has("funds") || !funds.isEmpty()) {
                pm.put("funds", arr(funds));
            }
            out.add(pm);
        }
        return out;
    }

    private MockResponse paymentMethods(Req r) throws Exception {
        String filter = r.q("filter");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pm : paymentMethodList(r.account)) {
            String[] uses = USES.getOrDefault(pm.getString("code"), new String[0]);
            boolean wanted = filter == null;
            for (String use : uses) {
                wanted |= filter != null && filter.startsWith("funds." + use + " ");
            }
            if (wanted) {
                out.add(pm);
            }
        }
        return r.ok(arr(out));
    }

    private JSONObject fund(Req r, String fundId) throws Exception {
        for (JSONObject pm : paymentMethodList(r.account)) {
            for (JSONObject f : objects(pm.optJSONArray("funds"))) {
                if (f.getString("id").equals(fundId)) {
                    return f.put("type", pm.getString("code"));
                }
            }
        }
        throw r.fail(404, "invalid_fund", "This payment method is not available.");
    }

    private MockResponse addFund(Req r, String code, String name, String requiredField) throws Exception {
        JSONObject in = r.json();
        if (requiredField != null && in.optString(requiredField, "").isEmpty() && Seed.keys(in).isEmpty()) {
            throw r.fieldFail(requiredField, "required", "The card details are missing.");
        }
        String id = newId("fund-");
        JSONObject fund = obj("id", id, "default", false, "name", name + " " + id.substring(5), "withdraw", "tt".equals(code),
                "type", code, "deactivate", true, "deactivated", false, "can_default", !"tt".equals(code));
        r.account.addedFunds.computeIfAbsent(code, k -> new ArrayList<>()).add(fund);
        return r.ok(obj("id", id, "name", fund.getString("name"), "type", code).put("fund_id", id));
    }

    /** Saves the payment method a Braintree nonce stands for (FundCreatedResult). */
    private MockResponse vaultBraintree(Req r, String code) throws Exception {
        JSONObject fund = braintree.vault(r.account, code, r.json().optString("nonce", null));
        if (fund == null) {
            throw r.fieldFail("nonce", "invalid_nonce", "This payment method could not be added. Please try again.");
        }
        return r.ok(fund);
    }

    private BigDecimal amountIn(Req r, Object value, String field) throws Exception {
        BigDecimal amount = Seed.amount(value);
        if (amount == null || amount.signum() <= 0) {
            throw r.fieldFail(field, "invalid_amount", "Please enter an amount.");
        }
        return amount;
    }

    private MockResponse deposit(Req r) throws Exception {
        JSONObject in = r.json();
        BigDecimal amount = amountIn(r, in.opt("amount"), "amount");
        Account a = r.account;
        if (a.precommitment != null && amount.compareTo(a.precommitment) > 0) {
            throw r.fail(400, "limit", "This deposit is over your deposit limit of " + a.precommitment.toPlainString() + ".");
        }
        String target = r.g(0);
        if (USES.containsKey(target)) {
            // a payment method without a saved fund: hand-off to a web payment page
            String depositId = newId("d-");
            a.balance = a.balance.add(amount);
            a.transfers.put(depositId, transferJson(depositId, "Deposit", target.toUpperCase(), "Wallet", amount));
            a.addTransaction(depositId, "deposit", "Deposit " + target.toUpperCase(), amount);
            return r.ok(obj("currency", Seed.CURRENCY, "amount", amount.toPlainString(), "deposit_id", depositId,
                    "redirect_url", base + "/web/deposit/" + depositId, "success_url", base + "/web/deposit/success",
                    "failure_url", base + "/web/deposit/failure"));
        }
        JSONObject fund = fund(r, target);
        if (!USES.containsKey(fund.optString("type")) || !List.of(USES.get(fund.optString("type"))).contains("deposit")) {
            throw r.fail(400, "invalid_fund", "You can't deposit from this payment method.");
        }
        for (JSONObject pm : paymentMethodList(a)) { // the method's rules: smallest and largest deposit
            JSONObject rules = pm.getString("code").equals(fund.optString("type")) ? pm.optJSONObject("rules") : null;
            BigDecimal min = rules == null ? null : Seed.amount(rules.opt("min_amount"));
            BigDecimal max = rules == null ? null : Seed.amount(rules.opt("max_amount"));
            if ((min != null && amount.compareTo(min) < 0) || (max != null && amount.compareTo(max) > 0)) {
                throw r.fail(400, "invalid_amount", "Deposits from this payment method are " + (min == null ? "" : "at least " + min.toPlainString())
                        + (min != null && max != null ? " and " : "") + (max == null ? "" : "at most " + max.toPlainString()) + ".");
            }
        }
        String depositId = newId("d-");
        a.balance = a.balance.add(amount);
        JSONObject details = transferJson(depositId, "Deposit", fund.optString("name"), "Wallet", amount);
        a.transfers.put(depositId, details);
        a.addTransaction(depositId, "deposit", "Deposit from " + fund.optString("name"), amount);
        return r.ok(details);
    }

    private MockResponse withdraw(Req r) throws Exception {
        BigDecimal amount = amountIn(r, r.json(), "amount");
        JSONObject fund = fund(r, r.g(0));
        if (!fund.optBoolean("withdraw", false)) {
            throw r.fail(400, "invalid_fund", "You can't withdraw to this payment method.");
        }
        Account a = r.account;
        if (a.balance.compareTo(amount) < 0) {
            throw r.fail(400, "unsuccessful_withdraw", "You can withdraw at most " + a.balance.toPlainString() + ".");
        }
        String id = newId("wd-");
        a.balance = a.balance.subtract(amount);
        JSONObject details = transferJson(id, "Withdrawal", "Wallet", fund.optString("name"), amount);
        a.transfers.put(id, details);
        a.addTransaction(id, "withdrawal", "Withdrawal to " + fund.optString("name"), amount.negate());
        return r.ok(details);
    }

    private static JSONObject transferJson(String id, String heading, String from, String to, BigDecimal amount) throws Exception {
        return obj("id", id, "transaction_id", id, "status", "complete", "status_summary", heading + " complete",
                "date", Seed.date(new Date()), "from_account", from, "to_account", to, "amount", money(amount),
                "heading", heading, "subheading", from + " to " + to);
    }

    private JSONObject transfer(Req r, String id) throws Exception {
        JSONObject t = r.account.transfers.get(id);
        if (t == null) {
            throw r.fail(404, "not_found", "This transaction was not found.");
        }
        return t;
    }

    /** A whole PNG (signature to its IEND chunk) or JPEG (start to end of image marker). */
    private static boolean wholeImage(byte[] b) {
        int n = b.length;
        boolean png = n > 20 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                && new String(b, n - 8, 4, StandardCharsets.ISO_8859_1).equals("IEND");
        boolean jpeg = n > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[n - 2] & 0xff) == 0xff && (b[n - 1] & 0xff) == 0xd9;
        return png || jpeg;
    }

    // ---- limits and alerts

    private BigDecimal positive(Req r, String field) throws Exception {
        try {
            BigDecimal v = new BigDecimal(r.required(field));
            if (v.signum() > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw r.fieldFail(field, "invalid_amount", "Please enter an amount above zero.");
    }

    private MockResponse setLimit(Req r) throws Exception {
        if (!List.of(Account.PERIODS).contains(r.g(0))) {
            throw r.fieldFail("period", "invalid_period", "Unknown limit period " + r.g(0));
        }
        r.account.spendLimits.put(r.g(0), positive(r, "limit"));
        r.account.profile.put("spend_limit_required", false);
        return r.ok(null);
    }

    /** A customer's autoplays (LotteryAutoplayDTO) by id, made at purchase from the lottery items that ask for one. */
    private Map<String, JSONObject> autoplays(Account a) {
        return a.autoplays;
    }

    /** The autoplay (LotteryAutoplayDTO) of a bought lottery item: its games, bought again from the draw after its last. */
    private JSONObject autoplay(JSONObject item, JSONObject request) throws Exception {
        JSONObject l = lotteries.get(item.getString("lottery_key"));
        JSONObject offer = lotteries.offerOf(l, item.getString("game_type"), item.getString("game_offer"));
        int last = item.getInt("draw_no") + item.getInt("num_draws") - 1;
        int next = last + 1;
        String id = newId("ap-");
        return obj("autoplay_id", id, "product_type", "lottery_ticket", "lottery_id", l.getString("key"),
                "lottery_name", l.getString("name"), "status", "recurring_status_active", "is_quickpick", request.optBoolean("quickpick"),
                "random_pick_name", lotteries.offer(l).getString("random_pick_name"), "is_social_syndicate", false,
                "next_draw_no", next, "next_draw_date", Seed.date(lotteries.drawDate(l, next)),
                "next_purchase_date", Seed.date(lotteries.stopDate(l, next)), "next_draw_prize_pool", money(lotteries.jackpot(l, next)),
                "start_draw_no", item.getInt("draw_no"), "last_purchased_draw_no", last, "last_purchased_draw_date", Seed.date(lotteries.drawDate(l, last)),
                "price", money(Lotteries.price(offer, item.getInt("num_games"))), "minimum_jackpot_amount", JSONObject.NULL,
                "minimum_jackpot_options", new JSONArray().put(obj("minimum_jackpot_amount", 10000000, "minimum_jackpot_amount_key", 10000000))
                        .put(obj("minimum_jackpot_amount", 20000000, "minimum_jackpot_amount_key", 20000000)),
                "game_type", item.getString("game_type"), "game_type_description", item.optString("game_type_name"),
                "game_offer", item.getString("game_offer"), "game_offer_name", item.optString("game_offer_name"),
                "game_offer_description", item.optString("game_offer_description"), "number_of_games", item.getInt("num_games"),
                "games", item.get("games"));
    }

    private JSONObject autoplay(Req r) throws Exception {
        JSONObject ap = autoplays(r.account).get(r.g(0));
        if (ap == null) {
            throw r.fail(404, "not_found", "No such autoplay.");
        }
        return ap;
    }

    /** What the stand-in keeps of a customer (by e-mail), for checks: CustomerDTO with details, communication preferences, alerts, autoplays. */
    public synchronized JSONObject customer(String email) throws Exception {
        Account a = byEmail(email);
        return a == null ? null : a.json().put("details", a.details).put("communication", a.communication)
                .put("alerts", alerts(a)).put("autoplays", arr(new ArrayList<>(autoplays(a).values())));
    }

    private JSONArray alerts(Account a) throws Exception {
        if (a.alerts == null) {
            a.alerts = new JSONArray();
            for (JSONObject l : lotteries.byKey.values()) {
                for (String type : new String[] {"draw_results", "ticket_results", "jackpot_draws"}) {
                    a.alerts.put(obj("lottery", lotteries.lotteryDto(l), "type", type, "active", !"draw_results".equals(type),
                            "customer_id", a.id, "minimum_amount", "jackpot_draws".equals(type) ? 10000000.0 : null));
                }
            }
        }
        return a.alerts;
    }

    private MockResponse setAlerts(Req r) throws Exception {
        String raw = r.required("alerts");
        Object parsed;
        try {
            parsed = raw.trim().startsWith("[") ? new JSONArray(raw) : new JSONObject(raw);
        } catch (Exception e) {
            throw r.fieldFail("alerts", "invalid_alerts", "The alert settings are not valid.");
        }
        JSONArray current = alerts(r.account);
        List<JSONObject> changes = new ArrayList<>();
        if (parsed instanceof JSONArray) {
            changes = objects((JSONArray) parsed);
        } else {
            JSONObject o = (JSONObject) parsed;
            for (String lotteryKey : Seed.keys(o)) {
                Object v = o.get(lotteryKey);
                if (v instanceof JSONObject) {
                    for (String type : Seed.keys((JSONObject) v)) {
                        changes.add(obj("lottery", lotteryKey, "type", type, "active", ((JSONObject) v).get(type)));
                    }
                }
            }
        }
        for (JSONObject change : changes) {
            Object lot = change.opt("lottery");
            String key = lot instanceof JSONObject ? ((JSONObject) lot).optString("id") : String.valueOf(lot);
            for (JSONObject alert : objects(current)) {
                if (alert.getJSONObject("lottery").getString("id").equals(key) && alert.getString("type").equals(change.optString("type"))) {
                    Object active = change.opt("active");
                    alert.put("active", active instanceof Boolean ? active : "true".equals(String.valueOf(active)) || "1".equals(String.valueOf(active)));
                    if (change.has("minimum_amount")) {
                        alert.put("minimum_amount", change.get("minimum_amount"));
                    }
                }
            }
        }
        return r.ok(current);
    }

    // ---- social syndicates

    private static JSONObject player(Account a) throws Exception {
        String first = a.profile.optString("firstname", "?");
        String last = a.profile.optString("lastname", "?");
        return obj("id", a.id, "display_name", first + " " + last.charAt(0) + ".",
                "initials", ("" + first.charAt(0) + last.charAt(0)).toUpperCase(), "email_md5", Integer.toHexString(a.email.hashCode()));
    }

    private static boolean isMember(JSONObject group, Account a) throws Exception {
        if (group == null) {
            return false;
        }
        for (JSONObject m : objects(group.getJSONArray("members"))) {
            if (m.getString("id").equals(a.id)) {
                return true;
            }
        }
        return false;
    }

    private List<JSONObject> memberGroups(Account a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : groups.values()) {
            if (isMember(g, a)) {
                out.add(countSessions(g));
            }
        }
        return out;
    }

    private JSONObject countSessions(JSONObject g) throws Exception {
        List<JSONObject> all = sessionsOf(g.getString("id"));
        int open = 0;
        for (JSONObject s : all) {
            open += "open".equals(s.optString("status")) ? 1 : 0;
        }
        return g.put("open_session_count", open).put("total_session_count", all.size());
    }

    private List<JSONObject> sessionsOf(String groupId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : sessions.values()) {
            if (s.getString("group_id").equals(groupId)) {
                out.add(s);
            }
        }
        return out;
    }

    private MockResponse createGroup(Req r) throws Exception {
        String name = r.json().optString("group_name", "").trim();
        if (name.isEmpty()) {
            throw r.fieldFail("group_name", "required", "Please give your group a name.");
        }
        if (name.toLowerCase().matches(".*\\b(damn|crap|bloody)\\b.*")) {
            throw r.fieldFail("group_name", "contains_profanity", "Your group name contains words we can't accept. Please choose another.");
        }
        return r.ok(newGroup(r.account, name));
    }

    private JSONObject newGroup(Account a, String name) throws Exception {
        String id = newId("g-");
        String token = "join" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        JSONObject g = obj("id", id, "name", name, "description", "", "created", Seed.date(new Date()), "join_token", token,
                "join_url", base + "/social/join/" + token, "members", new JSONArray().put(player(a)), "status", "open",
                "open_session_count", 0, "total_session_count", 0, "publicity_status", "private",
                "admins", new JSONArray().put(a.id));
        groups.put(id, g);
        return g;
    }

    /** A group organised by the customer (by e-mail), as POST /social/v2/group makes it; for test set-up. */
    public synchronized JSONObject addGroup(String email, String name) throws Exception {
        return newGroup(byEmail(email), name);
    }

    /** A kept social group or session (by id), for checks; null if there is none. */
    public synchronized JSONObject social(String id) {
        return groups.containsKey(id) ? groups.get(id) : sessions.get(id);
    }

    /** The multipart body of the avatar uploaded under {@code hash} (POST /avatar/v1/avatar/{hash}), or null. */
    public String avatar(String hash) {
        return avatars.get(hash);
    }

    /** The sessions kept for a social group, oldest first. */
    public synchronized List<JSONObject> socialSessions(String groupId) throws Exception {
        return sessionsOf(groupId);
    }

    private JSONObject group(Req r, String id) throws Exception {
        JSONObject g = groups.get(id);
        if (g == null || !isMember(g, r.account)) {
            throw r.fail(404, "group_not_found", "This group was not found.");
        }
        return countSessions(g);
    }

    private JSONObject groupByToken(Req r, String token) throws Exception {
        for (JSONObject g : groups.values()) {
            if (g.getString("join_token").equals(token)) {
                return countSessions(g);
            }
        }
        throw r.fail(404, "invalid_token", "This invitation is no longer valid.");
    }

    private void requireAdmin(Req r, JSONObject g) throws Exception {
        for (int i = 0; i < g.getJSONArray("admins").length(); i++) {
            if (g.getJSONArray("admins").getString(i).equals(r.account.id)) {
                return;
            }
        }
        throw r.fail(403, "not_organiser", "Only an organiser can do this.");
    }

    private MockResponse organiser(Req r, boolean add) throws Exception {
        JSONObject g = group(r, r.g(0));
        requireAdmin(r, g);
        JSONArray admins = new JSONArray();
        for (int i = 0; i < g.getJSONArray("admins").length(); i++) {
            if (!g.getJSONArray("admins").getString(i).equals(r.g(1))) {
                admins.put(g.getJSONArray("admins").getString(i));
            }
        }
        if (add) {
            admins.put(r.g(1));
        }
        return r.ok(g.put("admins", admins));
    }

    private MockResponse createSession(Req r) throws Exception {
        JSONObject in = r.json();
        JSONObject g = group(r, in.optString("group_id"));
        JSONArray drawIds = in.optJSONArray("draw_ids");
        if (drawIds == null || drawIds.length() == 0) {
            throw r.fieldFail("draw_ids", "required", "Please choose a draw.");
        }
        List<JSONObject> draws = new ArrayList<>();
        for (int i = 0; i < drawIds.length(); i++) {
            Object[] d = lotteries.parseDrawId(drawIds.getString(i));
            if (d == null || (Integer) d[1] < lotteries.openDrawNo((JSONObject) d[0])) {
                throw r.fieldFail("draw_ids", "draw_closed", "This draw is not open.");
            }
            JSONObject c = lotteries.condensed((JSONObject) d[0], (Integer) d[1]);
            c.put("status", "draw_open");
            draws.add(c);
        }
        BigDecimal perShare = Seed.amount(in.opt("amount_per_share"));
        for (JSONObject c : objects(Seed.object("social_config.json", base).getJSONArray("product_configs"))) {
            if (c.getString("offer_key").equals(draws.get(0).getString("lottery_key")) && (perShare == null
                    || perShare.compareTo(Seed.amount(c.get("min_price_per_share"))) < 0 || perShare.compareTo(Seed.amount(c.get("max_price_per_share"))) > 0)) {
                throw r.fieldFail("amount_per_share", "invalid_share_price", "A share must cost between "
                        + c.getJSONObject("min_price_per_share").getString("amount") + " and " + c.getJSONObject("max_price_per_share").getString("amount") + ".");
            }
        }
        return r.ok(newSession(g, draws, perShare == null ? new BigDecimal("5") : perShare, in.optInt("max_share_size", 10), in.optString("autosession_status", "off")));
    }

    private JSONObject newSession(JSONObject g, List<JSONObject> draws, BigDecimal perShare, int maxShares, String autosession) throws Exception {
        String id = newId("s-");
        JSONObject s = obj("session_id", id, "group_name", g.getString("name"), "group_id", g.getString("id"),
                "prize_pool", draws.get(0).get("prize_pool"), "price_per_share", money(perShare),
                "draws", arr(draws), "max_total_shares", maxShares, "joiners", new JSONArray(),
                "shares_purchased", 0, "number_of_games", 0, "equivalent_games_purchased", 0, "status", "open",
                "autosession_status", autosession, "publicity_status", "private", "session_cart_item_id", id);
        sessions.put(id, s);
        return s;
    }

    /** An open session of the group on the lottery's next draw at {@code perShare} a share; for test set-up. */
    public synchronized JSONObject addSession(String groupId, String lotteryKey, String perShare) throws Exception {
        JSONObject l = lotteries.get(lotteryKey);
        List<JSONObject> draws = List.of(lotteries.condensed(l, lotteries.openDrawNo(l)).put("status", "draw_open"));
        return newSession(groups.get(groupId), draws, new BigDecimal(perShare), 10, "off");
    }

    /** The cart item for shares of a social session: request {syndicate: its session_cart_item_id, num_shares (1-100)}. */
    private JSONObject socialShares(Req r, JSONObject in, String id) throws Exception {
        JSONObject s = sessions.get(in.getString("syndicate"));
        int shares = in.optInt("num_shares", 0);
        if (shares < 1 || shares > 100) {
            throw r.fieldFail("num_shares", "invalid_shares", "Please choose between 1 and 100 shares.");
        }
        if (!"open".equals(s.optString("status"))) {
            throw r.fieldFail("syndicate", "session_closed", "This syndicate session is closed.");
        }
        JSONObject draw = s.getJSONArray("draws").getJSONObject(0);
        return obj("id", id, "product_type", "syndicate_share", "analytics_product_type", "syndicate", "quantity", shares,
                "draw_prize_pool", s.get("prize_pool"), "unit_price", s.get("price_per_share"), "lottery_key", draw.getString("lottery_key"),
                "lottery_name", draw.getString("lottery_name"), "branding_key", draw.getString("lottery_key"),
                "draw_encoded_ids", new JSONArray().put(draw.getString("id")), "draw_no", Integer.parseInt(draw.getString("draw_no")),
                "draw_date", draw.get("draw_date"), "draw_offset", 0, "description", shares + (shares == 1 ? " share" : " shares"),
                "favourite", false, "syndicate_encoded_id", s.getString("session_id"), "syndicate_key", draw.getString("lottery_key"),
                "syndicate_name", s.getString("group_name"), "is_social_syndicate", true, "recurring_purchase", in.optJSONObject("recurring_purchase"));
    }

    private JSONObject session(Req r, String id) throws Exception {
        JSONObject s = sessions.get(id);
        if (s == null || !isMember(groups.get(s.getString("group_id")), r.account)) {
            throw r.fail(404, "session_not_found", "This syndicate session was not found.");
        }
        return s;
    }
}
