/*
 * Passes its three constructor arguments to the superclass unchanged and caches getAvailability()
 * and getType() in transient volatile fields, so each superclass result is computed at most once
 * per instance.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.RecurringPurchaseType;

@SuppressWarnings({"unused", "SuspiciousNameCombination", "unchecked"})
final class AutoValue_RecurringPurchaseOptionsDTO extends $AutoValue_RecurringPurchaseOptionsDTO {

  private transient volatile RecurringPurchaseType type;

  private transient volatile RecurringAvailability availability;

  AutoValue_RecurringPurchaseOptionsDTO(
      String typeString,
      String availabilityString,
      boolean auto_play) {
    super(typeString, availabilityString, auto_play);
  }

  @Override
  public RecurringAvailability getAvailability() {
    // Double-checked locking: the volatile read skips the lock once a value is cached; if the
    // superclass returns null, the field stays null, the call throws, and the next call retries.
    if (availability == null) {
      synchronized (this) {
        if (availability == null) {
          availability = super.getAvailability();
          if (availability == null) {
            throw new NullPointerException("getAvailability() cannot return null");
          }
        }
      }
    }
    return availability;
  }

  @Override
  public RecurringPurchaseType getType() {
    // Same caching and null rule as getAvailability().
    if (type == null) {
      synchronized (this) {
        if (type == null) {
          type = super.getType();
          if (type == null) {
            throw new NullPointerException("getType() cannot return null");
          }
        }
      }
    }
    return type;
  }

}
