/*
 * Immutable named list of numbers for one game, serialized as name and numbers. Both are required,
 * so the constructor throws NullPointerException with Null name or Null numbers before storing a
 * null.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Objects;

final class AutoValue_LotteryCartItemGameNumberSetDTO
    extends LotteryCartItemGameNumberSetDTO {
    private final String name;
    private final ImmutableList<Integer> numbers;

    AutoValue_LotteryCartItemGameNumberSetDTO(String name, ImmutableList<Integer> numbers) {
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        Objects.requireNonNull(numbers, "Null numbers");
        this.numbers = numbers;
    }

    @Json(name="name")
    @Override
    public String getName() {
        return name;
    }

    @Json(name="numbers")
    @Override
    public ImmutableList<Integer> getNumbers() {
        return numbers;
    }

    @Override
    public String toString() {
        return "LotteryCartItemGameNumberSetDTO{name=" + name + ", numbers=" + numbers + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LotteryCartItemGameNumberSetDTO) {
            LotteryCartItemGameNumberSetDTO that = (LotteryCartItemGameNumberSetDTO) o;
            // No null guards are needed because the constructor rejected null fields. A null
            // getter value on the other object makes equals return false.
            return (this.name.equals(that.getName()))
                 && (this.numbers.equals(that.getNumbers()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        // Worked order: h = ((1 * 1000003) ^ nameHash) * 1000003 ^ numbersHash, in int arithmetic
        // where overflow wraps.
        h$ ^= this.numbers.hashCode();
        return h$;
    }
}
