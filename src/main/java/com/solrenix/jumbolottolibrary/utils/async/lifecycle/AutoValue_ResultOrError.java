/*
 * Stores one outcome as a type flag plus a result slot and an error slot, all held in final
 * fields. The factories fill only one slot, but equals and hashCode compare the flag and both
 * slots, so the flag alone tells a null result apart from a null error.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

final class AutoValue_ResultOrError<T, E> extends ResultOrError<T, E> {
    private final E error;
    private final boolean resultType;
    private final T result;

    /**
     * No field is null-checked, so both slots may be null. The factories always leave the unused
     * slot null.
     */
    AutoValue_ResultOrError(boolean resultType, T result, E error) {
        this.resultType = resultType;
        this.result = result;
        this.error = error;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ResultOrError) {
            ResultOrError resultOrError = (ResultOrError) obj;
            // The flag is compared first. result(null) and error(null) both have two null slots
            // but still differ, because their flags are true and false.
            if (this.resultType != resultOrError.isResultType()) {
                return false;
            }
            T result = this.result;
            if (result == null) {
                if (resultOrError.getResult() != null) {
                    return false;
                }
            } else if (!result.equals(resultOrError.getResult())) {
                return false;
            }
            E error = this.error;
            if (error == null) {
                if (resultOrError.getError() != null) {
                    equal = false;
                }
                return equal;
            } else if (!error.equals(resultOrError.getError())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public E getError() {
        return this.error;
    }

    public T getResult() {
        return this.result;
    }

    public int hashCode() {
        // The flag seeds the hash with 1231 or 1237. Each slot is then XORed in after a multiply
        // by 1000003, with a null slot adding 0.
        int hashCode = ((this.resultType ? 1231 : 1237) ^ 1000003) * 1000003;
        T result = this.result;
        int hashCode2 = ((result == null ? 0 : result.hashCode()) ^ hashCode) * 1000003;
        E error = this.error;
        return hashCode2 ^ (error != null ? error.hashCode() : 0);
    }

    public boolean isResultType() {
        return this.resultType;
    }

    public String toString() {
        return "ResultOrError{resultType=" + this.resultType + ", result=" + this.result + ", error=" + this.error + "}";
    }
}
