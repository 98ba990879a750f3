// Stand-in for the backend's raffle and syndicate catalogue: the raffle and syndicate product offers
// of seed/products.json (raffle draws every period_days; syndicate shares in the lotteries' open draws)
// and their cart items (RaffleCartItemDTO, SyndicateCartItemDTO), the orders bought from those (OrderRaffleDTO with the
// ticket numbers, OrderSyndicateDTO with its lottery tickets as sub-products) and a raffle's past draws.
// Part of the backend stand-in JumboBackend.
package stubs.backend;

import static stubs.backend.Seed.arr;
import static stubs.backend.Seed.date;
import static stubs.backend.Seed.money;
import static stubs.backend.Seed.obj;
import static stubs.backend.Seed.objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class Products {

    /** Open raffle draws offered at once. */
    static final int RAFFLE_DRAWS = 2;

    /** Makes the stand-in's error answer for a field. */
    interface Failure<E extends Exception> {
        E fail(String field, String id, String message);
    }

    private final String base;
    private final Lotteries lotteries;
    private final List<JSONObject> raffles;
    private final List<JSONObject> syndicates;

    Products(String base, Lotteries lotteries) throws Exception {
        this.base = base;
        this.lotteries = lotteries;
        JSONObject seed = Seed.object("products.json", base);
        raffles = objects(seed.getJSONArray("raffles"));
        syndicates = objects(seed.getJSONArray("syndicates"));
    }

    /** The lotteries' ProductOffersDTO with the raffle and syndicate offers (and their ranking) added. */
    JSONObject withOffers(JSONObject offers) throws Exception {
        for (JSONObject r : raffles) {
            offers.getJSONArray("offers").put(raffleOffer(r));
            offers.getJSONArray("ranking").put(obj("product_offer_key", r.getString("key"), "product_type", "raffle_ticket"));
        }
        for (JSONObject s : syndicates) {
            offers.getJSONArray("offers").put(syndicateOffer(s));
            offers.getJSONArray("ranking").put(obj("product_offer_key", s.getString("key"), "product_type", "syndicate_share"));
        }
        return offers;
    }

    // ---- raffles ----

    Date raffleDrawDate(JSONObject r, int drawNo) throws Exception {
        String[] ymd = r.getString("first_draw_date").split("-");
        Calendar c = Calendar.getInstance(Seed.ZONE);
        c.clear();
        c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]), r.getInt("hour"), r.getInt("minute"), 0);
        c.add(Calendar.DAY_OF_MONTH, r.getInt("period_days") * (drawNo - r.getInt("first_draw_no")));
        return c.getTime();
    }

    Date raffleStopDate(JSONObject r, int drawNo) throws Exception {
        return new Date(raffleDrawDate(r, drawNo).getTime() - 24 * 3600_000L);
    }

    int openRaffleDrawNo(JSONObject r) throws Exception {
        int n = r.getInt("first_draw_no");
        while (raffleStopDate(r, n).getTime() <= System.currentTimeMillis()) {
            n++;
        }
        return n;
    }

    private JSONObject raffleOffer(JSONObject r) throws Exception {
        List<JSONObject> draws = new ArrayList<>();
        for (int n = openRaffleDrawNo(r); draws.size() < RAFFLE_DRAWS; n++) {
            draws.add(raffleDraw(r, n));
        }
        return obj("key", r.getString("key"), "name", r.getString("name"), "type", "raffle_ticket",
                "url", base + "/play/" + r.getString("key"), "suspended", false, "availability", "available",
                "recurring_purchase", obj("type", "subscription", "availability", "never"), "draws", arr(draws),
                "lottery", obj("id", r.getString("key"), "name", r.getString("name"), "type", "raffle", "desc", r.getString("desc"),
                        "play_url", base + "/play/" + r.getString("key"), "icon_url", base + "/img/" + r.getString("key") + ".png"));
    }

    /** RaffleDrawDTO of a draw with its ticket books. */
    private JSONObject raffleDraw(JSONObject r, int drawNo) throws Exception {
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject b : objects(r.getJSONArray("books"))) {
            BigDecimal price = new BigDecimal(b.getString("price"));
            books.add(obj("key", b.getString("key"), "name", b.getString("name"), "num_tickets", b.getInt("num_tickets"),
                    "price", money(price), "price_per_ticket", money(price.divide(BigDecimal.valueOf(b.getInt("num_tickets")), 2, java.math.RoundingMode.HALF_UP)),
                    "ribbon", b.optString("ribbon", null), "is_featured", b.optBoolean("is_featured", false)));
        }
        List<JSONObject> features = new ArrayList<>();
        for (int i = 0; i < r.getJSONArray("features").length(); i++) {
            // Every feature gets the same fixed icon, whatever its text.
            features.add(obj("description", r.getJSONArray("features").getString(i), "icon", "bed"));
        }
        return obj("draw_data", obj("name", r.getString("name") + " draw " + drawNo,
                        "description", obj("type", "plain", "value", r.getString("desc")), "draw_number", drawNo,
                        "draw_stop", date(raffleStopDate(r, drawNo)), "draw_date", date(raffleDrawDate(r, drawNo)),
                        "feature_image", obj("image_url", base + "/img/" + r.getString("key") + ".png", "image_width", 640, "image_height", 360),
                        "terms_and_conditions", obj("type", "plain", "value", "Terms and conditions apply."),
                        "value", money(new BigDecimal(r.getString("value")))),
                "content", new JSONArray().put(obj("type", "primary_features", "title", r.getString("prize"),
                        "subtitle", r.getString("name"), "features", arr(features))), "offers", arr(books), "purchase_status", "open");
    }

    // ---- syndicates ----

    private JSONObject syndicateOffer(JSONObject s) throws Exception {
        List<JSONObject> draws = new ArrayList<>();
        List<JSONObject> tickets = new ArrayList<>();
        for (JSONObject t : objects(s.getJSONArray("tickets"))) {
            JSONObject l = lotteries.get(t.getString("lottery"));
            int n = lotteries.openDrawNo(l);
            draws.add(obj("id", Lotteries.drawId(l, n), "lottery_key", l.getString("key"), "lottery_name", l.getString("name"),
                    "name", l.getString("name") + " draw " + n, "date", date(lotteries.drawDate(l, n)),
                    "stop", date(lotteries.stopDate(l, n)), "draw_no", n, "prize_pool", money(lotteries.jackpot(l, n))));
            JSONObject day = lotteries.offer(l).getJSONArray("days").getJSONObject(0);
            tickets.add(obj("name", t.getString("name"), "draw_day", day, "lottery_key", l.getString("key"),
                    "draws", new JSONArray().put(Lotteries.drawId(l, n)), "num_games", t.getInt("num_games"),
                    "num_standard_games", t.getInt("num_games")));
        }
        return obj("key", s.getString("key"), "name", s.getString("name"), "type", "syndicate_share",
                "url", base + "/play/" + s.getString("key"), "suspended", false, "availability", "available",
                "recurring_purchase", obj("type", "autoplay", "availability", "never"),
                "syndicate_encoded_id", s.getString("encoded_id"), "size", s.getInt("size"),
                "cost_per_share", money(new BigDecimal(s.getString("cost_per_share"))),
                "content", obj("ribbon", s.optString("ribbon", null), "features", s.getJSONArray("features")),
                "draws", arr(draws), "tickets", arr(tickets));
    }

    // ---- cart items ----

    /**
     * The cart item (RaffleCartItemDTO or SyndicateCartItemDTO) for a raffle request {lottery, raffle_offer,
     * draw_number} or a syndicate request {syndicate, num_shares}; null for other requests.
     */
    <E extends Exception> JSONObject cartItem(JSONObject in, String id, Failure<E> failure) throws Exception {
        if (in.has("raffle_offer")) {
            JSONObject r = find(raffles, "key", in.optString("lottery").toLowerCase(java.util.Locale.ROOT));
            if (r == null) {
                throw failure.fail("lottery", "invalid_lottery", "This raffle is not available.");
            }
            int open = openRaffleDrawNo(r);
            int drawNo = in.has("draw_number") ? in.optInt("draw_number", -1) : open;
            if (drawNo < open || drawNo >= open + RAFFLE_DRAWS) {
                throw failure.fail("draw_number", "draw_closed", "This draw is closed. Please choose another draw.");
            }
            JSONObject book = find(objects(r.getJSONArray("books")), "key", in.optString("raffle_offer"));
            if (book == null) {
                throw failure.fail("raffle_offer", "invalid_offer", "This ticket book is not available.");
            }
            return obj("id", id, "product_type", "raffle_ticket", "analytics_product_type", "raffle", "quantity", 1,
                    "draw_prize_pool", money(new BigDecimal(r.getString("value"))), "unit_price", money(new BigDecimal(book.getString("price"))),
                    "lottery_key", r.getString("key"), "lottery_name", r.getString("name"), "branding_key", r.getString("key"),
                    "draw_encoded_ids", new JSONArray().put(r.getString("key") + "-" + drawNo), "draw_no", drawNo,
                    "draw_date", date(raffleDrawDate(r, drawNo)), "draw_offset", drawNo - open,
                    "description", book.getString("name"), "game_offer", book.getString("key"), "game_offer_name", book.getString("name"),
                    "game_offer_description", book.getInt("num_tickets") + " tickets in " + r.getString("name"),
                    "num_raffle_tickets", book.getInt("num_tickets"), "favourite", false,
                    "recurring_purchase", in.optJSONObject("recurring_purchase"));
        }
        if (in.has("syndicate")) {
            JSONObject s = find(syndicates, "encoded_id", in.optString("syndicate"));
            if (s == null) {
                throw failure.fail("syndicate", "invalid_syndicate", "This syndicate is not available.");
            }
            int shares = in.optInt("num_shares", 1);
            if (shares < 1 || shares > s.getInt("size")) {
                throw failure.fail("num_shares", "invalid_shares", "Please choose between 1 and " + s.getInt("size") + " shares.");
            }
            JSONObject offer = syndicateOffer(s);
            JSONObject first = offer.getJSONArray("draws").getJSONObject(0);
            List<String> drawIds = new ArrayList<>();
            for (JSONObject d : objects(offer.getJSONArray("draws"))) {
                drawIds.add(d.getString("id"));
            }
            return obj("id", id, "product_type", "syndicate_share", "analytics_product_type", "syndicate", "quantity", shares,
                    "draw_prize_pool", first.get("prize_pool"), "unit_price", offer.get("cost_per_share"),
                    "lottery_key", s.getString("key"), "lottery_name", s.getString("name"), "branding_key", s.getString("key"),
                    "draw_encoded_ids", arr(drawIds), "draw_no", first.getInt("draw_no"), "draw_date", first.get("date"), "draw_offset", 0,
                    "description", shares + (shares == 1 ? " share" : " shares"), "favourite", false,
                    "syndicate_encoded_id", s.getString("encoded_id"), "syndicate_key", s.getString("key"),
                    "syndicate_name", s.getString("name"), "is_social_syndicate", false,
                    "recurring_purchase", in.optJSONObject("recurring_purchase"));
        }
        return null;
    }

    // ---- orders ----

    private int nextRaffleTicket = 100001;
    private final java.util.Random random = new java.util.Random();

    /**
     * The order (OrderRaffleDTO or OrderSyndicateDTO) for a bought raffle or syndicate cart item; null for
     * other items (lottery tickets, social session shares).
     */
    JSONObject order(JSONObject item, String id) throws Exception {
        String type = item.optString("product_type");
        JSONObject r = find(raffles, "key", item.optString("lottery_key"));
        JSONObject s = find(syndicates, "encoded_id", item.optString("syndicate_encoded_id"));
        if (!("raffle_ticket".equals(type) && r != null || "syndicate_share".equals(type) && s != null)) {
            return null;
        }
        BigDecimal price = Seed.amount(item.get("unit_price")).multiply(BigDecimal.valueOf(item.optInt("quantity", 1)));
        JSONObject order = obj("id", id, "type", type, "branding_key", item.getString("branding_key"),
                "name", item.getString("lottery_name"), "description", item.getString("description"), "price", money(price),
                "purchase_date", date(new Date()), "status", obj("key", "purchased", "name", "Purchased", "desc", "Your ticket is bought"),
                "prizes", new JSONArray(), "replayable", false, "is_paperticket", false);
        if (r != null && "raffle_ticket".equals(type)) {
            int drawNo = item.getInt("draw_no");
            List<JSONObject> numbers = new ArrayList<>();
            for (int i = 0; i < item.getInt("num_raffle_tickets"); i++) {
                // Raffle ticket numbers come from a counter held by this Products object. It
                // starts at 100001, is shared by all raffles and customers, and begins again for
                // each new Products object.
                numbers.add(obj("number", String.valueOf(nextRaffleTicket++)));
            }
            return order.put("offer_key", r.getString("key")).put("draws", new JSONArray().put(condensedRaffleDraw(r, drawNo)))
                    .put("product_details", obj("game_type", "raffle", "game_offer", item.getString("game_offer"),
                            "draw", raffleDrawDto(r, drawNo), "games", new JSONArray().put(obj("ordered", true, "number_sets", new JSONArray().put(
                                    obj("name", "main", "count", numbers.size(), "numbers", arr(numbers)))))));
        }
        List<JSONObject> draws = new ArrayList<>();
        List<JSONObject> tickets = new ArrayList<>();
        for (JSONObject t : objects(s.getJSONArray("tickets"))) {
            JSONObject l = lotteries.get(t.getString("lottery"));
            int n = lotteries.openDrawNo(l);
            draws.add(lotteries.condensed(l, n));
            tickets.add(ticketOrder(l, n, t, id + "-" + tickets.size()));
        }
        return order.put("offer_key", s.getString("key")).put("draws", arr(draws)).put("num_shares", item.getInt("quantity"))
                .put("size", s.getInt("size")).put("product_details", obj("sub_products", arr(tickets)));
    }

    /** DrawCondensedDTO of a raffle draw. */
    private JSONObject condensedRaffleDraw(JSONObject r, int drawNo) throws Exception {
        return obj("id", r.getString("key") + "-" + drawNo, "lottery_key", r.getString("key"), "name", r.getString("name") + " draw " + drawNo,
                "lottery_name", r.getString("name"), "draw_no", String.valueOf(drawNo), "draw_date", date(raffleDrawDate(r, drawNo)),
                "stop_date", date(raffleStopDate(r, drawNo)), "prize_pool", money(new BigDecimal(r.getString("value"))),
                "status", raffleDrawDate(r, drawNo).getTime() <= System.currentTimeMillis() ? "draw_paid" : "draw_open");
    }

    /** DrawDTO of a raffle draw. */
    JSONObject raffleDrawDto(JSONObject r, int drawNo) throws Exception {
        return condensedRaffleDraw(r, drawNo).put("play_url", base + "/play/" + r.getString("key"))
                .put("lottery", raffleOffer(r).getJSONObject("lottery"));
    }

    /** The DrawListResult of a raffle's past draws, newest first (page offset/limit); null for a key that is no raffle. */
    JSONObject pastRaffleDraws(String key, int offset, int limit) throws Exception {
        JSONObject r = find(raffles, "key", key);
        if (r == null) {
            return null;
        }
        int last = openRaffleDrawNo(r) - 1;
        while (last >= r.getInt("first_draw_no") && raffleDrawDate(r, last).getTime() > System.currentTimeMillis()) {
            last--;
        }
        List<JSONObject> draws = new ArrayList<>();
        // Paging counts back by draw number from the last drawn one. Offset 2 starts two draws
        // before it, and total counts every draw back to first_draw_no.
        for (int n = last - offset; n >= r.getInt("first_draw_no") && draws.size() < limit; n--) {
            draws.add(raffleDrawDto(r, n));
        }
        int total = Math.max(0, last - r.getInt("first_draw_no") + 1);
        return obj("result", arr(draws), "page_info", obj("offset", offset, "limit", limit, "total", total));
    }

    /** OrderLotteryDTO of one of a syndicate's tickets, its games quick-picked. */
    private JSONObject ticketOrder(JSONObject l, int drawNo, JSONObject ticket, String id) throws Exception {
        List<JSONObject> games = new ArrayList<>();
        for (int g = 0; g < ticket.getInt("num_games"); g++) {
            List<JSONObject> sets = new ArrayList<>();
            for (JSONObject set : objects(l.getJSONArray("sets"))) {
                java.util.TreeSet<Integer> picked = new java.util.TreeSet<>();
                while (!set.optBoolean("drawn_only", false) && picked.size() < set.getInt("count")) {
                    // Syndicate games are quick-picked at order time with an unseeded Random, so
                    // the numbers are not reproducible. Sets marked drawn_only get no numbers and
                    // are left out of the game.
                    picked.add(set.getInt("first") + random.nextInt(set.getInt("last") - set.getInt("first") + 1));
                }
                List<JSONObject> numbers = new ArrayList<>();
                for (int n : picked) {
                    numbers.add(obj("number", String.valueOf(n)));
                }
                if (!numbers.isEmpty()) {
                    sets.add(obj("name", set.getString("name"), "count", numbers.size(), "numbers", arr(numbers)));
                }
            }
            games.add(obj("ordered", false, "number_sets", arr(sets)));
        }
        return obj("id", id, "type", "lottery_ticket", "offer_key", l.getString("key"), "branding_key", l.getString("key"),
                "name", l.getString("name"), "description", ticket.getString("name"), "prizes", new JSONArray(),
                "status", obj("key", "purchased", "name", "Purchased", "desc", "Your ticket is bought"), "replayable", false,
                "draws", new JSONArray().put(lotteries.condensed(l, drawNo)), "is_paperticket", false,
                "product_details", obj("game_type", "standard", "game_offer", "standard", "draw", lotteries.draw(l, drawNo), "games", arr(games)));
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) throws Exception {
        for (JSONObject o : list) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
