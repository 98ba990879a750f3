package com.solrenix.jumbolotto;

import com.solrenix.jumbolotto.au.play.R;

/**
 * The attribute sets the app's custom views read from their XML attributes. The views read the
 * values by index: each array lists its attributes in that order (values_base.xml).
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /** EmptyListFavouritesView: action text, show action, subtitle, title. */
    public static final int[] toolbarAttrIds = R.styleable.EmptyListFavouritesView;

    /** EmptyListJoeDesertView: action text, message, text size, clear filters. */
    public static final int[] fontAttrIds = R.styleable.EmptyListJoeDesertView;

    /** AddToCartButtonView: autoplay suffix. */
    public static final int[] singleAttrIds = R.styleable.AddToCartButtonView;

    /** SummaryBannerView: highlight, icon, message gravity, icon padding right, message. */
    public static final int[] themeAttrIds = R.styleable.SummaryBannerView;

    /** SyndicatesInfoView: display context (0 panel, 1 list). */
    public static final int[] buttonAttrIds = R.styleable.SyndicatesInfoView;
}
