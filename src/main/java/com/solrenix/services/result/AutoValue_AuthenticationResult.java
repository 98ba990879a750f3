/*
 * Carries a parsed authentication response as five nullable references: page_info, messages,
 * errors, error and an AuthenticationDTO result. AuthenticationResultJsonAdapter builds it through
 * this constructor in fromJson and reads it back through the getters in toJson. The constructor's
 * argument order and the getter names are what keep the two in step. equals and hashCode compare
 * and mix the same fields in the same order, so equal objects get equal hashes.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AuthenticationDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * The class is final, so no subclass can change these equality and hashing rules.
 */
final class AutoValue_AuthenticationResult extends AuthenticationResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * This is the one field whose type differs between the sibling result classes; here it is an
     * AuthenticationDTO.
     */
    private final AuthenticationDTO result;

    /**
     * The adapter's fromJson calls this with null for every key missing from the JSON, so an empty
     * object {} gives an instance whose five fields are all null.
     */
    AutoValue_AuthenticationResult(final PageDTO page,
                                   final ImmutableList<MessageDTO> messagesInternal,
                                   final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
                                   final ErrorItemDTO genericError, final AuthenticationDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Override
    @Json(name = "page_info")
    public PageDTO getPage() {
        return this.page;
    }

    @Override
    @Json(name = "messages")
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return this.messagesInternal;
    }

    @Override
    @Json(name = "errors")
    public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
        return this.errors;
    }

    @Override
    @Json(name = "error")
    public ErrorItemDTO getGenericError() {
        return this.genericError;
    }

    @Override
    @Json(name = "result")
    public AuthenticationDTO getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // Example: an instance read from {} prints as AuthenticationResult{page=null,
        // messagesInternal=null, errors=null, genericError=null, result=null}.
        return "AuthenticationResult{" + "page=" + page + ", messagesInternal=" + messagesInternal
               + ", errors=" + errors + ", genericError=" + genericError + ", result=" + result
               + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared one by one. A null field here matches only a null getter result on
        // o, and a non-null field defers to its own equals. Because o is read through
        // AuthenticationResult getters, an instance of another subclass with the same five values
        // also compares equal.
        return o == this || (o instanceof AuthenticationResult && ((this.page == null ? ((AuthenticationResult) o)
                                                                                                .getPage()
                                                                                              == null
                                                                                            : this.page
                                                                                                       .equals(((AuthenticationResult) o)
                                                                                                                       .getPage()))
                                                                   && (this.messagesInternal == null
                                                                       ? ((AuthenticationResult) o)
                                                                                 .getMessagesInternal()
                                                                         == null : this.messagesInternal
                                                                                           .equals(((AuthenticationResult) o)
                                                                                                           .getMessagesInternal()))
                                                                   && (this.errors
                                                                       == null ? ((AuthenticationResult) o)
                                                                                         .getErrors() == null
                                                                               : this.errors
                                                                                       .equals(((AuthenticationResult) o)
                                                                                                       .getErrors()))
                                                                   && (
                                                                               this.genericError
                                                                               == null ? (
                                                                                       (AuthenticationResult) o)
                                                                                                 .getGenericError()
                                                                                         == null
                                                                                       : this.genericError
                                                                                               .equals(((AuthenticationResult) o)
                                                                                                               .getGenericError()))
                                                                   && (this.result
                                                                       == null
                                                                       ? ((AuthenticationResult) o).getResult()
                                                                         == null
                                                                       : this.result
                                                                               .equals(((AuthenticationResult) o)
                                                                                               .getResult()))));
    }

    @Override
    public int hashCode() {
        // Seeded with 1000003 and multiplied by it after each of the first four fields; int
        // overflow wraps silently.
        int h = 1000003;
        // Objects that are equal under equals get the same value here, because null maps to 0 and
        // a non-null field uses its own hashCode, mirroring the equals test.
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (this.errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (this.genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        // Order matters: swapping the values of two fields usually changes the hash, because
        // earlier fields pass through more multiplications.
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }
}
