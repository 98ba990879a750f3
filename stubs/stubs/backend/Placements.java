// Stand-in for the recommendation service (GET /recommend/placement): one fast-play placement per
// requested placement key, offering quick picks of the first seed lottery's first game offer in the
// lottery's quick-pick sizes. Part of the backend stand-in JumboBackend.
package stubs.backend;

import static stubs.backend.Seed.obj;

import org.json.JSONArray;
import org.json.JSONObject;

final class Placements {

    private Placements() {
    }

    /** The placements (Placement DTOs, "campaign_type" fast_play) for the comma-separated {@code keys}. */
    static JSONArray forKeys(Lotteries lotteries, String keys) throws Exception {
        JSONArray out = new JSONArray();
        if (keys == null || keys.trim().isEmpty() || lotteries.byKey.isEmpty()) {
            return out;
        }
        JSONObject lottery = lotteries.byKey.values().iterator().next();
        JSONObject offer = lottery.getJSONArray("game_types").getJSONObject(0).getJSONArray("game_offers").getJSONObject(0);
        JSONArray sizes = lottery.getJSONArray("quickpick_sizes");
        JSONArray options = new JSONArray();
        for (int i = 0; i < sizes.length(); i++) {
            options.put(obj("offer_key", offer.getString("key"), "size", String.valueOf(sizes.getInt(i))));
        }
        int campaign = 7;
        for (String key : keys.split(",")) {
            out.put(obj("campaign_type", "fast_play", "key", key.trim(), "campaign_id", campaign++, "config", obj(
                    "lottery_key", lottery.getString("key"), "product_type", "lottery_ticket",
                    "headline", "Play " + lottery.getString("name") + " fast", "incentive", "A Quick Pick in one tap",
                    "modal_heading", "Fast play", "button_text", "Play now", "options", options)));
        }
        return out;
    }
}
