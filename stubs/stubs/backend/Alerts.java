// Stand-in for the backend's herdalert service (the app's in-app notifications): the notifications kept
// per customer id (seed: seed/alerts.json, one for jane), answered by GET /herdalert/customer/{id} in the
// NotificationsResult shape; a "notification.action.click" event (GET /jet/collect, the app's
// NotificationActionClick) takes the clicked notification off its customer's list. Part of JumboBackend.
package stubs.backend;

import static stubs.backend.Seed.arr;
import static stubs.backend.Seed.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class Alerts {

    /** Customer id -> its notifications (NotificationDTO), oldest first. */
    private final Map<String, List<JSONObject>> byCustomer = new LinkedHashMap<>();

    Alerts(String base) throws Exception {
        JSONObject seed = Seed.object("alerts.json", base);
        for (String id : Seed.keys(seed)) {
            byCustomer.put(id, Seed.objects(seed.getJSONArray(id)));
        }
    }

    /** NotificationsResult of the customer: {"result": [NotificationDTO...]}. */
    synchronized JSONObject result(String customerId) throws Exception {
        return obj("result", arr(of(customerId)));
    }

    /** Ids of the customer's notifications still listed. */
    synchronized List<String> ids(String customerId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject n : of(customerId)) {
            ids.add(n.getString("id"));
        }
        return ids;
    }

    /** A JET event: t the type, cid the customer id, ed the event's JSON in URL-safe Base64 ({"nid", "aid"} for a click). */
    synchronized void collect(String type, String customerId, String eventData) throws Exception {
        if (!"notification.action.click".equals(type) || customerId == null || eventData == null) {
            return;
        }
        String nid = new JSONObject(new String(Base64.getUrlDecoder().decode(eventData), StandardCharsets.UTF_8)).optString("nid");
        of(customerId).removeIf(n -> nid.equals(n.optString("id")));
    }

    private List<JSONObject> of(String customerId) {
        return byCustomer.computeIfAbsent(customerId, id -> new ArrayList<>());
    }
}
