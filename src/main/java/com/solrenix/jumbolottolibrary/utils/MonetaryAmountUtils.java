/*
 * Decides whether an amount can be shown in thousands, millions or billions, and divides it into
 * that unit. Each divisor and threshold comes from the locale settings of the ConfigManager
 * singleton at call time. An isXOrUp check passes when the amount reaches the threshold and,
 * except for ten thousand, when the quotient is whole. The quotient keeps the amount's scale and
 * is rounded HALF_DOWN, so the whole-number test only sees fractions that scale can hold.
 */
package com.solrenix.jumbolottolibrary.utils;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.MonetaryAmountDTO;

import java.math.RoundingMode;

public class MonetaryAmountUtils {

    private MonetaryAmountUtils() {
    }

    /**
     * Example with a billion divisor of 1,000,000,000: 2,500,000,000.00 gives 2.50 and
     * 3,000,000,000.00 gives 3.00. withAmount keeps the rest of the DTO, such as its currency.
     */
    public static MonetaryAmountDTO getBillionValue(MonetaryAmountDTO monetaryAmountDTO) {
        return monetaryAmountDTO.withAmount(monetaryAmountDTO.getAmount().divide(
            ConfigManager.getInstance().getLocaleSettings().getBillion(), RoundingMode.HALF_DOWN));
    }

    public static MonetaryAmountDTO getMillionValue(MonetaryAmountDTO monetaryAmountDTO) {
        return monetaryAmountDTO.withAmount(monetaryAmountDTO.getAmount().divide(
            ConfigManager.getInstance().getLocaleSettings().getMillion(), RoundingMode.HALF_DOWN));
    }

    public static MonetaryAmountDTO getThousandValue(MonetaryAmountDTO monetaryAmountDTO) {
        return monetaryAmountDTO.withAmount(monetaryAmountDTO.getAmount().divide(
            ConfigManager.getInstance().getLocaleSettings().getThousand(), RoundingMode.HALF_DOWN));
    }

    public static boolean isBillionOrUp(MonetaryAmountDTO monetaryAmount) {
        return monetaryAmount.getAmount().compareTo(
            ConfigManager.getInstance().getLocaleSettings().getBillion()) >= 0
            && isIntegerValue(getBillionValue(monetaryAmount));
    }

    /**
     * Compares with the hundred-thousand threshold but divides by a thousand: 150,000.00 gives
     * 150.00, which is whole, while 150,500.00 gives 150.50, which is not.
     */
    public static boolean isHundredThousandOrUp(MonetaryAmountDTO monetaryAmount) {
        return monetaryAmount.getAmount().compareTo(
            ConfigManager.getInstance().getLocaleSettings().getHundredThousand()) >= 0
            && isIntegerValue(getThousandValue(monetaryAmount));
    }

    /**
     * Zero always counts as whole, whatever its scale. Otherwise, 3.00 strips to 3 (scale 0) and
     * passes, while 2.50 strips to 2.5 (scale 1) and fails.
     */
    public static boolean isIntegerValue(MonetaryAmountDTO monetaryAmount) {
        return monetaryAmount.getAmount().signum() == 0
            || monetaryAmount.getAmount().scale() <= 0
            || monetaryAmount.getAmount().stripTrailingZeros().scale() <= 0;
    }

    public static boolean isMillionOrUp(MonetaryAmountDTO monetaryAmount) {
        return monetaryAmount.getAmount().compareTo(
            ConfigManager.getInstance().getLocaleSettings().getMillion()) >= 0
            && isIntegerValue(getMillionValue(monetaryAmount));
    }

    /**
     * Threshold only: unlike the other checks it does not require a whole quotient.
     */
    public static boolean isTenThousandOrUp(MonetaryAmountDTO monetaryAmount) {
        return monetaryAmount.getAmount().compareTo(
            ConfigManager.getInstance().getLocaleSettings().getTenThousand()) >= 0;
    }

}
