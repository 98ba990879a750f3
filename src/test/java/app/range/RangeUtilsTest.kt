/*
 * Checks that toOrderedRangeList sorts its input and merges runs of three or more consecutive
 * values into pairs, while shorter runs like 14, 15 stay single points. It also checks that
 * isInRange includes both bounds.
 */
package app.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RangeUtilsTest {

    @Test
    fun runsOfThreeOrMoreBecomeRangesAndShorterRunsSinglePoints() {
        assertEquals(
            listOf(1 to 6, 8 to 8, 10 to 12, 14 to 14, 15 to 15),
            listOf(12, 11, 10, 8, 6, 5, 4, 3, 2, 1, 15, 14).toOrderedRangeList()
        )
        assertEquals(listOf(1 to 1, 1 to 3), listOf(1, 1, 2, 3).toOrderedRangeList())
    }

    @Test
    fun boundsAreInclusive() {
        assertTrue(isInRange(1, 1, 5))
        assertTrue(isInRange(5, 1, 5))
        assertFalse(isInRange(6, 1, 5))
    }
}
