package com.solrenix.jumbolotto.components.checkout;

// Placeholder for the compiler-generated OrderType switch tables.
public final class OrderTypeSwitchMaps {
}
