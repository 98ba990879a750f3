/*
 * Final subclass that passes id and amount unchanged to its superclass constructor.
 */
package com.solrenix.services.dto;

final class AutoValue_ConfirmTransferDTO extends $AutoValue_ConfirmTransferDTO {

    AutoValue_ConfirmTransferDTO(
            String id,
            MonetaryAmountDTO amount) {
        super(id, amount);
    }
}
