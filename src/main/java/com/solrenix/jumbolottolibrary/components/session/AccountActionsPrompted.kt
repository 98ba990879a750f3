package com.solrenix.jumbolottolibrary.components.session

import com.solrenix.util.misc.bitmask.Bit
import com.solrenix.util.misc.bitmask.Bitmask

/**
 * Each prompted action is one bit of the mask, positions 1 to 5. The flags are read independently,
 * so several can be set at once.
 */
@JvmInline
value class AccountActionsPrompted(val bitmask: Bitmask = Bitmask.empty()) {
    val isMigration: Boolean
        get() = bitmask.contains(migration)

    val isChangePassword: Boolean
        get() = bitmask.contains(changePassword)

    val isSetSpendLimit: Boolean
        get() = bitmask.contains(setSpendLimit)

    val isSetPreCommitment: Boolean
        get() = bitmask.contains(setPreCommitment)

    val isVerification: Boolean
        get() = bitmask.contains(verification)

    fun withoutMigration(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.union(migration))

    fun withoutChangePassword(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.union(changePassword))

    fun withoutSetSpendLimit(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.union(setSpendLimit))

    fun withoutSetPreCommitment(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.union(setPreCommitment))

    fun withoutVerification(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.union(verification))

    /**
     * Positions must stay distinct. A shared position would make two flags always read the same.
     */
    companion object {
        private val migration = Bit.of(1)

        private val changePassword = Bit.of(2)

        private val setSpendLimit = Bit.of(3)

        private val setPreCommitment = Bit.of(4)

        private val verification = Bit.of(5)
    }
}
