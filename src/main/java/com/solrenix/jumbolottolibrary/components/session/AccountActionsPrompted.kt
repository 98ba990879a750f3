/*
 * Wraps a Bitmask as five account-action flags at indices 1 to 5, each read through a property
 * that checks its own bit with containsAll. Values are immutable: every withoutX method returns a
 * new instance built from unionFlag on the current mask and leaves the receiver unchanged.
 */
package com.solrenix.jumbolottolibrary.components.session

import com.solrenix.util.misc.bitmask.BitmaskFlags
import com.solrenix.util.misc.bitmask.Bitmask

@JvmInline
value class AccountActionsPrompted(val bitmask: Bitmask = Bitmask.ZERO) {
    val isMigration: Boolean
        get() = bitmask.containsAll(migration)

    val isChangePassword: Boolean
        get() = bitmask.containsAll(changePassword)

    val isSetSpendLimit: Boolean
        get() = bitmask.containsAll(setSpendLimit)

    val isSetPreCommitment: Boolean
        get() = bitmask.containsAll(setPreCommitment)

    val isVerification: Boolean
        get() = bitmask.containsAll(verification)

    fun withoutMigration(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.unionFlag(migration))

    fun withoutChangePassword(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.unionFlag(changePassword))

    fun withoutSetSpendLimit(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.unionFlag(setSpendLimit))

    fun withoutSetPreCommitment(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.unionFlag(setPreCommitment))

    fun withoutVerification(): AccountActionsPrompted =
        AccountActionsPrompted(bitmask.unionFlag(verification))

    companion object {
        // Each flag has its own index, so the five properties are read independently of one
        // another.
        private val migration = BitmaskFlags.fromIndex(1)

        private val changePassword = BitmaskFlags.fromIndex(2)

        private val setSpendLimit = BitmaskFlags.fromIndex(3)

        private val setPreCommitment = BitmaskFlags.fromIndex(4)

        private val verification = BitmaskFlags.fromIndex(5)
    }
}
