/*
 * Maps ordinals to case numbers for two enums: PaymentMethodViewData.SelectionType (INFO 1, SELECT
 * 2, ADD 3) and PaymentMethodView.ActionMode (CHANGE 1 through NAVIGATE 4). Each array is sized to
 * its own enum, and unassigned constants read 0.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

public final class PaymentMethodViewSwitchMap
{
    public static final int[] $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewData$SelectionType= new int[PaymentMethodViewData.SelectionType.values().length];
    public static final int[] $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode;

    static
    {
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewData$SelectionType[PaymentMethodViewData.SelectionType.INFO.ordinal()]= 1;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewData$SelectionType[PaymentMethodViewData.SelectionType.SELECT.ordinal()]= 2;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodViewData$SelectionType[PaymentMethodViewData.SelectionType.ADD.ordinal()]= 3;
        // Allocated after the SelectionType table is filled. Both enums have a SELECT constant,
        // but it is 2 in the first table and 3 here, because each array is indexed by its own
        // enum's ordinals.
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode= new int[PaymentMethodView.ActionMode.values().length];
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode[PaymentMethodView.ActionMode.CHANGE.ordinal()]= 1;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode[PaymentMethodView.ActionMode.DISABLED.ordinal()]= 2;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode[PaymentMethodView.ActionMode.SELECT.ordinal()]= 3;
        $SwitchMap$com$solrenix$jumbolottolibrary$ui$wallet$payment$PaymentMethodView$ActionMode[PaymentMethodView.ActionMode.NAVIGATE.ordinal()]= 4;
    }
}
