package com.solrenix.jumbolotto.components.checkout;

// Placeholder for the compiler-generated enum switch tables of CheckoutSummaryFragment.
public final class CheckoutSummarySwitchMaps {
}
