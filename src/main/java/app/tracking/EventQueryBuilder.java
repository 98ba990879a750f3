/*
 * Builds the encoded query string for a tracking event. Setters store the fields, build writes
 * each set field as a query parameter on one shared HttpUrl.Builder and returns only the query,
 * and reset clears both the fields and the parameters. Parameters stay on the shared builder
 * between builds, so a field later set to null still leaves its earlier value until reset.
 */
package app.tracking;

import android.text.TextUtils;

import com.solrenix.services.dto.jet.Event;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;

import okio.ByteString;

public class EventQueryBuilder {

    final private Moshi moshi;
    final private HttpUrl.Builder urlBuilder;

    private int version = 1;
    private String sessionId;
    private String clientId;
    private Event dto;
    private long timestamp;
    private String userAgent;

    public EventQueryBuilder(Moshi moshi) {
        this.moshi = moshi;

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // HttpUrl.Builder.build needs a scheme and a host, but only the query is returned, so
        // neither ever appears in the output.
        urlBuilder.host("dummy"); // placeholder value
        urlBuilder.scheme("http"); // placeholder value
        this.urlBuilder = urlBuilder;
    }

    public String build() {
        // setQueryParameter replaces any earlier value, so repeated builds never duplicate a key.
        urlBuilder.setQueryParameter("v", String.valueOf(version));

        if(this.dto != null) {
            JsonAdapter<Event> adapter = this.moshi.adapter(Event.class);
            HttpUrl.Builder urlBuilder = this.urlBuilder;
            urlBuilder.setQueryParameter("t", this.dto.type());
            // The event's Moshi JSON is taken as UTF-8 bytes and Base64url-encoded into ed, with
            // the event's type in t.
            urlBuilder.setQueryParameter("ed", ByteString.encodeUtf8(adapter.toJson(this.dto)).base64Url());
        }

        // A timestamp of zero or less counts as unset; likewise null or empty strings are skipped
        // below.
        if(this.timestamp > 0) {
            this.urlBuilder.setQueryParameter("ts", String.valueOf(this.timestamp));
        }

        if(!TextUtils.isEmpty(this.clientId)) {
            this.urlBuilder.setQueryParameter("cid", clientId);
        }

        if(!TextUtils.isEmpty(this.sessionId)) {
            this.urlBuilder.setQueryParameter("sid", sessionId);
        }

        if(!TextUtils.isEmpty(this.userAgent)) {
            this.urlBuilder.setQueryParameter("ua", ByteString.encodeUtf8(this.userAgent).base64Url());
        }

        // With only the default version, the result is "v=1"; adding timestamp 5 gives "v=1&ts=5".
        return this.urlBuilder.build().encodedQuery();
    }

    public EventQueryBuilder reset() {
        // The version field itself is kept, so the next build writes "v" again with the same
        // value.
        this.urlBuilder.removeAllQueryParameters("v");
        this.urlBuilder.removeAllQueryParameters("t");
        this.urlBuilder.removeAllQueryParameters("ed");
        this.dto = null;
        this.urlBuilder.removeAllQueryParameters("ts");
        this.timestamp = 0;
        this.urlBuilder.removeAllQueryParameters("ua");
        this.userAgent = null;
        this.urlBuilder.removeAllQueryParameters("sid");
        this.sessionId = null;
        this.urlBuilder.removeAllQueryParameters("cid");
        this.clientId = null;

        return this;
    }

    public EventQueryBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public EventQueryBuilder setDto(Event dto) {
        this.dto = dto;
        return this;
    }

    public EventQueryBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public EventQueryBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
