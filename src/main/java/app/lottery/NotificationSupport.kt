package app.lottery

import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.LotteryDTO
import com.solrenix.services.dto.LotteryType

/**
 * Decides whether a lottery offers notifications: SetForLife never does, whatever its type;
 * otherwise only the Lotto, Strike and Jackpot types do.
 */
fun LotteryDTO.supportsNotifications(): Boolean {
    return when (lottery) {
        Lottery.SetForLife -> false
        else -> {
            when (lotteryType) {
                LotteryType.Lotto -> true
                LotteryType.Strike -> true
                LotteryType.Jackpot -> true
                else -> false
            }
        }
    }
}
