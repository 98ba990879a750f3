/*
 * Immutable value holding the outcome of a joiner request: a success flag and an optional Uri. It
 * is the only concrete JoinResult, built through JoinResult.of, and its equality and hashing cover
 * both fields.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.joiner;

import android.net.Uri;

final class DownloadRequestResultValue extends PulpJoinerViewModel.JoinResult {

    private final boolean successful;
    private final Uri uri;

    DownloadRequestResultValue(boolean successful, Uri uri) {
        this.successful = successful;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean isSuccessful() {
        return this.successful;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any JoinResult, not just this class, and compares through the abstract
        // getters. A null uri equals only another null uri.
        if (o instanceof PulpJoinerViewModel.JoinResult) {
            PulpJoinerViewModel.JoinResult that = (PulpJoinerViewModel.JoinResult) o;
            return (this.successful == that.isSuccessful()) && ((this.uri == null) ? (that.getUri() == null) : this.uri.equals(that.getUri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two fields by multiplying and XOR-ing in turn. 1231 and 1237 are the constants
        // Boolean.hashCode uses for true and false, and a null uri contributes 0, so the result
        // stays consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.successful ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.uri == null) ? 0 : this.uri.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DownloadRequestResult{"
                + "successful=" + this.successful + ", "
                + "uri=" + this.uri
                + "}";
    }
}
