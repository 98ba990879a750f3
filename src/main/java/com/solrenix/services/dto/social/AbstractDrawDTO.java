/*
 * Forwards all nine draw fields unchanged to the value base class, adding no state or behaviour,
 * so that the parcelable draw class can extend it.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.DrawDTO.DrawStatus;

import java.util.Date;

abstract class AbstractDrawDTO extends $$AutoValue_DrawDTO {


    AbstractDrawDTO(String id, String lotteryKey, String name, String lotteryName, String number, Date drawDate, Date stopDate, DrawStatus status, MonetaryAmountDTO prizePool) {
        super(id, lotteryKey, name, lotteryName, number, drawDate, stopDate, status, prizePool);
    }

}
