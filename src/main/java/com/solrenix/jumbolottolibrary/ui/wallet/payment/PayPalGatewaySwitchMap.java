/*
 * Builds three ordinal-to-case-number tables: two over PayPalGateway with different numbering, and
 * one over PaymentMethodDTO.PaymentCode. The gateway constants are read once into locals and
 * reused to index both gateway arrays.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import com.solrenix.services.dto.payment.PayPalGateway;
import com.solrenix.services.dto.payment.PaymentMethodDTO;

public final class PayPalGatewaySwitchMap
{
    public static final int[] $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway= new int[PayPalGateway.values().length];
    public static final int[] $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway$;
    public static final int[] $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode;

    static
    {
        PayPalGateway braintreeVault= PayPalGateway.BRAINTREE_VAULT;
        // First gateway table: BRAINTREE_VAULT 1, EXPRESS_CHECKOUT 2, UNKNOWN 3.
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway[braintreeVault.ordinal()]= 1;
        PayPalGateway expressCheckout= PayPalGateway.EXPRESS_CHECKOUT;
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway[expressCheckout.ordinal()]= 2;
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway[PayPalGateway.UNKNOWN.ordinal()]= 3;
        // Second gateway table reverses the pair: EXPRESS_CHECKOUT 1, BRAINTREE_VAULT 2. UNKNOWN
        // is not assigned, so it reads 0 here but 3 in the first table.
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway$= new int[PayPalGateway.values().length];
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway$[expressCheckout.ordinal()]= 1;
        $SwitchMap$com$solrenix$services$dto$payment$PayPalGateway$[braintreeVault.ordinal()]= 2;
        // This PaymentCode numbering differs from FundAndPaymentCodeSwitchMap's: for example CARD
        // is 5 here and 1 there, while UNKNOWN is 10 in both.
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode= new int[PaymentMethodDTO.PaymentCode.values().length];
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BANK.ordinal()]= 1;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL.ordinal()]= 2;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.BPAY.ordinal()]= 3;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.CASH.ordinal()]= 4;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.CARD.ordinal()]= 5;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.DIRECT.ordinal()]= 6;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.EFTPOS.ordinal()]= 7;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.PAYPAL.ordinal()]= 8;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.PAYPAL_HERE.ordinal()]= 9;
        $SwitchMap$com$solrenix$services$dto$payment$PaymentMethodDTO$PaymentCode[PaymentMethodDTO.PaymentCode.UNKNOWN.ordinal()]= 10;
    }
}
