/*
 * Immutable value holding the brand theme, order, session details, group and customer config of a
 * social syndicate order. The constructor rejects any null part with a NullPointerException naming
 * that part, which lets the getters, equals and hashCode use the fields without null checks.
 * Equality is by value against any SocialOrderDetails, comparing these fields to the other
 * object's getters.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.result.OrderResult;

final class SocialOrderResult extends OrderManager.OrderDetails.SocialOrderDetails {
  private final BrandTheme branding;

  private final OrderResult order;

  private final SessionDetailsDTO sessionDetails;

  private final GroupDTO group;

  private final ConfigDTO config;

  SocialOrderResult(BrandTheme branding, OrderResult order, SessionDetailsDTO sessionDetails,
      GroupDTO group, ConfigDTO config) {
    // Checks run in parameter order, so the first null argument is the one reported.
    if (branding == null) {
      throw new NullPointerException("Null branding");
    }
    this.branding = branding;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
    if (sessionDetails == null) {
      throw new NullPointerException("Null sessionDetails");
    }
    this.sessionDetails = sessionDetails;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (config == null) {
      throw new NullPointerException("Null config");
    }
    this.config = config;
  }

  @Override
  public BrandTheme getBranding() {
    return branding;
  }

  @Override
  public OrderResult getOrder() {
    return order;
  }

  @Override
  public SessionDetailsDTO getSessionDetails() {
    return sessionDetails;
  }

  @Override
  public GroupDTO getGroup() {
    return group;
  }

  @Override
  public ConfigDTO getConfig() {
    return config;
  }

  @Override
  public String toString() {
    return "SocialOrderResult{"
        + "branding=" + branding + ", "
        + "order=" + order + ", "
        + "sessionDetails=" + sessionDetails + ", "
        + "group=" + group + ", "
        + "config=" + config
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SocialOrderDetails, not only this class, and reads the other object's values
    // through its getters.
    if (o instanceof OrderManager.OrderDetails.SocialOrderDetails) {
      OrderManager.OrderDetails.SocialOrderDetails that = (OrderManager.OrderDetails.SocialOrderDetails) o;
      return (this.branding.equals(that.getBranding()))
           && (this.order.equals(that.getOrder()))
           && (this.sessionDetails.equals(that.getSessionDetails()))
           && (this.group.equals(that.getGroup()))
           && (this.config.equals(that.getConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over the five fields in a fixed order. Starting from 1, each step
    // multiplies by 1000003 and then XORs one field's hash; for example, a branding hash of 7
    // gives 1000003 ^ 7 = 1000004 after the first step. Overflow wraps as normal for int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.branding.hashCode();
    h$ *= 1000003;
    h$ ^= this.order.hashCode();
    h$ *= 1000003;
    h$ ^= this.sessionDetails.hashCode();
    h$ *= 1000003;
    h$ ^= this.group.hashCode();
    h$ *= 1000003;
    h$ ^= this.config.hashCode();
    return h$;
  }
}
