/*
 * Builds seven int tables, each indexed by a Lottery ordinal, that turn a Lottery constant into a
 * case number for a switch. All seven are filled in the static initializer when the class loads,
 * and each gives the numbers 1 to 14 to the same 14 constants, but in different orders:
 * lotteryMap2 to lotteryMap6 share one order, while lotteryMap and lotteryMap7 each have their
 * own. A number from one table therefore does not mean the same constant in another; for example
 * PowerBall is 12 in lotteryMap, 3 in lotteryMap2 and 2 in lotteryMap7.
 */
package com.solrenix.jumbolottolibrary.ui.enummap;

import com.solrenix.services.dto.Lottery;

// Ordinal-to-case tables used by switches over Lottery.
public final class LotterySwitchMap {
    /**
     * Sized by Lottery.values().length, like every table here, so a Lottery constant not assigned
     * in the static block maps to 0, a number no case uses. Its order starts with SetForLife as 1
     * and WednesdayLotto as 2 and ends with None as 14.
     */
    public static final int[] lotteryMap;
    /**
     * lotteryMap2 through lotteryMap6 get identical contents: SetForLife 1, None 2, PowerBall,
     * PowerBallLegacy and PowerBall2018 as 3 to 5, and so on down to WednesdayLotto 13 and
     * SetForLife2020 14.
     */
    public static final int[] lotteryMap2;
    public static final int[] lotteryMap3;
    public static final int[] lotteryMap4;
    public static final int[] lotteryMap5;
    public static final int[] lotteryMap6;
    /**
     * Holds the same 14 constants as the other tables, but None comes after the three PowerBall
     * constants, so PowerBall is 2 and None is 5 here instead of 3 and 2.
     */
    public static final int[] lotteryMap7;
    
