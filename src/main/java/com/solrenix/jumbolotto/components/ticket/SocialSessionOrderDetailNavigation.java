/*
 * Holds a single non-null session id and exposes it through getMessage, so code handling
 * FailureResult values can read it like a message. equals accepts any FailureResult whose
 * getMessage equals this id. hashCode mixes only the id.
 */
package com.solrenix.jumbolotto.components.ticket;

final class SocialSessionOrderDetailNavigation extends CartTicketViewModel.ResultVisitable.FailureResult {
    private final String newSessionId;

    /**
     * Rejects null up front, so equals, hashCode and toString can use the id without checks.
     */
    SocialSessionOrderDetailNavigation(String newSessionId) {
        if (newSessionId == null) {
            throw new NullPointerException("Null newSessionId");
        }
        this.newSessionId = newSessionId;
    }

    @Override
    public String getMessage() {
        return newSessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CartTicketViewModel.ResultVisitable.FailureResult) {
            CartTicketViewModel.ResultVisitable.FailureResult that = (CartTicketViewModel.ResultVisitable.FailureResult) o;
            return (this.newSessionId.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 1 × 1000003 XOR the id's hash code; for an id whose hashCode is 0 the result is
        // 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= newSessionId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SocialSessionOrderDetailNavigation{"
                + "newSessionId=" + newSessionId
                + "}";
    }
}
