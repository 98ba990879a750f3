/*
 * Value holder for the two resource ids used to build bold-and-link styled text, with equality and
 * hashing over both ints.
 */
package com.solrenix.jumbolottolibrary.utils;

final class AutoValue_BoldLinkPhraseResolvableCharSequence extends BoldLinkPhraseResolvableCharSequence {

  private final int res;
  private final int stylePhraseRes;

  AutoValue_BoldLinkPhraseResolvableCharSequence(
      int res,
      int stylePhraseRes) {
    this.res = res;
    this.stylePhraseRes = stylePhraseRes;
  }

  @Override
  int res() {
    return res;
  }

  @Override
  int stylePhraseRes() {
    return stylePhraseRes;
  }

  @Override
  public String toString() {
    return "BoldLinkPhraseResolvableCharSequence{"
        + "res=" + res + ", "
        + "stylePhraseRes=" + stylePhraseRes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any implementation of the abstract type with the same two ids is equal; its ids are read
    // through its accessors.
    if (o instanceof BoldLinkPhraseResolvableCharSequence) {
      BoldLinkPhraseResolvableCharSequence that = (BoldLinkPhraseResolvableCharSequence) o;
      return (this.res == that.res())
           && (this.stylePhraseRes == that.stylePhraseRes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The ids are mixed in as their raw int values, each one after a multiply by a fixed constant.
    h$ ^= res;
    h$ *= 1000003;
    h$ ^= stylePhraseRes;
    return h$;
  }

}
