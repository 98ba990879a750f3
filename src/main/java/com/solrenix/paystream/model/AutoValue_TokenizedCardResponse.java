/*
 * Holds an immutable tokenization reply whose token and verification are never null. Equality,
 * hashing and the text form cover all three fields.
 */
package com.solrenix.paystream.model;

import com.squareup.moshi.Json;

final class AutoValue_TokenizedCardResponse extends TokenizedCardResponse {

    private final String token;

    private final int responseCode;

    private final String verification;

    /**
     * Rejects a null token or verification with NullPointerException before the object can be
     * used; responseCode has no range check, so a 0 is stored as-is.
     */
    AutoValue_TokenizedCardResponse(
            final String token,
            final int responseCode,
            final String verification) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        this.responseCode = responseCode;
        if (verification == null) {
            throw new NullPointerException("Null verification");
        }
        this.verification = verification;
    }

    @Json(name = "token")
    @Override
    public String getToken() {
        return token;
    }

    @Json(name = "r")
    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Json(name = "v")
    @Override
    public String getVerification() {
        return verification;
    }

    @Override
    public String toString() {
        return "TokenizedCardResponse{"
                + "token=" + token + ", "
                + "responseCode=" + responseCode + ", "
                + "verification=" + verification
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any TokenizedCardResponse subclass with
        // the same token, code and verification counts as equal.
        if (o instanceof TokenizedCardResponse) {
            TokenizedCardResponse that = (TokenizedCardResponse) o;
            return this.token.equals(that.getToken())
                    && this.responseCode == that.getResponseCode()
                    && this.verification.equals(that.getVerification());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn by multiplying and then XOR-ing, letting int overflow wrap; the
        // fixed field order keeps the result the same for equal objects.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= token.hashCode();
        h$ *= 1000003;
        h$ ^= responseCode;
        h$ *= 1000003;
        h$ ^= verification.hashCode();
        return h$;
    }
}
