/*
 * Holds two ordinal-to-case-number tables: one for FundDTO.FundType (1 to 5) and one for
 * PaymentMethodDTO.PaymentCode (1 to 10). Each array is sized to its enum's constant count, and
 * unassigned constants read 0.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import com.solrenix.services.dto.payment.FundDTO;
import com.solrenix.services.dto.payment.PaymentMethodDTO;

public final class FundAndPaymentCodeSwitchMap
{
    public static final int[] $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType= new int[FundDTO.FundType.values().length];
    /**
     * Final but allocated inside the static block, after the FundType table is filled.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode;

    static
    {
        // The numbers are local to this table: VISA is 1 here, while CardTypeSwitchMap gives
        // MASTERCARD 1 and VISA 2, so case numbers must never be compared across tables.
        $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType[FundDTO.FundType.VISA.ordinal()]= 1;
        $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType[FundDTO.FundType.MASTERCARD.ordinal()]= 2;
        $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType[FundDTO.FundType.AMERICAN_EXPRESS.ordinal()]= 3;
        $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType[FundDTO.FundType.DINERS_CLUB.ordinal()]= 4;
        $SwitchMap$com$solrenix$services$dto$payment$FundDTO$FundType[FundDTO.FundType.UNKNOWN.ordinal()]= 5;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode= new int[PaymentMethodDTO.PaymentCode.values().length];
        // CARD is 1 here, but the PaymentCode table in PayPalGatewaySwitchMap gives CARD 5; each
        // table only pairs with the switch built against it.
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.CARD.ordinal()]= 1;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.PAYPAL.ordinal()]= 2;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.PAYPAL_HERE.ordinal()]= 3;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BPAY.ordinal()]= 4;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.DIRECT.ordinal()]= 5;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL.ordinal()]= 6;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BANK.ordinal()]= 7;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.CASH.ordinal()]= 8;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.EFTPOS.ordinal()]= 9;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.UNKNOWN.ordinal()]= 10;
    }
}
