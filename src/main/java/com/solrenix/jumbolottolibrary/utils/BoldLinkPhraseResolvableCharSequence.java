package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import com.solrenix.util.misc.LocalizedText;

/**
 * Localized text made from a string resource whose words are styled with the bold and link
 * styles, as described by a second style phrase resource.
 * @see StylePhrasesHelper
 */
public abstract class BoldLinkPhraseResolvableCharSequence implements LocalizedText {

    /**
     * Both arguments are string resource ids. They are stored unresolved and looked up only in
     * resolve.
     */
    public static BoldLinkPhraseResolvableCharSequence create(
            int res,
            int stylePhraseRes
    ) {
        return new AutoValue_BoldLinkPhraseResolvableCharSequence(res, stylePhraseRes);
    }

    abstract int res();

    abstract int stylePhraseRes();

    @Override
    public CharSequence resolve(final Context context) {
        // Resolved again on every call with the given context, so the text and styles follow that
        // context. A new CharSequence is returned each time.
        return StylePhrasesHelper
                .styleWords(
                        context.getString(res()),
                        context.getString(stylePhraseRes()),
                        StylePhrasesHelper.getBoldLinkStyles(context)
                );
    }
}
