// Stand-in for the Braintree gateway (its client API) that the real Braintree Android SDK 3.15.0 talks to,
// and for PayPal's billing-agreement approval page. GET /v2/funds/braintree hands out a client token whose
// configUrl points at this stand-in on the backend stand-in's own host; it answers the SDK's configuration,
// card tokenising (number checked with Luhn, expiry, CVV), PayPal billing-agreement setup, the approval page
// (the user approves: it redirects to the app's return URL) and PayPal account tokenising. The backend's vault
// calls (POST /v2/funds/cc|pl/braintree) turn a nonce into the customer's saved fund. Part of JumboBackend.
package stubs.backend;

import static stubs.backend.Seed.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONObject;

final class Braintree {

    static final String MERCHANT = "jumbo_stand_in";

    private final AtomicInteger ids = new AtomicInteger();
    /** Authorization fingerprint -> customer id. */
    private final Map<String, String> fingerprints = new ConcurrentHashMap<>();
    /** Nonce -> {customer, code (cc|pl), fund name, description}. */
    private final Map<String, JSONObject> nonces = new ConcurrentHashMap<>();
    /** Billing agreement token -> {customer, return_url, approved}. */
    private final Map<String, JSONObject> agreements = new ConcurrentHashMap<>();

    /** The client token for a customer: base64 JSON with configUrl (this stand-in) and authorizationFingerprint. */
    String clientToken(String base, String customerId) throws Exception {
        String fingerprint = "fp" + ids.incrementAndGet() + "&customer_id=" + customerId;
        fingerprints.put(fingerprint, customerId);
        String json = obj("version", 2, "configUrl", base + "/braintree/merchants/" + MERCHANT + "/client_api/v1/configuration",
                "authorizationFingerprint", fingerprint).toString();
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The saved fund (FundDTO) for a nonce this customer tokenised as {@code code}, or null if there is none. */
    synchronized JSONObject vault(Account account, String code, String nonce) throws Exception {
        JSONObject n = nonce == null ? null : nonces.get(nonce);
        if (n == null || !n.getString("customer").equals(account.id) || !n.getString("code").equals(code)) {
            return null;
        }
        nonces.remove(nonce);
        JSONObject fund = obj("id", "fund-bt" + ids.incrementAndGet(), "default", false, "name", n.getString("name"),
                "description", n.getString("description"), "withdraw", false, "type", code, "deactivate", true,
                "deactivated", false, "can_default", true, "attributes", obj("gateway_name", "braintree"));
        account.addedFunds.computeIfAbsent(code, k -> new ArrayList<>()).add(fund);
        return fund;
    }

    /** Answers GET/POST under /braintree/. */
    MockResponse handle(String base, String method, HttpUrl url, String body) throws Exception {
        String path = url.encodedPath();
        String api = "/braintree/merchants/" + MERCHANT + "/client_api/v1/";
        if (path.equals("/braintree/paypal/approve") && method.equals("GET")) {
            return approve(url.queryParameter("ba_token"));
        }
        if (!path.startsWith(api)) {
            return error(404, "Not found");
        }
        String endpoint = path.substring(api.length());
        JSONObject in = method.equals("POST") ? new JSONObject(body.isEmpty() ? "{}" : body) : new JSONObject();
        String fingerprint = method.equals("GET") ? url.queryParameter("authorizationFingerprint") : in.optString("authorizationFingerprint", null);
        String customer = fingerprint == null ? null : fingerprints.get(fingerprint);
        if (customer == null) {
            return error(401, "Authorization fingerprint is invalid");
        }
        switch (method + " " + endpoint) {
            case "GET configuration":
                return json(200, configuration(base));
            case "POST payment_methods/credit_cards":
                return card(customer, in.optJSONObject("creditCard"));
            case "POST paypal_hermes/setup_billing_agreement":
                return setupBillingAgreement(base, customer, in);
            case "POST payment_methods/paypal_accounts":
                return payPalAccount(customer, in.optJSONObject("paypalAccount"));
            default:
                return error(404, "Not found");
        }
    }

    private JSONObject configuration(String base) throws Exception {
        String clientApi = base + "/braintree/merchants/" + MERCHANT + "/client_api";
        return obj("clientApiUrl", clientApi, "assetsUrl", base, "environment", "sandbox", "merchantId", MERCHANT,
                "challenges", new JSONArray().put("cvv"), "threeDSecureEnabled", false, "analytics", new JSONObject(),
                "creditCards", obj("supportedCardTypes", new JSONArray().put("Visa").put("MasterCard").put("American Express")),
                "paypalEnabled", true,
                "paypal", obj("displayName", "Jumbo Lotto", "clientId", "stand-in-client", "privacyUrl", base + "/web/privacy",
                        "userAgreementUrl", base + "/web/terms", "environment", "offline", "touchDisabled", true,
                        "currencyIsoCode", Seed.CURRENCY));
    }

    private MockResponse card(String customer, JSONObject card) throws Exception {
        String number = card == null ? "" : card.optString("number", "").replaceAll("\\s", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return fieldError("number", "81715", "Credit card number is invalid");
        }
        int month = parse(card.optString("expirationMonth"));
        int year = parse(card.optString("expirationYear"));
        year = year < 100 ? 2000 + year : year;
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return fieldError("expirationDate", "81710", "Expiration date is invalid");
        }
        if (!card.optString("cvv", "").matches("\\d{3,4}")) {
            return fieldError("cvv", "81707", "CVV must be 4 digits for American Express and 3 digits for other card types");
        }
        String type = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express" : null;
        if (type == null) { // the merchant account takes only the configuration's supportedCardTypes
            return fieldError("number", "81703", "Credit card type is not accepted by this merchant account");
        }
        String lastFour = number.substring(number.length() - 4);
        String expiry = String.format("%02d/%02d", month, year % 100);
        String nonce = "tokencc_" + ids.incrementAndGet();
        nonces.put(nonce, obj("customer", customer, "code", "cc", "name", type + " ending " + lastFour, "description", "Expires " + expiry));
        JSONObject details = obj("cardType", type, "lastTwo", lastFour.substring(2), "lastFour", lastFour,
                "bin", number.substring(0, 6), "expirationMonth", String.format("%02d", month), "expirationYear", String.valueOf(year),
                "cardholderName", card.optString("cardholderName", ""));
        return json(201, obj("creditCards", new JSONArray().put(obj("type", "CreditCard", "nonce", nonce,
                "description", "ending in " + lastFour.substring(2), "default", false, "details", details))));
    }

