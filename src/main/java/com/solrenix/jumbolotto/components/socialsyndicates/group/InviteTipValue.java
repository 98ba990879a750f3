/*
 * Holds one invite tip as an immutable value: required text plus an optional action. equals and
 * hashCode are built from both fields, so tips compare by content rather than by identity, and a
 * null action is handled the same way in both methods.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.util.misc.LocalizedText;

final class InviteTipValue extends InviteTipsDialogViewModel.InviteTipsData.Tip {
  private final LocalizedText tipContent;

  private final InviteTipsDialogViewModel.InviteTipsData.Tip.TipAction actionInvoker;

  /**
   * tipContent is mandatory and a null value is rejected with NullPointerException. actionInvoker
   * is stored even when it is null.
   */
  InviteTipValue(LocalizedText tipContent, InviteTipsDialogViewModel.InviteTipsData.Tip.TipAction actionInvoker) {
    if (tipContent == null) {
      throw new NullPointerException("Null tipContent");
    }
    this.tipContent = tipContent;
    this.actionInvoker = actionInvoker;
  }

  @Override
  public InviteTipsDialogViewModel.InviteTipsData.Tip.TipAction getAction() {
    return actionInvoker;
  }

  @Override
  public LocalizedText getText() {
    return tipContent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Tip implementation can match, because it is compared through its getters. Equality is
    // therefore not limited to this class.
    if (o instanceof InviteTipsDialogViewModel.InviteTipsData.Tip) {
      InviteTipsDialogViewModel.InviteTipsData.Tip that = (InviteTipsDialogViewModel.InviteTipsData.Tip) o;
      return (this.tipContent.equals(that.getText()))
           && ((this.actionInvoker == null) ? (that.getAction() == null) : this.actionInvoker.equals(that.getAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the two fields in with multiply-by-1000003 and XOR. A null action contributes 0, which
    // matches the null case in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.tipContent.hashCode();
    h$ *= 1000003;
    h$ ^= (actionInvoker == null) ? 0 : this.actionInvoker.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "InviteTip{"
         + "tipContent=" + tipContent + ", "
         + "actionInvoker=" + actionInvoker
        + "}";
  }
}
