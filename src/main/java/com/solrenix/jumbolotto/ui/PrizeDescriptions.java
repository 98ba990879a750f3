/*
 * Turns a Winnings value into a readable prize phrase that combines free games and money. Each
 * part is built as a separate item, and FormatUtil.oxford joins the collected items into one piece
 * of text.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.Winnings;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.ArrayList;
import java.util.List;

public class PrizeDescriptions {

    @Nullable
    public static CharSequence describePrize(Winnings winnings,
                                             Context context,
                                             String lotteryType,
                                             String bonusBallName) {
        List<CharSequence> prizeItems = new ArrayList<>();
        Resources resources = context.getResources();
        // A positive count adds a free-games phrase. The game name is a quantity string, so a
        // count of 1 and a count of 3 can select different plural forms.
        if (winnings.getCount() > 0) {
            @StringRes int gameNameId = LotteryResources.gameNameLowerCaseResId(
                Lottery.fromCode(lotteryType));
            prizeItems.add(
                resources.getString(R.string.draw_result_details_text_division_prize_free_games,
                    winnings.getCount(),
                    resources.getQuantityString(gameNameId, winnings.getCount())));
        }
        // A null or non-positive amount adds no money item; if the count is also zero, oxford
        // receives an empty list.
        if (winnings.getAmount() != null && winnings.getAmount().isPositive()) {
            SpannedTextBuilder stb = new SpannedTextBuilder();
            // When a bonus ball name is supplied, the amount uses the short text format followed
            // by a space and that name. Otherwise it uses the plain monetary format, both in the
            // configured default locale.
            if (!ObjectUtils.isNullOrEmpty(bonusBallName)) {
                stb.append(FormatUtil.formatMonetaryValueUsingTextShort(context, winnings.getAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale(), false, true));
                stb.appendString(" ");
                stb.appendString(bonusBallName);
            } else {
                stb.append(FormatUtil.formatMonetaryValue(winnings.getAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
            }
            prizeItems.add(stb.build());
        }
        return FormatUtil.oxford(resources, prizeItems);
    }
}
