/*
 * Outcome of a wallet operation: failure with messages, or completion with an optional transaction
 * id.
 */
package com.solrenix.jumbolotto.components.wallet

import com.solrenix.services.common.dto.MessageDTO

sealed class WalletResult {
    data class Failure(val messages: List<MessageDTO>) : WalletResult()
    data class Completed(val transactionId: String?) : WalletResult()
}
