// Stand-in for the backend's lottery catalogue and draw service: product offers, draw calendar and
// draw results for the lotteries in seed/lotteries.json (weekly draws; results are made up,
// reproducibly, from the lottery and draw number). Part of the backend stand-in JumboBackend.
package stubs.backend;

import static stubs.backend.Seed.arr;
import static stubs.backend.Seed.date;
import static stubs.backend.Seed.money;
import static stubs.backend.Seed.obj;
import static stubs.backend.Seed.objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

final class Lotteries {

    static final int UPCOMING = 4;

    final Map<String, JSONObject> byKey = new LinkedHashMap<>();
    private final String base;

    Lotteries(String base) throws Exception {
        this.base = base;
        for (JSONObject l : objects(Seed.array("lotteries.json", base))) {
            byKey.put(l.getString("key"), l);
        }
    }

    JSONObject get(String key) {
        return key == null ? null : byKey.get(key);
    }

    // ---- calendar ----

    Date drawDate(JSONObject l, int drawNo) throws Exception {
        String[] ymd = l.getString("first_draw_date").split("-");
        Calendar c = Calendar.getInstance(Seed.ZONE);
        c.clear();
        c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]),
                l.getInt("hour"), l.getInt("minute"), 0);
        c.add(Calendar.DAY_OF_MONTH, 7 * (drawNo - l.getInt("first_draw_no")));
        return c.getTime();
    }

    Date stopDate(JSONObject l, int drawNo) throws Exception {
        return new Date(drawDate(l, drawNo).getTime() - 3600_000L);
    }

    /** Number of the next draw still open for sale. */
    int openDrawNo(JSONObject l) throws Exception {
        long now = System.currentTimeMillis();
        int first = l.getInt("first_draw_no");
        long weeks = Math.max(0, (now - drawDate(l, first).getTime()) / (7L * 24 * 3600_000L));
        int n = first + (int) weeks;
        while (stopDate(l, n).getTime() <= now) {
            n++;
        }
        while (n > first && stopDate(l, n - 1).getTime() > now) {
            n--;
        }
        return n;
    }

    static String drawId(JSONObject l, int drawNo) throws Exception {
        return l.getString("key") + "-" + drawNo;
    }

    /** [lottery, drawNo] for a draw id, or null. */
    Object[] parseDrawId(String drawId) {
        if (drawId == null) {
            return null;
        }
        int dash = drawId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        JSONObject l = byKey.get(drawId.substring(0, dash));
        try {
            return l == null ? null : new Object[] {l, Integer.parseInt(drawId.substring(dash + 1))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    BigDecimal jackpot(JSONObject l, int drawNo) throws Exception {
        // The jackpot is a formula of the draw number rather than a figure kept per draw: the seed
        // jackpot plus one million for each step of drawNo % 5. For example, draw 103 adds
        // 3,000,000 and draw 105 adds nothing.
        return new BigDecimal(l.getString("jackpot")).add(BigDecimal.valueOf((drawNo % 5) * 1_000_000L));
    }

    // ---- product offers ----

    JSONObject productOffers() throws Exception {
        List<JSONObject> offers = new ArrayList<>();
        List<JSONObject> ranking = new ArrayList<>();
        for (JSONObject l : byKey.values()) {
            offers.add(offer(l));
            ranking.add(obj("product_offer_key", l.getString("key"), "product_type", "lottery_ticket"));
        }
        return obj("offers", arr(offers), "ranking", arr(ranking), "restrictions", new JSONArray());
    }

    JSONObject offer(JSONObject l) throws Exception {
        int open = openDrawNo(l);
        List<JSONObject> draws = new ArrayList<>();
        for (int n = open; n < open + UPCOMING; n++) {
            draws.add(obj("draw_id", drawId(l, n), "name", l.getString("name") + " draw " + n,
                    "date", date(drawDate(l, n)), "stop", date(stopDate(l, n)), "draw_no", String.valueOf(n),
                    "status", "draw_open", "prize_pool", money(jackpot(l, n)), "prize_pool_suffix", "",
                    "day", 1 << l.getInt("weekday"))); // DrawDayType bit (Sunday 1 .. Saturday 64)
        }
        return obj("key", l.getString("key"), "name", l.getString("name"), "type", "lottery_ticket",
                "url", base + "/play/" + l.getString("key"), "suspended", false, "availability", "available",
                "recurring_purchase", obj("type", "autoplay", "availability", l.getString("autoplay_availability")),
                "random_pick_name", "Quick Pick", "game_types", l.getJSONArray("game_types"), "draws", arr(draws),
                "days", new JSONArray().put(obj("name", dayName(l.getInt("weekday")), "value", 1 << l.getInt("weekday"))),
                "quickpick_sizes", l.optJSONArray("quickpick_sizes"));
    }

    /** A lottery cart item's RecurringPurchaseOptionsDTO: the offer's autoplay, on as the request asks; none where never offered. */
    static JSONObject recurringPurchase(JSONObject l, JSONObject requested) throws Exception {
        String availability = l.getString("autoplay_availability");
        return "never".equals(availability) ? null : obj("type", "autoplay", "availability", availability,
                "enabled", requested != null && "autoplay".equals(requested.optString("type")) && requested.optBoolean("enabled"));
    }

    private static String dayName(int weekday) {
        return new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[weekday % 7];
    }

    JSONObject pricingInfo(JSONObject l) throws Exception {
        List<JSONObject> divisions = new ArrayList<>();
        for (int i = 0; i < l.getJSONArray("divisions").length(); i++) {
            JSONArray d = l.getJSONArray("divisions").getJSONArray(i);
            // Odds are not read from the seed. Division i gets 1 in 10^(7 - i), so the first
            // division reads 1 in 10000000 and the third (i = 2) reads 1 in 100000. game_type_info
            // stays empty.
            divisions.add(obj("title", d.getString(0), "description", d.getString(1), "odds", "1 in " + (int) Math.pow(10, 7 - i)));
        }
        return obj("key", l.getString("key"), "lottery_ticket",
                obj("game_type_info", new JSONArray(), "division_table", arr(divisions)));
    }

    JSONObject offerOf(JSONObject l, String gameType, String gameOffer) throws Exception {
        for (JSONObject gt : objects(l.getJSONArray("game_types"))) {
            if (gt.getString("key").equals(gameType)) {
                for (JSONObject o : objects(gt.getJSONArray("game_offers"))) {
                    if (o.getString("key").equalsIgnoreCase(gameOffer)) { // the app sends GameOfferType labels ("Standard")
                        return o;
                    }
                }
            }
        }
        return null;
    }

    /** Price of n games of the offer: listed price, else the one-game price times n. */
    static BigDecimal price(JSONObject offer, int games) throws Exception {
        BigDecimal one = null;
        for (JSONObject p : objects(offer.getJSONArray("prices"))) {
            if (p.getInt("games") == games) {
                return new BigDecimal(p.getString("price"));
            }
            if (p.getInt("games") == 1) {
                one = new BigDecimal(p.getString("price"));
            }
        }
        return one == null ? null : one.multiply(BigDecimal.valueOf(games));
    }

    // ---- draws and results ----

    JSONObject lotteryDto(JSONObject l) throws Exception {
        return obj("id", l.getString("key"), "name", l.getString("name"), "type", "lotto", "desc", l.getString("desc"),
                "what", l.getString("desc"), "how", "Pick your numbers", "when", dayName(l.getInt("weekday")),
                "play_url", base + "/play/" + l.getString("key"), "icon_url", base + "/img/" + l.getString("key") + ".png",
                "multidraw", false);
    }

    /** The winning numbers of a past draw, per seed set name. */
    Map<String, List<Integer>> results(JSONObject l, int drawNo) throws Exception {
        // Numbers are recomputed on each call from the lottery key and draw number, so the same
        // draw always gives the same sets. Sets that share a first:last range draw from one used
        // set, so they never repeat a number between them.
        Random random = new Random(l.getString("key").hashCode() * 31L + drawNo);
        Map<String, List<Integer>> out = new LinkedHashMap<>();
        Map<String, TreeSet<Integer>> usedPerRange = new LinkedHashMap<>();
        for (JSONObject s : objects(l.getJSONArray("sets"))) {
            int first = s.getInt("first");
            int last = s.getInt("last");
            TreeSet<Integer> used = usedPerRange.computeIfAbsent(first + ":" + last, k -> new TreeSet<>());
            List<Integer> picked = new ArrayList<>();
            while (picked.size() < s.getInt("count")) {
                int n = first + random.nextInt(last - first + 1);
                if (used.add(n)) {
                    picked.add(n);
                }
            }
            Collections.sort(picked);
            out.put(s.getString("name"), picked);
        }
        return out;
    }

    /** DrawDTO of a draw; results and divisions once drawn. */
    JSONObject draw(JSONObject l, int drawNo) throws Exception {
        boolean drawn = drawDate(l, drawNo).getTime() <= System.currentTimeMillis();
        JSONObject d = obj("id", drawId(l, drawNo), "name", l.getString("name") + " draw " + drawNo,
                "draw_no", String.valueOf(drawNo), "draw_date", date(drawDate(l, drawNo)),
                "stop_date", date(stopDate(l, drawNo)), "status", drawn ? "draw_paid" : "draw_open",
                "prize_pool", money(jackpot(l, drawNo)), "play_url", base + "/play/" + l.getString("key"),
                "lottery_key", l.getString("key"), "lottery", lotteryDto(l));
        if (drawn) {
            List<JSONObject> sets = new ArrayList<>();
            for (Map.Entry<String, List<Integer>> e : results(l, drawNo).entrySet()) {
                List<JSONObject> numbers = new ArrayList<>();
                for (int n : e.getValue()) {
                    numbers.add(obj("number", String.valueOf(n)));
                }
                sets.add(obj("name", e.getKey(), "count", e.getValue().size(), "numbers", arr(numbers)));
            }
            List<JSONObject> divisions = new ArrayList<>();
            int winners = 0;
            for (int i = 0; i < l.getJSONArray("divisions").length(); i++) {
                JSONArray div = l.getJSONArray("divisions").getJSONArray(i);
                // Winner counts are made up as well. Division 1 has drawNo % 2 winners (0 or 1),
                // and division i + 1 has 8^i, for example 8, 64 and 512. Each division's prize
                // pool is its seed dividend times that count.
                int count = (i == 0 ? drawNo % 2 : (int) Math.pow(8, i));
                winners += count;
                divisions.add(obj("rank", i + 1, "name", div.getString(0), "desc", div.getString(1), "prize_type", "monetary",
                        "dividend", money(new BigDecimal(div.getString(2))), "total_winners", count,
                        "prize_pool", money(new BigDecimal(div.getString(2)).multiply(BigDecimal.valueOf(count)))));
            }
            d.put("number_sets", arr(sets)).put("divisions", arr(divisions)).put("total_winners", winners);
        }
        return d;
    }

    /** DrawCondensedDTO of a draw (orders). */
    JSONObject condensed(JSONObject l, int drawNo) throws Exception {
        return obj("id", drawId(l, drawNo), "lottery_key", l.getString("key"), "name", l.getString("name") + " draw " + drawNo,
                "lottery_name", l.getString("name"), "draw_no", String.valueOf(drawNo), "draw_date", date(drawDate(l, drawNo)),
                "stop_date", date(stopDate(l, drawNo)), "prize_pool", money(jackpot(l, drawNo)),
                "status", drawDate(l, drawNo).getTime() <= System.currentTimeMillis() ? "draw_paid" : "draw_open");
    }

    /** Past draws, newest first, of one lottery or (key null) of all, each lottery's latest first. */
    List<Object[]> pastDraws(String key, int offset, int limit) throws Exception {
        List<Object[]> all = new ArrayList<>();
        for (JSONObject l : byKey.values()) {
            if (key != null && !key.equals(l.getString("key"))) {
                continue;
            }
            int last = openDrawNo(l) - 1;
            while (last >= l.getInt("first_draw_no") && drawDate(l, last).getTime() > System.currentTimeMillis()) {
                last--;
            }
            // At most the latest 26 drawn draws of each lottery are listed, so older draws never
            // appear at any offset.
            for (int n = last; n >= l.getInt("first_draw_no") && n > last - 26; n--) {
                all.add(new Object[] {l, n});
            }
        }
        all.sort((a, b) -> {
            try {
                return drawDate((JSONObject) b[0], (Integer) b[1]).compareTo(drawDate((JSONObject) a[0], (Integer) a[1]));
            } catch (Exception e) {
                return 0;
            }
        });
        return all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + Math.max(0, limit)));
    }
}
