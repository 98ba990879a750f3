/*
 * Builds two ordinal-to-case-number tables over PaymentMethodViewDataBuilder.VariantContext with
 * opposite numbering. The two constants are read once into locals and used to fill both arrays.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

public final class VariantContextSwitchMap
{
    public static final int[] $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext= new int[PaymentMethodViewDataBuilder.VariantContext.values().length];
    public static final int[] $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext$;

    static
    {
        PaymentMethodViewDataBuilder.VariantContext salesTerminal= PaymentMethodViewDataBuilder.VariantContext.SALES_TERMINAL;
        // First table: SALES_TERMINAL 1, CONSUMER 2.
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext[salesTerminal.ordinal()]= 1;
        PaymentMethodViewDataBuilder.VariantContext consumer= PaymentMethodViewDataBuilder.VariantContext.CONSUMER;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext[consumer.ordinal()]= 2;
        // Second table: CONSUMER 1, SALES_TERMINAL 2. A case number means different constants in
        // the two arrays, so each must be read with its own switch. Any other constant reads 0 in
        // both.
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext$= new int[PaymentMethodViewDataBuilder.VariantContext.values().length];
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext$[consumer.ordinal()]= 1;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewDataBuilder$VariantContext$[salesTerminal.ordinal()]= 2;
    }
}
