/*
 * Draws a sorted list of distinct random integers from an inclusive range and can skip excluded
 * values. pickUnique goes through the defaults bridge with flag 8 set, which nulls the exclude
 * list before it calls pickUniqueExcluding. That method checks the bounds and counts how many
 * values are left after exclusions. It then redraws until it holds count distinct values that are
 * not excluded.
 */
package app.random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class UniqueRandom {

    // Applies Kotlin default arguments; bit 8 of flags means exclude was omitted
    public static List pickUniqueExcludingDefaults(int count, int min, int max,
                                                   List list, int flags, Object
                                                      o) {
        if ((flags & 8) != 0) {
            list = null;
        }
        return pickUniqueExcluding(count, min, max, list);
    }

    @NotNull
    public static final List<Integer> pickUnique(int count, int min, int max) {
        // Flag 8 makes the bridge ignore its list argument, so no values are excluded.
        return pickUniqueExcludingDefaults(count, min, max, null, 8, null);
    }

    @NotNull
    public static final List<Integer> pickUniqueExcluding(int count, int min, int max,
                                                          @Nullable List<Integer> exclude) {
        // A count of zero or less returns an empty list before the bounds are checked, so min and
        // max are not validated in that case.
        if (count < 1) {
            return new ArrayList<>();
        } else {
            Random random = new Random();
            boolean minValid = min >= 0;
            if (!minValid) {
                throw new IllegalStateException("Min must be >= 0".toString());
            } else {
                // max must be positive, so min 0 with max 0 is rejected even though that range
                // holds one value.
                boolean maxValid = max > 0 && max >= min;
                if (!maxValid) {
                    throw new IllegalStateException("Max must be > 0 and >= min".toString());
                } else {
                    // The range is inclusive, so min 3 and max 7 give 5 values.
                    int totalUniques = max + 1 - min;
                    // Distinct exclusions inside the range are subtracted, so the loop below
                    // always has at least count allowed values to draw from.
                    int allowed = totalUniques;
                    if (exclude != null) {
                        // Deduplicating first keeps a value that is excluded twice from being
                        // subtracted twice; null and out-of-range entries leave the count
                        // unchanged.
                        for (Integer e : new HashSet<>(exclude)) {
                            if (e != null && e >= min && e <= max) {
                                allowed--;
                            }
                        }
                    }
                    // Example: range 3..7 with exclude [4, 4, 9] leaves 4 allowed values, so a
                    // count of 5 throws.
                    boolean fits = count <= allowed;
                    if (!fits) {
                        throw new IllegalStateException("Size larger than unique field"
                            .toString());
                    } else {
                        Set<Integer> matched = new HashSet<>();

                        for (int i = 0; i < count; ++i) {
                            boolean added = false;

                            while (!added) {
                                // Draws an offset in 0 until totalUniques and shifts it by min.
                                // Excluded values and repeats are redrawn, so more draws are
                                // needed as count approaches allowed.
                                int randomFieldIndex = random.nextInt(totalUniques);
                                randomFieldIndex = randomFieldIndex + min;
                                if (exclude != null && exclude.contains(randomFieldIndex)) {
                                    added = false;
                                } else {
                                    added = matched.add(randomFieldIndex);
                                }
                            }
                        }

                        // A HashSet has no order, so the result is sorted ascending before it is
                        // returned.
                        List<Integer> result = new ArrayList<>(matched);
                        CollectionsKt.sort(result);
                        return result;
                    }
                }
            }
        }
    }
}