    static {
        (lotteryMap = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        // Example: a switch given WednesdayLotto reads lotteryMap[WednesdayLotto.ordinal()], gets
        // 2 and goes to the case numbered 2, whatever the ordinal itself is.
        LotterySwitchMap.lotteryMap[Lottery.WednesdayLotto.ordinal()] = 2;
        LotterySwitchMap.lotteryMap[Lottery.ThePools.ordinal()] = 3;
        LotterySwitchMap.lotteryMap[Lottery.SuperJackpot.ordinal()] = 4;
        LotterySwitchMap.lotteryMap[Lottery.MondayLotto.ordinal()] = 5;
        LotterySwitchMap.lotteryMap[Lottery.SaturdayLotto.ordinal()] = 6;
        LotterySwitchMap.lotteryMap[Lottery.OzLotto.ordinal()] = 7;
        LotterySwitchMap.lotteryMap[Lottery.LottoStrike.ordinal()] = 8;
        LotterySwitchMap.lotteryMap[Lottery.MegaJackpot.ordinal()] = 9;
        LotterySwitchMap.lotteryMap[Lottery.PowerBall2018.ordinal()] = 10;
        LotterySwitchMap.lotteryMap[Lottery.PowerBallLegacy.ordinal()] = 11;
        LotterySwitchMap.lotteryMap[Lottery.PowerBall.ordinal()] = 12;
        LotterySwitchMap.lotteryMap[Lottery.SetForLife2020.ordinal()] = 13;
        // None is assigned last in this table, so it takes 14; in lotteryMap2 to lotteryMap6 it is
        // 2.
        LotterySwitchMap.lotteryMap[Lottery.None.ordinal()] = 14;
        (lotteryMap2 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        LotterySwitchMap.lotteryMap2[Lottery.None.ordinal()] = 2;
        LotterySwitchMap.lotteryMap2[Lottery.PowerBall.ordinal()] = 3;
        LotterySwitchMap.lotteryMap2[Lottery.PowerBallLegacy.ordinal()] = 4;
        LotterySwitchMap.lotteryMap2[Lottery.PowerBall2018.ordinal()] = 5;
        LotterySwitchMap.lotteryMap2[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap2[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap2[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap2[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap2[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap2[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap2[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap2[Lottery.WednesdayLotto.ordinal()] = 13;
        // SetForLife2020 is 14 in every table except lotteryMap, where it is 13 because None
        // follows it there.
        LotterySwitchMap.lotteryMap2[Lottery.SetForLife2020.ordinal()] = 14;
        (lotteryMap3 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        // lotteryMap3 repeats lotteryMap2 entry for entry, as do lotteryMap4, lotteryMap5 and
        // lotteryMap6 below; each is its own array, so writing into one leaves the others
        // unchanged.
        LotterySwitchMap.lotteryMap3[Lottery.None.ordinal()] = 2;
        LotterySwitchMap.lotteryMap3[Lottery.PowerBall.ordinal()] = 3;
        LotterySwitchMap.lotteryMap3[Lottery.PowerBallLegacy.ordinal()] = 4;
        LotterySwitchMap.lotteryMap3[Lottery.PowerBall2018.ordinal()] = 5;
        LotterySwitchMap.lotteryMap3[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap3[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap3[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap3[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap3[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap3[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap3[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap3[Lottery.WednesdayLotto.ordinal()] = 13;
        LotterySwitchMap.lotteryMap3[Lottery.SetForLife2020.ordinal()] = 14;
        (lotteryMap4 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        LotterySwitchMap.lotteryMap4[Lottery.None.ordinal()] = 2;
        LotterySwitchMap.lotteryMap4[Lottery.PowerBall.ordinal()] = 3;
        LotterySwitchMap.lotteryMap4[Lottery.PowerBallLegacy.ordinal()] = 4;
        LotterySwitchMap.lotteryMap4[Lottery.PowerBall2018.ordinal()] = 5;
        LotterySwitchMap.lotteryMap4[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap4[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap4[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap4[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap4[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap4[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap4[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap4[Lottery.WednesdayLotto.ordinal()] = 13;
        LotterySwitchMap.lotteryMap4[Lottery.SetForLife2020.ordinal()] = 14;
        (lotteryMap5 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        LotterySwitchMap.lotteryMap5[Lottery.None.ordinal()] = 2;
        LotterySwitchMap.lotteryMap5[Lottery.PowerBall.ordinal()] = 3;
        LotterySwitchMap.lotteryMap5[Lottery.PowerBallLegacy.ordinal()] = 4;
        LotterySwitchMap.lotteryMap5[Lottery.PowerBall2018.ordinal()] = 5;
        LotterySwitchMap.lotteryMap5[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap5[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap5[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap5[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap5[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap5[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap5[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap5[Lottery.WednesdayLotto.ordinal()] = 13;
        LotterySwitchMap.lotteryMap5[Lottery.SetForLife2020.ordinal()] = 14;
        (lotteryMap6 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        LotterySwitchMap.lotteryMap6[Lottery.None.ordinal()] = 2;
        LotterySwitchMap.lotteryMap6[Lottery.PowerBall.ordinal()] = 3;
        LotterySwitchMap.lotteryMap6[Lottery.PowerBallLegacy.ordinal()] = 4;
        LotterySwitchMap.lotteryMap6[Lottery.PowerBall2018.ordinal()] = 5;
        LotterySwitchMap.lotteryMap6[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap6[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap6[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap6[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap6[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap6[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap6[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap6[Lottery.WednesdayLotto.ordinal()] = 13;
        LotterySwitchMap.lotteryMap6[Lottery.SetForLife2020.ordinal()] = 14;
        (lotteryMap7 = new int[Lottery.values().length])[Lottery.SetForLife.ordinal()] = 1;
        LotterySwitchMap.lotteryMap7[Lottery.PowerBall.ordinal()] = 2;
        LotterySwitchMap.lotteryMap7[Lottery.PowerBallLegacy.ordinal()] = 3;
        LotterySwitchMap.lotteryMap7[Lottery.PowerBall2018.ordinal()] = 4;
        // From MegaJackpot at 6 onward, the numbers in this table match those in lotteryMap2 to
        // lotteryMap6.
        LotterySwitchMap.lotteryMap7[Lottery.None.ordinal()] = 5;
        LotterySwitchMap.lotteryMap7[Lottery.MegaJackpot.ordinal()] = 6;
        LotterySwitchMap.lotteryMap7[Lottery.LottoStrike.ordinal()] = 7;
        LotterySwitchMap.lotteryMap7[Lottery.OzLotto.ordinal()] = 8;
        LotterySwitchMap.lotteryMap7[Lottery.SaturdayLotto.ordinal()] = 9;
        LotterySwitchMap.lotteryMap7[Lottery.MondayLotto.ordinal()] = 10;
        LotterySwitchMap.lotteryMap7[Lottery.SuperJackpot.ordinal()] = 11;
        LotterySwitchMap.lotteryMap7[Lottery.ThePools.ordinal()] = 12;
        LotterySwitchMap.lotteryMap7[Lottery.WednesdayLotto.ordinal()] = 13;
        LotterySwitchMap.lotteryMap7[Lottery.SetForLife2020.ordinal()] = 14;
    }
}
