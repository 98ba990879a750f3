// Stand-in for the backend's data store: loads the seed data of the backend stand-in (JumboBackend)
// from the JSON files in stubs/stubs/backend/seed and offers the JSON helpers the stand-in uses.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

final class Seed {

    static final String CURRENCY = "AUD";
    static final TimeZone ZONE = TimeZone.getTimeZone("Australia/Sydney");

    private Seed() {
    }

    /** Text of seed/NAME from the class path; "{base}" is replaced by the server's base URL. */
    static String text(String name, String base) {
        try (InputStream in = Seed.class.getResourceAsStream("seed/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name()).replace("{base}", base);
        } catch (Exception e) {
            throw new IllegalStateException("Seed file missing: " + name, e);
        }
    }

    static JSONObject object(String name, String base) throws Exception {
        return new JSONObject(text(name, base));
    }

    static JSONArray array(String name, String base) throws Exception {
        return new JSONArray(text(name, base));
    }

    // ---- JSON helpers ----

    static JSONObject obj(Object... keyValues) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return o;
    }

    static JSONArray arr(Iterable<?> items) {
        JSONArray a = new JSONArray();
        for (Object o : items) {
            a.put(o);
        }
        return a;
    }

    static List<JSONObject> objects(JSONArray a) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            list.add(a.getJSONObject(i));
        }
        return list;
    }

    static List<String> keys(JSONObject o) {
        List<String> list = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    static JSONObject money(BigDecimal amount) throws Exception {
        return obj("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "currency", CURRENCY);
    }

    /** Reads a MonetaryAmountDTO ({"amount": "1.00"} or a number) or a plain amount. */
    static BigDecimal amount(Object value) {
        if (value instanceof JSONObject) {
            value = ((JSONObject) value).opt("amount");
        }
        if (value == null || value == JSONObject.NULL || String.valueOf(value).isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The app's date format (com.solrenix.util.moshi.DateJsonAdapter.ISO8601). */
    static String date(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(ZONE);
        return f.format(d);
    }
}
