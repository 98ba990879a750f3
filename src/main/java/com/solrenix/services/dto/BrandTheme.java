/*
 * Defines an abstract, parcelable set of brand colours and text labels, created through the
 * BrandingModel builder that newBuilder() returns. defaultBuilder() fills every colour setter from
 * the static constants and names the theme "default", which isDefault() later checks. Variants
 * come from toBuilder(), changed setters and build(), as withLabels does.
 */
package com.solrenix.services.dto;

import android.graphics.Color;
import android.os.Parcelable;

public abstract class BrandTheme implements Parcelable {

    public static final int primaryColor = Color.parseColor("#0060a9");
    public static final int headerColor = Color.parseColor("#0060a9");
    public static final int textColor = Color.parseColor("#ffffff");
    public static final int accentColor = Color.parseColor("#009bf2");

    /**
     * These aliases resolve to the same ints: mainColor and linkColor both equal primaryColor
     * (#0060a9), and highlightColor equals accentColor (#009bf2).
     */
    public static final int mainColor = primaryColor;
    public static final int linkColor = mainColor;
    public static final int highlightColor = accentColor;

    /**
     * Static fields initialise in textual order and parseColor results are not compile-time
     * constants, so this line must stay below the colour constants; moved above them, the default
     * would be built with zero colours.
     */
    public static BrandTheme defaultTheme = defaultBuilder().build();

    public static BrandThemeBuilder newBuilder() {
        return new BrandingModel.BrandingModelBuilder();
    }

    public static BrandThemeBuilder defaultBuilder() {
        BrandThemeBuilder builder = BrandTheme.newBuilder();
        builder.setName("default");
        builder.setLotteryType(LotteryType.Unknown);
        // Header and title colours both end up #0060a9, since primaryColor and headerColor parse
        // the same string.
        builder.setHeaderColor(primaryColor);
        builder.setTitleColor(headerColor);
        builder.setTextColor(textColor);
        builder.setAccentColor(accentColor);
        builder.setButtonColor(mainColor);
        builder.setLinkColor(linkColor);
        builder.setHighlightColor(highlightColor);
        return builder;
    }

    public abstract String getName();

    public abstract LotteryType getLotteryType();

    public abstract int getHeaderColor();

    public abstract int getTextColor();

    public abstract int getAccentColor();

    public abstract int getButtonColor();

    public abstract int getMainColor();

    public abstract int getLinkColor();

    public abstract int getHighlightColor();

    /**
     * Returns a new theme built from toBuilder() with title and logo URL replaced; subtitle,
     * description and colours are whatever toBuilder carried over.
     */
    public BrandTheme withLabels(String title, String logoUrl) {
        BrandThemeBuilder builder = this.toBuilder();
        builder.setTitle(title);
        builder.setLogoUrl(logoUrl);
        return builder.build();
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getDescription();

    public abstract String getLogoUrl();

    /**
     * Compares names only, so any theme named "default" counts; a null name throws
     * NullPointerException.
     */
    public boolean isDefault() {
        return getName().equals("default");
    }

    public abstract BrandThemeBuilder toBuilder();

    public abstract static class BrandThemeBuilder {

        public abstract BrandThemeBuilder setName(String value);

        public abstract BrandThemeBuilder setLotteryType(LotteryType value);

        public abstract BrandThemeBuilder setHeaderColor(int value);

        public abstract BrandThemeBuilder setTitleColor(int value);

        public abstract BrandThemeBuilder setTextColor(int value);

        public abstract BrandThemeBuilder setAccentColor(int value);

        public abstract BrandThemeBuilder setButtonColor(int value);

        public abstract BrandThemeBuilder setLinkColor(int value);

        public abstract BrandThemeBuilder setHighlightColor(int value);

        public abstract BrandThemeBuilder setTitle(String value);

        public abstract BrandThemeBuilder setSubtitle(String value);

        public abstract BrandThemeBuilder setDescription(String value);

        public abstract BrandThemeBuilder setLogoUrl(String value);

        public abstract BrandTheme build();

    }
}
