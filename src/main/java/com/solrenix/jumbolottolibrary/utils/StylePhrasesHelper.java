/*
 * Builds styled text in which every occurrence of a literal phrase inside a template is wrapped in
 * spans. Style methods return Producers rather than span arrays. styleWords calls the producer
 * once per occurrence, so each occurrence gets its own span objects. addPhraseWithStyle opens all
 * of a style's spans, appends the phrase and closes the same number, which keeps the builder's
 * span nesting balanced.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.text.SpannedTextBuilder;

import app.function.Producer;

import java.util.regex.Pattern;

public class StylePhrasesHelper {

    private static SpannedTextBuilder addPhraseWithStyle(SpannedTextBuilder sb,
                                                         String phrase,
                                                         Object[] styles) {
        for (Object styleObj : styles) {
            sb.openSpan(styleObj);
        }
        sb.appendString(phrase);
        for (Object styleObj : styles) {
            sb.closeSpan();
        }
        return sb;
    }

    public static Producer<Object[]> getBoldH4Style(Context context) {
        // Combines the medium font span with an absolute text size in pixels, taken from the
        // font_bold_h4 dimension.
        return () -> new Object[] { FontUtilsKt.mediumFontSpan(context),
                new AbsoluteSizeSpan(
                        context.getResources().getDimensionPixelSize(R.dimen.font_bold_h4))
        };
    }

    public static Producer<Object[]> getBoldLinkStyles(Context context) {
        // Bold font plus the link_text colour resource.
        return getBoldStyle(context, R.color.link_text);
    }

    public static Producer<Object[]> getBoldStyle(Context context) {
        return () -> new Object[] { FontUtilsKt.boldFontSpan(context) };
    }

    public static Producer<Object[]> getColourStyle(final Context context,
                                             @ColorInt int colour) {
        // Takes an already resolved colour int, unlike getBoldStyle(Context, int), which resolves
        // a colour resource.
        return () -> new Object[] { new ForegroundColorSpan(colour) };
    }

    public static Producer<Object[]> getParagraphStyle(Context context) {
        return () -> new Object[] { FontUtilsKt.defaultFontSpan(context) };
    }

    public static CharSequence styleWords(String template, String phrase,
                                          Producer<Object[]> getStyle) {
        if (ObjectUtils.isNullOrEmpty(template)) {
            return template;
        }
        // Quoting makes regex characters in the phrase match literally, so a phrase such as "a.b"
        // splits only on that exact text.
        String quoted = Pattern.quote(phrase);
        String[] split = template.split(quoted);
        SpannedTextBuilder sb = new SpannedTextBuilder();
        int i = 0;
        for (String fragment : split) {
            sb.appendString(fragment);
            i++;
            // A styled phrase goes between fragments, never after the last one: "X a X b" splits
            // to ["", " a ", " b"] and yields "", X, " a ", X, " b".
            if (i < split.length) {
                Object[] styles = getStyle.produce();
                addPhraseWithStyle(sb, phrase, styles);
            }
        }
        // Split dropped the empty fragments after the final phrases, so those trailing occurrences
        // are added here. Example: "a X b X" splits to ["a ", " b "].
        String tail = template;
        // Walks back over consecutive trailing phrases: "a XX" splits to ["a "], and this loop
        // adds X twice. The empty-phrase check stops an endless loop, since every string ends with
        // the empty string.
        while (!phrase.isEmpty() && tail.endsWith(phrase)) {
            addPhraseWithStyle(sb, phrase, getStyle.produce());
            tail = tail.substring(0, tail.length() - phrase.length());
        }
        return sb.build();

    }

    public static Producer<Object[]> getBoldStyle(final Context context,
                                           @ColorRes int textColor) {
        return () -> new Object[] { FontUtilsKt.boldFontSpan(context),
                new ForegroundColorSpan(
                        ResourcesCompat.getColor(context.getResources(), textColor, null))
        };
    }
}
