// Stand-in for the backend's customer records: one customer account of the backend stand-in
// (JumboBackend) with what the app's jobs change in memory (tokens live in JumboBackend).
package stubs.backend;

import static stubs.backend.Seed.arr;
import static stubs.backend.Seed.money;
import static stubs.backend.Seed.obj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class Account {

    static final String[] PERIODS = {"daily", "weekly", "monthly"};
    static final long[] PERIOD_MILLIS = {24 * 3600_000L, 7 * 24 * 3600_000L, 30 * 24 * 3600_000L};

    final String id;
    String email;
    String password;
    /** CustomerDTO fields kept as given (names, state, flags ...). */
    final JSONObject profile;
    /** CustomerDetailsDTO. */
    JSONObject details;
    JSONObject communication = new JSONObject();
    BigDecimal balance;
    Cart cart;
    final List<JSONObject> orders = new ArrayList<>();
    /** Order id -> the cart item request it was bought from (replay). */
    final Map<String, JSONObject> orderRequests = new LinkedHashMap<>();
    /** Order id -> purchase time. */
    final Map<String, Long> orderTimes = new LinkedHashMap<>();
    final Set<String> settledOrders = new LinkedHashSet<>();
    final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    /** Deposit/withdraw id -> TransactionDetailsDTO. */
    final Map<String, JSONObject> transfers = new LinkedHashMap<>();
    /** TransactionDTO list, newest first. */
    final List<JSONObject> transactions = new ArrayList<>();
    /** Funds this customer added (FundDTO), by payment method code. */
    final Map<String, List<JSONObject>> addedFunds = new LinkedHashMap<>();
    final Set<String> deactivatedFunds = new LinkedHashSet<>();
    String defaultFund;
    /** Period id -> limit. */
    final Map<String, BigDecimal> spendLimits = new LinkedHashMap<>();
    BigDecimal precommitment;
    final Map<String, JSONObject> favourites = new LinkedHashMap<>();
    final Map<String, JSONObject> autoplays = new LinkedHashMap<>();
    JSONArray alerts;
    String recurringPurchaseMethod = "wallet";

    Account(JSONObject seed) throws Exception {
        id = seed.getString("id");
        email = seed.getString("email");
        password = seed.getString("password");
        balance = new BigDecimal(seed.optString("balance", "0"));
        details = seed.optJSONObject("details") != null ? seed.getJSONObject("details") : obj("email", email);
        profile = Seed.copy(seed);
        for (String k : new String[] {"password", "details", "balance"}) {
            profile.remove(k);
        }
        communication = obj("promotions", true, "newsletter", true, "lottery_results", true);
    }

    BigDecimal spentWithin(long millis) throws Exception {
        BigDecimal sum = BigDecimal.ZERO;
        long since = System.currentTimeMillis() - millis;
        for (JSONObject o : orders) {
            Long t = orderTimes.get(o.getString("id"));
            if (t != null && t >= since) {
                sum = sum.add(Seed.amount(o.get("price")));
            }
        }
        return sum;
    }

    JSONArray limitsJson() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < PERIODS.length; i++) {
            BigDecimal limit = spendLimits.get(PERIODS[i]);
            if (limit != null) {
                list.add(obj("period", period(i), "duration", (int) (PERIOD_MILLIS[i] / 3600_000L),
                        "limit", money(limit), "amount_spent", money(spentWithin(PERIOD_MILLIS[i]))));
            }
        }
        return arr(list);
    }

    static JSONObject period(int i) throws Exception {
        String name = PERIODS[i].substring(0, 1).toUpperCase() + PERIODS[i].substring(1);
        return obj("id", PERIODS[i], "name", name);
    }

    /** CustomerDTO. */
    JSONObject json() throws Exception {
        JSONObject c = Seed.copy(profile);
        // Here available_funds simply copies the balance, and both needs_setting flags below are
        // fixed to false, whatever limits the account holds.
        c.put("id", id).put("email", email).put("balance", money(balance)).put("available_funds", money(balance));
        c.put("spend_limits", obj("customer_limits", limitsJson(), "needs_setting", false));
        c.put("pre_commitment", obj("deposit_limit", obj("limit", precommitment == null ? JSONObject.NULL : money(precommitment), "needs_setting", false)));
        c.put("spend_limit_required", profile.optBoolean("spend_limit_required")).put("pre_commitment_required", profile.optBoolean("pre_commitment_required"));
        return c;
    }

    void addTransaction(String id, String type, String description, BigDecimal amount) throws Exception {
        transactions.add(0, obj("id", id, "date", Seed.date(new java.util.Date()), "status", "complete",
                "description", description, "amount", money(amount), "transaction_type", type,
                "transaction_type_id", id, "balance", money(balance))); // the id of the deposit, withdrawal or order
    }

    /** A customer's or an anonymous cart. */
    static final class Cart {
        final String id;
        Account owner;
        final List<JSONObject> items = new ArrayList<>();
        /** Cart item id -> the request it was made from. */
        final Map<String, JSONObject> requests = new LinkedHashMap<>();
        final List<String> lastAdded = new ArrayList<>();

        Cart(String id) {
            this.id = id;
        }

        BigDecimal total() throws Exception {
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject item : items) {
                if (item.has("unit_price")) {
                    sum = sum.add(Seed.amount(item.get("unit_price")).multiply(BigDecimal.valueOf(item.optInt("quantity", 1))));
                } else if (item.has("discount")) {
                    sum = sum.subtract(Seed.amount(item.get("discount")));
                }
            }
            return sum.max(BigDecimal.ZERO);
        }

        /** CartDTO. */
        JSONObject json() throws Exception {
            return obj("customer_id", owner == null ? null : owner.id, "anonymous_cart_token", owner == null ? id : null,
                    "basket_id", id, "last_added", arr(lastAdded), "cart_items", arr(items), "cart_total", money(total()),
                    "is_blocked", false, "auto_removed_items", new JSONArray(), "pricing_id", "australia_nsw");
        }
    }
}
