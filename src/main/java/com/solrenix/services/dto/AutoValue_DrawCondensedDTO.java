/*
 * Final subclass that forwards all ten draw summary values (ids, names, titles, start and end
 * dates, status, jackpot amount and jackpot info) unchanged, and in the same order, to its
 * superclass constructor.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;

import java.util.Date;

final class AutoValue_DrawCondensedDTO extends $AutoValue_DrawCondensedDTO {

    AutoValue_DrawCondensedDTO(
            String id,
            String name,
            String code,
            String title,
            String subtitle,
            Date startDate,
            Date endDate,
            DrawStatus status,
            MonetaryAmountDTO jackpot,
            JackpotInfoDTO jackpotInfo) {
        super(id, name, code, title, subtitle, startDate, endDate, status, jackpot, jackpotInfo);
    }
}
