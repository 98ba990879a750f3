/*
 * Immutable session-settings state that pairs session details with an admin flag. Equality and
 * hashing use both fields, and equals compares against any SessionSettingsState.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.services.dto.social.SessionDetailsDTO;

final class SessionGroupDetailDataValue extends SessionSettingsViewModel.SessionSettingsState {
  private final SessionDetailsDTO session;

  private final boolean admin;

  /**
   * session is required and a null value is rejected with NullPointerException. admin is a plain
   * flag.
   */
  SessionGroupDetailDataValue(SessionDetailsDTO session, boolean admin) {
    if (session == null) {
      throw new NullPointerException("Null session");
    }
    this.session = session;
    this.admin = admin;
  }

  @Override
  public SessionDetailsDTO getSession() {
    return session;
  }

  @Override
  public boolean isAdmin() {
    return admin;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Another state matches only if its session is equal and its admin flag is the same.
    if (o instanceof SessionSettingsViewModel.SessionSettingsState) {
      SessionSettingsViewModel.SessionSettingsState that = (SessionSettingsViewModel.SessionSettingsState) o;
      return (this.session.equals(that.getSession()))
           && (this.admin == that.isAdmin());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.session.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= this.admin ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "SessionGroupDetailData{"
         + "session=" + session + ", "
         + "admin=" + admin
        + "}";
  }
}
