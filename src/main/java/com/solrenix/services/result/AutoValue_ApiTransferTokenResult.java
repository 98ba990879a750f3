/*
 * Bundles one transfer-token response: paging info, a message list, errors keyed by string, one
 * general error and a single TransferTokenDTO, any of which may be null. The values are set once
 * through the package-private constructor and read back through getters whose @Json names give the
 * JSON keys. equals, hashCode and toString each cover exactly these five fields, so adding a field
 * means updating all three as well as the constructor.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransferTokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ApiTransferTokenResult extends ApiTransferTokenResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * Unlike the list-shaped results, result here is a single TransferTokenDTO rather than a list.
     */
    private final TransferTokenDTO result;

    /**
     * Package-private, so instances are created from within com.solrenix.services.result. No null
     * checks are made.
     */
    AutoValue_ApiTransferTokenResult(final PageDTO page,
                                     final ImmutableList<MessageDTO> messagesInternal,
                                     final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
                                     final ErrorItemDTO genericError, final TransferTokenDTO result) {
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
    public TransferTokenDTO getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // Example: with only result set, the output ends with ", genericError=null, result="
        // followed by the token's own toString.
        return "ApiTransferTokenResult{" + "page=" + page + ", messagesInternal="
               + messagesInternal + ", errors=" + errors + ", genericError=" + genericError
               + ", result=" + result + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // The check first short-circuits on identity. It then requires o to be some
        // ApiTransferTokenResult and compares the five fields in declaration order, stopping at
        // the first mismatch. A null on this side matches only a null on the other.
        return o == this || (o instanceof ApiTransferTokenResult && ((this.page == null
                                                                       ? ((ApiTransferTokenResult) o)
                                                                         .getPage() == null
                                                                       : this.page
                                                                               .equals(((ApiTransferTokenResult)
                                                                                       o).getPage())) && (
                this.messagesInternal == null ? ((ApiTransferTokenResult) o)
                                                        .getMessagesInternal() == null
                                              : this.messagesInternal
                                                      .equals(((ApiTransferTokenResult) o)
                                                                      .getMessagesInternal()))
                                              && (this.errors == null ? ((ApiTransferTokenResult) o)
                                                                                .getErrors()
                                                                        == null : this.errors
                                                      .equals(((ApiTransferTokenResult) o)
                                                                      .getErrors())) && (this.genericError
                                                                                         == null
                                                                                         ? ((ApiTransferTokenResult) o)
                                                                                                 .getGenericError()
                                                                                           == null
                                                                                         : this.genericError
                                                                                                 .equals(((ApiTransferTokenResult) o)
                                                                                                                 .getGenericError()))
                                              && (this.result
                                                  == null ? ((ApiTransferTokenResult) o).getResult()
                                                            == null : this.result.equals(((ApiTransferTokenResult) o)
                                                                                                  .getResult()))));
    }

    @Override
    public int hashCode() {
        // 1000003 both seeds the hash and multiplies it between fields. With every field null, the
        // value is 1000003 to the fifth power, wrapped to 32 bits.
        int h = 1000003;
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (this.errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (this.genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        // The last field is XORed in with no multiply after it, so its hash changes the total by a
        // plain XOR.
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }
}
