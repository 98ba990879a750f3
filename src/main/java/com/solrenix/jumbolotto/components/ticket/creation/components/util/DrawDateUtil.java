/*
 * Turns draw date DTOs into draw info views and checks whether a list of them contains a given
 * draw number.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.util;

import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.services.dto.DrawCapStatus;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrawDateUtil {

  public static boolean containsDrawNumber(
      String drawNumber, List<DrawDateView.DrawInfo> drawDayInfo) {
    for (DrawDateView.DrawInfo iDrawInfo : drawDayInfo) {
      // Entries with a null id never match, so a null drawNumber always returns false. An empty
      // list also returns false.
      if (iDrawInfo.getId() != null && iDrawInfo.getId().equals(drawNumber)) {
        return true;
      }
    }
    return false;
  }

  public static DrawDateView.DrawInfo toDrawDateInfo(DrawDateDTO dto) {
    // The returned view copies nothing. Each getter reads the DTO again, so later changes to the
    // DTO show through.
    return new DrawDateView.DrawInfo() {
      @Override
      public Integer getDayValue() {
        return dto.getDrawDay();
      }

      @Override
      public MonetaryAmountDTO getPrize() {
        return dto.getPrizePool();
      }

      @Override
      public String getId() {
        return dto.getDrawNumber();
      }

      @Override
      public DrawCapStatus getCapStatus() {
        return dto.getStatus();
      }

      @Override
      public Date getDate() {
        return dto.getDrawStopDate();
      }
    };
  }

  public static List<DrawDateView.DrawInfo> toDrawDateInfos(List<DrawDateDTO> dtos) {
    List<DrawDateView.DrawInfo> ret = new ArrayList<>();
    // Order is kept, each DTO gets its own wrapper, and an empty input gives an empty list.
    for (int i = 0, size = dtos.size(); i < size; i++) {
      ret.add(toDrawDateInfo(dtos.get(i)));
    }
    return ret;
  }
}
