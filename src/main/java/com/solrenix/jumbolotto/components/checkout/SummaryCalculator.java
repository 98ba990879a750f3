/*
 * Computes the checkout summary: cart total, promotion lines, available funds, whether funds fall
 * short, the deposit needed, and two wallet feature flags. calculate fills a
 * SummaryViewDataBuilder step by step. Promotion items reach the builder through a visitor from
 * PromoInfo.createPromoVisitor, which adds one PromoInfo per visited item. build() then turns
 * those into an immutable list before the value class checks the required fields. The segment
 * manager supplies only the top-up and balance-display flags.
 */
package com.solrenix.jumbolotto.components.checkout;

import static com.solrenix.util.misc.TextFactoryKt.formatText;
import static com.solrenix.util.misc.TextFactoryKt.textRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.cart.BasePromotionCartItemDTO;
import com.solrenix.services.dto.cart.CartDTO;
import com.solrenix.services.dto.cart.VoucherCreditAmountCartItemDTO;
import com.solrenix.services.dto.cart.VoucherFixedDiscountCartItemDTO;
import com.solrenix.services.dto.cart.VoucherPercentDiscountCartItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.LocalizedText;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A calculator which turns a {@link CartDTO}, {@link CustomerDTO}, and extra deposit amount into {@link
 * SummaryViewData} suitable for display by the checkout screen.
 */
public class SummaryCalculator {
    /**
     * Queried on every calculate call, so the flags reflect the segment state at that moment.
     */
    private final SegmentManager segmentManager;

    public SummaryCalculator(SegmentManager segmentManager) {
        this.segmentManager = segmentManager;
    }

    /**
     * The cart total, its amount, and the customer's available funds amount are dereferenced
     * without null checks.
     */
    public SummaryViewData calculate(@NonNull CartDTO cart,
                                     @NonNull CustomerDTO customer,
                                     @Nullable MonetaryAmountDTO extraDeposit) {
        SummaryViewData.SummaryViewDataBuilder builder = SummaryViewData.builder();
        builder.setCartTotal(cart.getCartTotal());

        // Prepare Promotion Info
        if (cart.getPromotionItems() != null && cart.getPromotionItems().size() > 0) {
            // A fresh visitor is bound to this call's builder, so its additions land only in this
            // summary. With a null or empty promotion list, promoInfo stays null.
            BasePromotionCartItemDTO.PromotionCartItemVisitor pcVisitor = PromoInfo.createPromoVisitor(builder);

            for (BasePromotionCartItemDTO item : cart.getPromotionItems()) {
                // Each item calls back the visitor method for its own voucher type, so lines are
                // added in cart order.
                item.accept(pcVisitor);
            }
        }

        // Calculate if the total of usable funds < total cart amount
        MonetaryAmountDTO usableFunds = customer.getAvailableFunds();

        // The shortfall test checks whether available funds minus the cart total falls below zero.
        // For example, funds of 10.00 and a total of 12.50 give -2.50, so more funds are needed.
        // Funds equal to the total give zero, which does not count as a shortfall.
        if (usableFunds.getAmount()
                       .subtract(cart.getCartTotal().getAmount())
                       .compareTo(BigDecimal.ZERO) < 0) {
            builder.setRequiresAdditionalFunds(true);
        } else {
            builder.setRequiresAdditionalFunds(false);
        }

        builder.setAvailableFunds(usableFunds);

        // The same difference is computed again to derive the deposit. With 10.00 against 12.50 it
        // is -2.50, and the shortfall 2.50 is taken below.
        MonetaryAmountDTO depositAmount = MonetaryAmountDTO.fromBigDecimal(usableFunds.getAmount()
                                                                                      .subtract(cart.getCartTotal()
                                                                                                    .getAmount()));
        if (depositAmount.isNegative()) {
            BigDecimal cartDeficit = depositAmount.getAmount().abs();
            // An extra deposit counts only if it is positive. For example, a shortfall of 2.50
            // plus an extra 5.00 gives a deposit of 7.50, while a zero or negative extra leaves it
            // at 2.50.
            if (extraDeposit != null && extraDeposit.isPositive()) {
                // Extra deposits are added to the deficit amount
                depositAmount = MonetaryAmountDTO.fromBigDecimal(cartDeficit.add(extraDeposit.getAmount()));
            } else {
                depositAmount = MonetaryAmountDTO.fromBigDecimal(cartDeficit);
            }

        } else {
            // Without a shortfall the deposit is zero, even if an extra deposit was supplied.
            depositAmount = MonetaryAmountDTO.fromInt(0);
        }

        builder.setDepositAmount(depositAmount);

        // Only these two flags come from the segment manager.
        builder.setDepositTopUpAvailable(segmentManager.canUse(AppFeature.WALLET_TOPUP));
        builder.setWalletBalanceDisplayed(segmentManager.canUse(AppFeature.WALLET_BALANCE));

        // Every required property has been set above, so the required-field check in build()
        // passes here.
        return builder.build();
    }

