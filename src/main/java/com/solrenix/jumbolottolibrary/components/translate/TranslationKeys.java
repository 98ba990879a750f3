/*
 * Holds five translation field names as static constants, exposed through instance getters on the
 * single shared INSTANCE. For each literal, the static block calls identity on MigrationStatusKeys
 * or ProductRestrictionKeys and discards the return value. It then assigns the same literal to the
 * field, so the getters return the literals exactly as written.
 */
package com.solrenix.jumbolottolibrary.components.translate;

import com.solrenix.jumbolottolibrary.components.translate.keys.MigrationStatusKeys;
import com.solrenix.jumbolottolibrary.components.translate.keys.ProductRestrictionKeys;

public final class TranslationKeys {

  public static final TranslationKeys INSTANCE = new TranslationKeys();

  private static final String titleKey;

  private static final String bodyKey;

  private static final String titleTextKey;

  private static final String bodyTextKey;

  private static final String imageKey;

  static {
    // The identity return values are ignored and each field gets its literal directly. That is why
    // titleKey equals titleTextKey and bodyKey equals bodyTextKey.
    MigrationStatusKeys.identity("title");
    titleKey = "title";
    MigrationStatusKeys.identity("body");
    bodyKey = "body";
    ProductRestrictionKeys.identity("title");
    titleTextKey = "title";
    ProductRestrictionKeys.identity("body");
    bodyTextKey = "body";
    ProductRestrictionKeys.identity("image");
    imageKey = "image";
  }

  /**
   * Private so that INSTANCE is the only object; all the state is static anyway.
   */
  private TranslationKeys() {

  }

  public final String getBodyKey() {
    return bodyKey;
  }

  public final String getBodyTextKey() {
    return bodyTextKey;
  }

  public final String getImageKey() {
    return imageKey;
  }

  public final String getTitleKey() {
    return titleKey;
  }

  public final String getTitleTextKey() {
    return titleTextKey;
  }
}
