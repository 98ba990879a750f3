@file:JvmName("RangeUtils")

package app.range

/**
 * Given an input list, return ranges of incrementing numbers (where there are 3 or more in a row).
 *
 * e.g. [1, 2, 3, 4, 5, 6, 8, 10, 11, 12]
 * would result in the following ranges:
 * [1 -> 6, 8 -> 8, 10 -> 12]
 */
fun List<Int>.toOrderedRangeList(): List<Pair<Int, Int>> {
    val result = mutableListOf<Pair<Int, Int>>()
    // Sorts a copy, leaving the receiver untouched.
    val sorted = ArrayList(this)
    sorted.sort()
    val size = sorted.size
    var offset = 0
    while (offset < size) {
        var next = offset
        // The empty body only advances next to one past the end of the consecutive run. A
        // duplicate ends a run, e.g. [1, 1, 2, 3] gives (1,1), (1,3).
        while (++next < size && sorted[next] - sorted[next - 1] == 1) {
        }
        // Runs of one or two become single-point pairs, e.g. [4, 5] gives (4,4), (5,5).
        if (next - offset <= 2) {
            for (i in offset until next) {
                val x = sorted[i]
                result.add(Pair(x, x))
            }
        } else {
            result.add(Pair(sorted[offset], sorted[next - 1]))
        }
        offset = next
    }
    return result
}

fun isInRange(value: Int, min: Int, max: Int): Boolean {
    // Both bounds are inclusive.
    return min <= value && max >= value
}
