/*
 * Stores the state that Loadable's factories build: a cache flag, a required status and an
 * optional value, all held in final fields. equals and hashCode cover all three fields, so two
 * Loadables with the same state compare equal.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

final class AutoValue_Loadable<T> extends Loadable<T> {
    private final boolean isFromCache;
    private final Status status;
    private final T value;

    AutoValue_Loadable(boolean isFromCache, Status status, T value) {
        this.isFromCache = isFromCache;
        if (status != null) {
            this.status = status;
            this.value = value;
            return;
        }
        // A null status is rejected here, so equals and hashCode can call status methods without a
        // null guard. A null value is allowed.
        throw new NullPointerException("Null status");
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // The check accepts any Loadable subclass and reads the other side through its accessors,
        // not its fields.
        if (obj instanceof Loadable) {
            Loadable loadable = (Loadable) obj;
            if (this.isFromCache != loadable.isFromCache() || !this.status.equals(loadable.status())) {
                return false;
            }
            T value = this.value;
            if (value == null) {
                if (loadable.value() != null) {
                    equal = false;
                }
                return equal;
            } else if (!value.equals(loadable.value())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The cache flag maps to 1231 or 1237. For false, 1237 ^ 1000003 = 1001110, and the
        // multiply then overflows int and wraps. A null value adds 0.
        int hashCode = (((this.isFromCache ? 1231 : 1237) ^ 1000003) * 1000003) ^ this.status.hashCode();
        T value = this.value;
        return (value == null ? 0 : value.hashCode()) ^ (hashCode * 1000003);
    }

    public boolean isFromCache() {
        return this.isFromCache;
    }

    public Status status() {
        return this.status;
    }

    public String toString() {
        return "Loadable{isFromCache=" + this.isFromCache + ", status=" + this.status + ", value=" + this.value + "}";
    }

    public T value() {
        return this.value;
    }
}
