/*
 * Builds a dialog that lists play-count options, each with its price and optional draw days. When
 * the user taps a row, the dialog closes and the matching option goes to the onSelected callback.
 * Rows are built in the same order as options, so the tapped index selects the option directly.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.DialogHelper;
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;

import app.function.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class QuantityPickerDialog {

  public static Dialog createPickerDialog(
      Context context,
      String title,
      int choiceMode,
      List<OfferGameCount> options,
      int selectedGameCount,
      String lotteryCode,
      List<DrawDayType> drawDays,
      ValueConsumer<OfferGameCount> onSelected) {

    List<String> choices = new ArrayList<>();
    int selectedItem = 0;

    // The draw-day suffix is used only when there are at least two days, and it starts with a
    // space. With null days or a single day, rows get no suffix.
    String formattedDays =
        (drawDays == null || drawDays.size() <= 1)
            ? ""
            : " " + DrawDayFormatter.formatDaysInParentheses(context.getResources(), drawDays);

    for (int i = 0; i < options.size(); i++) {
      OfferGameCount optionPrice = options.get(i);
      // The play-count string gets the game count plus the lottery's game name, made plural to
      // match that count.
      String description =
          context
              .getResources()
              .getString(
                  R.string.ticket_creation_number_game_play_count,
                  optionPrice.getGameCount(),
                  context
                      .getResources()
                      .getQuantityString(
                          LotteryResources.gameNameTitleResId(Lottery.fromCode(lotteryCode)),
                          optionPrice.getGameCount()));
      // Each row reads as the description, then " - ", then the price formatted for the default
      // locale, then the day suffix.
      choices.add(
          String.format(
              "%s - %s%s",
              description,
              FormatUtil.formatMonetaryValue(
                  optionPrice.getPrice(),
                  ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()),
              formattedDays));
      // If several options have the selected count, the last one is preselected. If none matches,
      // row 0 stays preselected.
      if (optionPrice.getGameCount() == selectedGameCount) {
        selectedItem = i;
      }
    }

    DialogInterface.OnClickListener listener =
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The dialog closes before the callback runs, so the callback acts on a closed dialog.
            dialog.dismiss();
            onSelected.accept(options.get(which));
          }
        };
    String[] choiceItems = choices.toArray(new String[choices.size()]);
    // Mode 0 gives a single-choice dialog with the matching row preselected. Any other value gives
    // a plain list with no preselection.
    if (choiceMode == 0) {
      // single choice
      return DialogHelper.createChoiceDialog(
          context, choiceItems, selectedItem, listener, title);
    } else {
      return GameDialogsKt.createListDialog(context, choiceItems, listener, title);
    }
  }
}
