package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrenix.jumbolottolibrary.R;

/**
 * Enum used to define the margins/padding to be applied to a Display Item in a list. This
 * will mean that each item has a standard amount of space between it and the items above/below it
 */
public enum DisplayItemSpacing {
    /**
     * Applies the standard margin/padding between this item and the items above and
     * below it
     */
    DEFAULTS {
        // Each getter returns a dimension resource id, or 0 for no spacing. 0 is never a valid
        // resource id, so the get*Spacing methods read it as zero pixels without a lookup.
        @Override
        int getBottomRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.standard_spacing;
        }
    },
    /**
     * Applies the standard margin/padding below this item, but no margin/padding above
     */
    NO_TOP {
        // Same as DEFAULTS except the top, which is 0.
        @Override
        int getBottomRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies half standard margin/padding below this item and none above
     */
    NO_TOP_HALF_BOTTOM {
        // Left and right keep the full standard spacing; only the vertical sides change.
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies half standard margin/padding above this item
     */
    HALF_TOP {
        @Override
        int getBottomRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }
    },
    /**
     * Applies half standard margin/padding below this item
     */
    HALF_BOTTOM {
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.standard_spacing;
        }
    },
    /**
     * Applies the standard margin/padding above this item and none below
     */
    NO_BOTTOM {
        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getBottomRes() {
            return 0;
        }
    },
    /**
     * Does not apply any margin/padding above or below this item
     */
    NO_TOP_NO_BOTTOM {
        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getBottomRes() {
            return 0;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies half standard margin/padding above and below this item
     */
    HALF_TOP_HALF_BOTTOM {
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }
    },
    /**
     * Applies half standard margin/padding above, below and to the right of this item
     */
    HALF_TOP_HALF_BOTTOM_HALF_RIGHT {
        // Only the right side is halved and the left keeps full standard spacing, so the
        // horizontal spacing is uneven.
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }
    },
    /**
     * Applies half standard margin/padding above this item and none below
     */
    HALF_TOP_NO_BOTTOM {
        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getBottomRes() {
            return 0;
        }
    },
    /**
     * Applies half standard margin/padding around this item
     */
    HALF {
        // All four sides share half_spacing, including left and right.
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }
    },
    /**
     * Applies standard left margin/padding, half right and half bottom
     */
    HALF_BOTTOM_HALF_RIGHT {
        // Top keeps the full standard spacing, though the constant's name mentions only bottom and
        // right.
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.standard_spacing;
        }
    },
    /**
     * Does not apply any margin/padding around the item
     */
    NONE {
        @Override
        int getBottomRes() {
            return 0;
        }

        @Override
        int getLeftRes() {
            return 0;
        }

        @Override
        int getRightRes() {
            return 0;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies the standard default list margin/padding on the top and below this item
     */
    TOP_AND_BOTTOM {
        // Left and right are 0 here, unlike most constants, which keep standard sides.
        @Override
        int getBottomRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getLeftRes() {
            return 0;
        }

        @Override
        int getRightRes() {
            return 0;
        }
    },
    /**
     * Applies half standard margin left and right
     */
    HALF_START_HALF_END {
        // Vertical sides are 0; only left and right get half spacing.
        @Override
        int getLeftRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getBottomRes() {
            return 0;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies standard default list margin left and right
     */
    START_END {
        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getBottomRes() {
            return 0;
        }

        @Override
        int getTopRes() {
            return 0;
        }
    },
    /**
     * Applies the text padding above this item and standard list
     * left/right edge padding
     */
    TEXT_PADDING_TOP_STANDARD_START_END {

        @Override
        int getLeftRes() {
            return R.dimen.standard_spacing;
        }

        @Override
        int getRightRes() {
            return R.dimen.standard_spacing;
        }

        // Uses its own text_padding_top dimension rather than standard_spacing or half_spacing.
        @Override
        int getTopRes() {
            return R.dimen.text_padding_top;
        }

        @Override
        int getBottomRes() {
            return 0;
        }
    },
    /**
     * Does not apply any horizontal margin/padding, but applies half standard
     * margin/padding above and below this item
     */
    HALF_TOP_HALF_BOTTOM_NONE_START_NONE_END {
        @Override
        int getBottomRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getTopRes() {
            return R.dimen.half_spacing;
        }

        @Override
        int getLeftRes() {
            return 0;
        }

        @Override
        int getRightRes() {
            return 0;
        }
    };

    /**
     * This will change the current margins on the view, with it's new given values
     *
     * @param view to change margins on
     */
    public void applyMargins(View view) {
        // The cast throws ClassCastException if the parent's params are not MarginLayoutParams. A
        // view with no layout params gives null here, so the field reads below throw
        // NullPointerException. Call this only once the view sits in a parent that uses margins.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());

        // Values are in pixels and map to the absolute left and right sides, not start and end.
        int leftMargin = getLeftSpacing(view.getContext());
        int topMargin = getTopSpacing(view.getContext());
        int rightMargin = getRightSpacing(view.getContext());
        int bottomMargin = getBottomSpacing(view.getContext());

        // Writes only when some side differs, because setLayoutParams requests a new layout.
        // Re-binding an item with unchanged spacing then costs no layout pass.
        if (((layoutParams.leftMargin != leftMargin) || (layoutParams.topMargin != topMargin)) ||
                ((layoutParams.rightMargin != rightMargin) || (layoutParams.bottomMargin != bottomMargin))
                ) {

            // The params object is changed in place. The setLayoutParams call below is what makes
            // the view pick up the change.
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            layoutParams.rightMargin = rightMargin;
            layoutParams.bottomMargin = bottomMargin;
            view.setLayoutParams(layoutParams); //causes layout update
        }
    }

    /**
     * This will change the current padding on the view, with it's new given values
     *
     * @param view to change padding on
     */
    public void applyPadding(View view) {

        // Replaces all four padding values, including any set in XML. It applies them even when
        // they are unchanged.
        view.setPadding(
                getLeftSpacing(view.getContext()),
                getTopSpacing(view.getContext()),
                getRightSpacing(view.getContext()),
                getBottomSpacing(view.getContext()));
    }

    /**
     * Fetches the bottom spacing size in pixels
     *
     * @param context to fetch the resources from
     * @return dimension value of the bottom spacing for this enum
     */
    public int getBottomSpacing(Context context) {
        // A 0 from getBottomRes means no spacing, so the resource lookup is skipped.
        // getDimensionPixelSize rounds to whole pixels; for example, an 8dp dimension at density
        // 1.5 gives 12.
        int spacing = 0;
        if (getBottomRes() != 0) {
            spacing = context.getResources().getDimensionPixelSize(getBottomRes());
        }
        return spacing;
    }

    /**
     * Fetches the left spacing size in pixels
     *
     * @param context to fetch the resources from
     * @return dimension value of the left spacing for this enum
     */
    public int getLeftSpacing(Context context) {
        // Same zero-as-none rule as getBottomSpacing.
        int spacing = 0;
        if (getLeftRes() != 0) {
            spacing = context.getResources().getDimensionPixelSize(getLeftRes());
        }
        return spacing;
    }

    /**
     * Fetches the right spacing size in pixels
     *
     * @param context to fetch the resources from
     * @return dimension value of the right spacing for this enum
     */
    public int getRightSpacing(Context context) {
        // Same zero-as-none rule as getBottomSpacing.
        int spacing = 0;
        if (getRightRes() != 0) {
            spacing = context.getResources().getDimensionPixelSize(getRightRes());
        }
        return spacing;
    }

    /**
     * Fetches the top spacing size in pixels
     *
     * @param context to fetch the resources from
     * @return dimension value of the top spacing for this enum
     */
    public int getTopSpacing(Context context) {
        // Same zero-as-none rule as getBottomSpacing.
        int spacing = 0;
        if (getTopRes() != 0) {
            spacing = context.getResources().getDimensionPixelSize(getTopRes());
        }
        return spacing;
    }

    /**
     * Retrieves the resource id of the bottom spacing
     *
     * @return id of resource set for bottom spacing
     */
    abstract int getBottomRes();

    /**
     * Retrieves the resource id of the left spacing
     *
     * @return id of resource set for left spacing
     */
    abstract int getLeftRes();

    /**
     * Retrieves the resource id of the right spacing
     *
     * @return id of resource set for right spacing
     */
    abstract int getRightRes();

    /**
     * Retrieves the resource id of the top spacing
     *
     * @return id of resource set for top spacing
     */
    abstract int getTopRes();
}
