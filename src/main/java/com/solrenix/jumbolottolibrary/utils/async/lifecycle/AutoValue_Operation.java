/*
 * Stores the state that Operation's factories build: a required status and an optional value, both
 * held in final fields. equals and hashCode use exactly these two fields.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

final class AutoValue_Operation<T> extends Operation<T> {
    private final Status status;
    private final T value;

    AutoValue_Operation(Status status, T value) {
        if (status != null) {
            this.status = status;
            this.value = value;
            return;
        }
        // The constructor requires a status, so equals and hashCode can call its methods directly.
        // A null value passes through.
        throw new NullPointerException("Null status");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Operation matches when its status and value, read through accessors, are equal. Two
        // nulls count as equal values.
        if (obj instanceof Operation) {
            Operation operation = (Operation) obj;
            if (!this.status.equals(operation.status())) {
                return false;
            }
            T value = this.value;
            if (value == null) {
                if (operation.value() != null) {
                    return false;
                }
            } else if (!value.equals(operation.value())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Unlike Loadable, the value hash is XORed in without a final multiply. A working or error
        // Operation hashes as the mixed status alone, because its value contributes 0.
        int hashCode = (this.status.hashCode() ^ 1000003) * 1000003;
        T value = this.value;
        return (value == null ? 0 : value.hashCode()) ^ hashCode;
    }

    public Status status() {
        return this.status;
    }

    public String toString() {
        return "Operation{status=" + this.status + ", value=" + this.value + "}";
    }

    public T value() {
        return this.value;
    }
}
