/*
 * Orders syndicate draws by ascending stop date, placing draws without a stop date after all dated
 * ones; two undated draws compare equal.
 */
package com.solrenix.jumbolotto.components.play

import com.solrenix.services.dto.SyndicateDrawDTO
import java.util.Comparator

class SyndicateDrawStopDateComparator : Comparator<SyndicateDrawDTO> {

    override fun compare(lhs: SyndicateDrawDTO, rhs: SyndicateDrawDTO): Int {
        val lhsStop = lhs.stopDate
        val rhsStop = rhs.stopDate
        return when {
            lhsStop != null && rhsStop != null -> lhsStop.compareTo(rhsStop)
            // Only lhs has a date, so it sorts first.
            lhsStop != null -> -1
            else -> if (rhsStop == null) 0 else 1
        }
    }
}
