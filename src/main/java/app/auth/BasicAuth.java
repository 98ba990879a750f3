/*
 * Builds an HTTP Basic authorization header value from a username and password and keeps all three
 * together; instances come only from create, which computes the header before the private
 * constructor stores it.
 */
package app.auth;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

public class BasicAuth {

    /** Flag passed to {@link android.util.Base64} */
    private static final int FLAG = Base64.NO_WRAP;

    public static String AUTHORIZATION_HEADER = "Authorization";
    public final String username;
    public final String password;
    public final String headerValue;

    private BasicAuth(String forUsername, String forPassword, String headerValue) {
        this.username = forUsername;
        this.password = forPassword;
        this.headerValue = headerValue;
    }

    public static BasicAuth create(String forUsername, String forPassword) {
        String combined = forUsername + ":" + forPassword;
        byte[] bytess = combined.getBytes(Charset.forName("UTF-8"));
        // NO_WRAP keeps line breaks out of the encoding, so "a" and "b" join to "a:b" and give the
        // header "Basic YTpi".
        String headerValue = "Basic " + Base64.encodeToString(bytess, FLAG);
        return new BasicAuth(forUsername, forPassword, headerValue);
    }

    @Override
    public String toString() {
        // Only the username is printed; the password and header value are masked.
        return String.format(Locale.US, "BasicAuth { forUsername: \"%s\", forPassword: \"***\", headerValue: \"***\"}", username);
    }
}
