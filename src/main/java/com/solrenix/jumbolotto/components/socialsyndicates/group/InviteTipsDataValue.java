/*
 * Pairs a dialog state with the list of invite tips shown for it, as an immutable value. Both
 * parts are required. Equality and hashing cover both parts, and equals compares against any
 * InviteTipsData through its getters.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.util.collections.ImmutableList;

final class InviteTipsDataValue extends InviteTipsDialogViewModel.InviteTipsData {
  private final InviteTipsDialogViewModel.InviteTipsData.State state;

  private final ImmutableList<InviteTipsDialogViewModel.InviteTipsData.Tip> inviteTips;

  /**
   * The null checks run in field order, so a null state is reported before the list is examined.
   * The list reference is stored as passed in.
   */
  InviteTipsDataValue(InviteTipsDialogViewModel.InviteTipsData.State state,
      ImmutableList<InviteTipsDialogViewModel.InviteTipsData.Tip> inviteTips) {
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (inviteTips == null) {
      throw new NullPointerException("Null inviteTips");
    }
    this.inviteTips = inviteTips;
  }

  @Override
  public ImmutableList<InviteTipsDialogViewModel.InviteTipsData.Tip> getItems() {
    return inviteTips;
  }

  @Override
  public InviteTipsDialogViewModel.InviteTipsData.State getState() {
    return state;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InviteTipsDialogViewModel.InviteTipsData) {
      InviteTipsDialogViewModel.InviteTipsData that = (InviteTipsDialogViewModel.InviteTipsData) o;
      // Comparing the tip lists is left to ImmutableList.equals.
      return (this.state.equals(that.getState()))
           && (this.inviteTips.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR scheme as the tip value. Starting from 1, h ends as
    // ((1*1000003) ^ stateHash) * 1000003 ^ listHash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.state.hashCode();
    h$ *= 1000003;
    h$ ^= this.inviteTips.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "InviteTipsData{"
         + "state=" + state + ", "
         + "inviteTips=" + inviteTips
        + "}";
  }
}