    /**
     * Read-only summary for the checkout screen. Instances come from builder(), which returns the
     * SummaryViewDataValue builder.
     */
    public static abstract class SummaryViewData {
        /**
         * Does the cart require more funds than available in the users wallet?
         */
        public abstract boolean requiresAdditionalFunds();

        public abstract boolean depositTopUpAvailable();

        public abstract boolean walletBalanceDisplayed();

        /**
         * Null when no promotion was added, never an empty list, because build() sets it only for
         * a non-empty collection.
         */
        public abstract @Nullable ImmutableList<PromoInfo> promoInfo();

        public abstract MonetaryAmountDTO cartTotal();

        public abstract MonetaryAmountDTO availableFunds();

        /**
         * The shortfall between the user's available funds and the cart total, or zero if there is none. A positive
         * extra deposit amount provided to {@link SummaryCalculator#calculate} is added to a shortfall.
         */
        public abstract MonetaryAmountDTO depositAmount();

        static SummaryViewDataBuilder builder() {
            return new SummaryViewDataValue.Builder();
        }

        public abstract static class SummaryViewDataBuilder {
            public abstract SummaryViewDataBuilder setDepositTopUpAvailable(boolean canUse);

            public abstract SummaryViewDataBuilder setRequiresAdditionalFunds(boolean requiresAdditionalFunds);

            /**
             * Collects promotion lines in visit order. It lives in the abstract builder so the
             * visitor can add lines one at a time, while the concrete builder only receives the
             * final immutable copy.
             */
            private final ArrayList<PromoInfo> promoInfos = new ArrayList<>();

            protected abstract SummaryViewDataBuilder setPromoInfo(ImmutableList<PromoInfo> value);

            public SummaryViewDataBuilder addPromoInfo(PromoInfo info) {
                promoInfos.add(info);
                return this;
            }

            public abstract SummaryViewDataBuilder setCartTotal(MonetaryAmountDTO cartTotal);

            public abstract SummaryViewDataBuilder setAvailableFunds(MonetaryAmountDTO availableFunds);

            public abstract SummaryViewDataBuilder setDepositAmount(MonetaryAmountDTO depositAmount);

            public abstract SummaryViewDataBuilder setWalletBalanceDisplayed(boolean canUseFeature);

            protected abstract SummaryViewData autoBuild();

            /**
             * Callers must use build() rather than autoBuild() so that collected promotions are
             * copied in first.
             */
            public SummaryViewData build() {
                // Add and populate the Promotional cart items previously visited
                // Making the promotions immutable
                if (promoInfos.size() > 0) {
                    setPromoInfo(ImmutableList.copyOf(promoInfos));
                }

                return autoBuild();
            }
        }
    }

    /**
     * One promotion line for the summary: the promotion name and its formatted value.
     */
    public static abstract class PromoInfo {
        public abstract CharSequence name();

        public abstract LocalizedText value();

        public static BasePromotionCartItemDTO.PromotionCartItemVisitor createPromoVisitor(final SummaryViewData
                                                                                                   .SummaryViewDataBuilder
                                                                                                   builder) {
            return new BasePromotionCartItemDTO.PromotionCartItemVisitor() {
                // A credit voucher shows its credit amount formatted as money.
                @Override public void visitCreditAmount(VoucherCreditAmountCartItemDTO item) {
                    builder.addPromoInfo(new com.solrenix.jumbolotto.components.checkout.PromoInfoValue(item
                                                                                                                        .getPromotionName(),
                                                                                                                formatText(
                                                                                                                        FormatUtil
                                                                                                                                .formatMoney(
                                                                                                                                        item.getCredit()
                                                                                                                                            .getAmount(),
                                                                                                                                        false))));
                }

                @Override public void visitFixedDiscount(VoucherFixedDiscountCartItemDTO item) {
                    // A fixed discount is negated before formatting, so a 5.00 discount is
                    // formatted from -5.00.
                    builder.addPromoInfo(new com.solrenix.jumbolotto.components.checkout.PromoInfoValue(item
                                                                                                                        .getPromotionName(),
                                                                                                                formatText(
                                                                                                                        FormatUtil
                                                                                                                                .formatMoney(
                                                                                                                                        (item.getDiscount()
                                                                                                                                             .getAmount()
                                                                                                                                             .negate()),
                                                                                                                                        false))));
                }

                @Override public void visitPercentDiscount(VoucherPercentDiscountCartItemDTO item) {
                    // A percent discount goes through a string resource, with the value from
                    // getPercentageOrDefault as its single argument.
                    builder.addPromoInfo(new com.solrenix.jumbolotto.components.checkout.PromoInfoValue(item
                                                                                                                        .getPromotionName(),
                                                                                                                textRes(
                                                                                                                        R.string.checkout_summary_value_percentage_voucher,
                                                                                                                        ImmutableList
                                                                                                                                .singleton(
                                                                                                                                        item.getPercentageOrDefault()))));
                }
            };
        }
    }
}
