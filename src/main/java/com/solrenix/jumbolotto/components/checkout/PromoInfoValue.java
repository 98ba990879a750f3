/*
 * Immutable PromoInfo holding a promotion's display name and its localized value. Both fields are
 * required to be non-null, and equality works across any PromoInfo implementation.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.util.misc.LocalizedText;

import java.util.Objects;

final class PromoInfoValue extends SummaryCalculator.PromoInfo {

    private final CharSequence name;

    private final LocalizedText value;

    PromoInfoValue(CharSequence name, LocalizedText value) {
        // A null promotion name or value fails at construction with NullPointerException and the
        // given message.
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        Objects.requireNonNull(value, "Null value");
        this.value = value;
    }

    @Override
    public CharSequence name() {
        return name;
    }

    @Override
    public LocalizedText value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SummaryCalculator.PromoInfo) {
            SummaryCalculator.PromoInfo that = (SummaryCalculator.PromoInfo) o;
            // The name is compared by its own class's equals. A String and a non-String
            // CharSequence with the same characters need not be equal.
            return (this.name.equals(that.name()))
                 && (this.value.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= value.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PromoInfo{"
             + "name=" + name + ", "
             + "value=" + value
             + "}";
    }
}
