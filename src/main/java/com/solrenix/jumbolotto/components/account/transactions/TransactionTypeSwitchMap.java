/*
 * Translates a TransactionDTO.TransactionType ordinal into a case number from 1 to 6: Deposit 1,
 * Withdrawal 2, PurchaseTicket 3, PurchaseSyndicate 4, WinningTicket 5, Unknown 6.
 */
package com.solrenix.jumbolotto.components.account.transactions;

import com.solrenix.services.dto.TransactionDTO;

public final class TransactionTypeSwitchMap {

    /**
     * Sized from values().length so every ordinal has a slot; a type added to the enum but not
     * filled in below reads as 0, which matches none of the six numbers.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType = new int[TransactionDTO.TransactionType.values().length];

    static {
        // Indexes by ordinal() when the class loads, so each number follows its constant's name
        // even if the enum's declaration order changes.
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.Deposit.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.Withdrawal.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.PurchaseTicket.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.PurchaseSyndicate.ordinal()] = 4;
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.WinningTicket.ordinal()] = 5;
        $SwitchMap$com$solrenix$services$dto$TransactionDTO$TransactionType[TransactionDTO.TransactionType.Unknown.ordinal()] = 6;
    }
}