    private MockResponse setupBillingAgreement(String base, String customer, JSONObject in) throws Exception {
        String returnUrl = in.optString("return_url", "");
        if (returnUrl.isEmpty()) {
            return fieldError("return_url", "82901", "Return URL is required");
        }
        String token = "BA-" + (7000 + ids.incrementAndGet());
        agreements.put(token, obj("customer", customer, "return_url", returnUrl, "approved", false));
        return json(201, obj("agreementSetup", obj("tokenId", token,
                "approvalUrl", base + "/braintree/paypal/approve?ba_token=" + token)));
    }

    /** PayPal's approval page, with the user approving: back to the app's return URL with the agreement token. */
    private MockResponse approve(String token) throws Exception {
        JSONObject agreement = token == null ? null : agreements.get(token);
        if (agreement == null) {
            return error(404, "No such billing agreement");
        }
        // PayPal's real approval page has the payer log in and agree before it sends them back.
        // Here, a plain GET on a known token marks the agreement approved and redirects straight
        // to the stored return URL.
        agreement.put("approved", true);
        return new MockResponse().setResponseCode(302)
                .setHeader("Location", agreement.getString("return_url") + "?ba_token=" + token + "&token=" + token);
    }

    private MockResponse payPalAccount(String customer, JSONObject account) throws Exception {
        // The app's return URL (response.webURL) carries the approved agreement's token.
        Matcher m = Pattern.compile("ba_token=([A-Za-z0-9-]+)").matcher(account == null ? "" : account.toString());
        String token = m.find() ? m.group(1) : null;
        JSONObject agreement = token == null ? null : agreements.get(token);
        if (agreement == null || !agreement.getBoolean("approved") || !agreement.getString("customer").equals(customer)) {
            return error(422, "The PayPal billing agreement was not approved");
        }
        agreements.remove(token);
        String email = "paypal-" + customer + "@example.com";
        String payerId = "PAYER" + customer;
        String nonce = "tokenpl_" + ids.incrementAndGet();
        nonces.put(nonce, obj("customer", customer, "code", "pl", "name", "PayPal " + email, "description", "Billing agreement " + token));
        JSONObject payer = obj("email", email, "payerId", payerId, "firstName", "Pat", "lastName", "Payer");
        return json(201, obj("paypalAccounts", new JSONArray().put(obj("type", "PayPalAccount", "nonce", nonce,
                "description", "PayPal", "default", false, "details", obj("email", email, "payerInfo", payer)))));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static MockResponse json(int code, JSONObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** The gateway's error shape: {"error": {"message"}}. */
    private static MockResponse error(int code, String message) throws Exception {
        return json(code, obj("error", obj("message", message)));
    }

    /** A validation error (422) on one credit card field. */
    private static MockResponse fieldError(String field, String code, String message) throws Exception {
        return json(422, obj("error", obj("message", message), "fieldErrors", new JSONArray().put(obj("field", "creditCard",
                "fieldErrors", new JSONArray().put(obj("field", field, "code", code, "message", message))))));
    }
}
