/*
 * Maps each CardType constant's ordinal to a fixed case number, 1 to 7. A switch over a card type
 * can then branch on an int. The array is sized to the whole enum, so any constant not assigned
 * here keeps 0.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import com.solrenix.util.creditcard.CardType;

public final class CardTypeSwitchMap
{
    public static final int[] $SwitchMap$com$solrenix$util$creditcard$CardType= new int[CardType.values().length];

    static
    {
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.MASTERCARD.ordinal()]= 1;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.VISA.ordinal()]= 2;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.AMERICAN_EXPRESS.ordinal()]= 3;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.DINERS_CLUB.ordinal()]= 4;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.DISCOVER.ordinal()]= 5;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.JCB.ordinal()]= 6;
        $SwitchMap$com$solrenix$util$creditcard$CardType[CardType.UNKNOWN.ordinal()]= 7;
    }
}
