/*
 * Holds one lottery's branding as an immutable value: its id, name, type, description, two icon
 * URLs and seven int colours, all exposed through the getters BrandTheme declares. The constructor
 * rejects a null lotteryId or lotteryType; every other value may be null or any int. equals
 * accepts any BrandTheme and compares it through those getters, and hashCode mixes the same
 * thirteen fields in the same order. The nested builder starts either empty or from a copy of an
 * existing theme made by toBuilder. Its build checks that every required value is set before it
 * creates a LotteryTicketParcel from them.
 */
package com.solrenix.services.dto;

abstract class BrandingModel extends BrandTheme {

    private final String lotteryId;
    private final String lotteryName;
    private final LotteryType lotteryType;
    private final String description;
    private final int brandColourPrimary;
    private final int brandColourBackground;
    private final int brandColourBackgroundText;
    private final int brandColorGradientStart;
    private final int brandColorGradientStop;
    private final String iconUrl;
    private final String iconWhiteUrl;
    private final int accentColorPrimary;
    private final int brandColourLink;

    /**
     * lotteryId and lotteryType are checked first and throw NullPointerException naming the field,
     * so no instance exists without them. lotteryName, description and both URLs are stored as
     * given, including null.
     */
    BrandingModel(String lotteryId, String lotteryName, LotteryType lotteryType, String description, int brandColourPrimary, int brandColourBackground, int brandColourBackgroundText, int brandColorGradientStart, int brandColorGradientStop, String iconUrl, String iconWhiteUrl, int accentColorPrimary, int brandColourLink) {
        if (lotteryId == null) {
            throw new NullPointerException("Null lotteryId");
        }
        this.lotteryId = lotteryId;
        this.lotteryName = lotteryName;
        if (lotteryType == null) {
            throw new NullPointerException("Null lotteryType");
        }
        this.lotteryType = lotteryType;
        this.description = description;
        this.brandColourPrimary = brandColourPrimary;
        this.brandColourBackground = brandColourBackground;
        this.brandColourBackgroundText = brandColourBackgroundText;
        this.brandColorGradientStart = brandColorGradientStart;
        this.brandColorGradientStop = brandColorGradientStop;
        this.iconUrl = iconUrl;
        this.iconWhiteUrl = iconWhiteUrl;
        this.accentColorPrimary = accentColorPrimary;
        this.brandColourLink = brandColourLink;
    }

    /**
     * Each getter returns one stored field under the BrandTheme name, and that field is not always
     * the one its name suggests. equals and the builder's copy constructor depend on this exact
     * pairing, so moving a getter to another field means changing both of them to match.
     */
    @Override
    public int getHeaderColor() {
        return accentColorPrimary;
    }

    @Override
    public int getTextColor() {
        return brandColorGradientStart;
    }

    @Override
    public int getAccentColor() {
        return brandColorGradientStop;
    }

    @Override
    public int getButtonColor() {
        return brandColourBackground;
    }

    @Override
    public int getMainColor() {
        return brandColourBackgroundText;
    }

    @Override
    public int getLinkColor() {
        return brandColourLink;
    }

    @Override
    public int getHighlightColor() {
        return brandColourPrimary;
    }

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public String getSubtitle() {
        return iconUrl;
    }

    @Override
    public String getLogoUrl() {
        return iconWhiteUrl;
    }

    @Override
    public String getName() {
        return lotteryId;
    }

    @Override
    public String getDescription() {
        return lotteryName;
    }

    @Override
    public LotteryType getLotteryType() {
        return lotteryType;
    }

    /**
     * Labels each value with its field name rather than its getter name, so the text reads
     * "description=" where getTitle would return that value.
     */
    @Override
    public String toString() {
        return "BrandingModel{"
                + "lotteryId=" + lotteryId + ", "
                + "lotteryName=" + lotteryName + ", "
                + "lotteryType=" + lotteryType + ", "
                + "description=" + description + ", "
                + "brandColourPrimary=" + brandColourPrimary + ", "
                + "brandColourBackground=" + brandColourBackground + ", "
                + "brandColourBackgroundText=" + brandColourBackgroundText + ", "
                + "brandColorGradientStart=" + brandColorGradientStart + ", "
                + "brandColorGradientStop=" + brandColorGradientStop + ", "
                + "iconUrl=" + iconUrl + ", "
                + "iconWhiteUrl=" + iconWhiteUrl + ", "
                + "accentColorPrimary=" + accentColorPrimary + ", "
                + "brandColourLink=" + brandColourLink
                + "}";
    }

    /**
     * Accepts any BrandTheme, not only this class, and reads the other side through its getters,
     * so two implementations holding the same values compare equal. The nullable strings are
     * compared null-safely; lotteryId and lotteryType are dereferenced directly because the
     * constructor guarantees they are non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BrandTheme) {
            BrandTheme that = (BrandTheme) o;
            return (this.lotteryId.equals(that.getName()))
                    && ((this.lotteryName == null) ? (that.getDescription() == null) : this.lotteryName.equals(that.getDescription()))
                    && (this.lotteryType.equals(that.getLotteryType()))
                    && ((this.description == null) ? (that.getTitle() == null) : this.description.equals(that.getTitle()))
                    && (this.brandColourPrimary == that.getHighlightColor())
                    && (this.brandColourBackground == that.getButtonColor())
                    && (this.brandColourBackgroundText == that.getMainColor())
                    && (this.brandColorGradientStart == that.getTextColor())
                    && (this.brandColorGradientStop == that.getAccentColor())
                    && ((this.iconUrl == null) ? (that.getSubtitle() == null) : this.iconUrl.equals(that.getSubtitle()))
                    && ((this.iconWhiteUrl == null) ? (that.getLogoUrl() == null) : this.iconWhiteUrl.equals(that.getLogoUrl()))
                    && (this.accentColorPrimary == that.getHeaderColor())
                    && (this.brandColourLink == that.getLinkColor());
        }
        return false;
    }

    /**
     * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
     * field's hash, using 0 for a null string and the raw value for an int colour. The first steps
     * give 1 * 1000003, XOR lotteryId.hashCode(). The fields are the same ones equals compares.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.lotteryId.hashCode();
        h$ *= 1000003;
        h$ ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.lotteryType.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= this.brandColourPrimary;
        h$ *= 1000003;
        h$ ^= this.brandColourBackground;
        h$ *= 1000003;
        h$ ^= this.brandColourBackgroundText;
        h$ *= 1000003;
        h$ ^= this.brandColorGradientStart;
        h$ *= 1000003;
        h$ ^= this.brandColorGradientStop;
        h$ *= 1000003;
        h$ ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (iconWhiteUrl == null) ? 0 : this.iconWhiteUrl.hashCode();
        h$ *= 1000003;
        h$ ^= this.accentColorPrimary;
        h$ *= 1000003;
        h$ ^= this.brandColourLink;
        return h$;
    }

    /**
     * Copies every current value into a new builder, so calling build straight away succeeds and
     * returns an equal theme; a caller changes only the fields it sets.
     */
    @Override
    public BrandTheme.BrandThemeBuilder toBuilder() {
        return new BrandingModel.BrandingModelBuilder(this);
    }

    /**
     * Colours are boxed Integers so that an unset colour stays null and build can report it;
     * primitive ints would default to 0 and the check would miss them.
     */
    static class BrandingModelBuilder extends BrandThemeBuilder {
        private String lotteryId;
        private String lotteryName;
        private LotteryType lotteryType;
        private String description;
        private Integer brandColourPrimary;
        private Integer brandColourBackground;
        private Integer brandColourBackgroundText;
        private Integer brandColorGradientStart;
        private Integer brandColorGradientStop;
        private String iconUrl;
        private String iconWhiteUrl;
        private Integer accentColorPrimary;
        private Integer brandColourLink;

        /**
         * Every field starts null, so build throws until the id, the type and all seven colours
         * have been set.
         */
        BrandingModelBuilder() {
        }

        /**
         * Reads the source through BrandTheme getters, mirroring the pairing used in equals, so a
         * theme of any implementation can be copied; int colours are boxed and therefore never
         * null here.
         */
        private BrandingModelBuilder(BrandTheme source) {
            this.lotteryId = source.getName();
            this.lotteryName = source.getDescription();
            this.lotteryType = source.getLotteryType();
            this.description = source.getTitle();
            this.brandColourPrimary = source.getHighlightColor();
            this.brandColourBackground = source.getButtonColor();
            this.brandColourBackgroundText = source.getMainColor();
            this.brandColorGradientStart = source.getTextColor();
            this.brandColorGradientStop = source.getAccentColor();
            this.iconUrl = source.getSubtitle();
            this.iconWhiteUrl = source.getLogoUrl();
            this.accentColorPrimary = source.getHeaderColor();
            this.brandColourLink = source.getLinkColor();
        }

        /**
         * Each setter overwrites one builder field and returns this so calls can be chained; only
         * setName and setLotteryType reject null.
         */
        @Override
        public BrandThemeBuilder setAccentColor(int accentColor) {
            this.accentColorPrimary = accentColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setButtonColor(int buttonColor) {
            this.brandColorGradientStart = buttonColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setLinkColor(int linkColor) {
            this.brandColorGradientStop = linkColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setTitleColor(int titleColor) {
            this.brandColourBackground = titleColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setTextColor(int textColor) {
            this.brandColourBackgroundText = textColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setHighlightColor(int highlightColor) {
            this.brandColourLink = highlightColor;
            return this;
        }

        @Override
        public BrandThemeBuilder setHeaderColor(int headerColor) {
            this.brandColourPrimary = headerColor;
            return this;
        }

        /**
         * lotteryName, description, iconUrl and iconWhiteUrl are optional and skip the check; all
         * other fields are required.
         */
        @Override
        public BrandTheme build() {
            // Each missing property appends a space and its name. With lotteryId and
            // brandColourLink unset, the message is "Missing required properties: lotteryId
            // brandColourLink".
            String missing = "";
            if (this.lotteryId == null) {
                missing += " lotteryId";
            }
            if (this.lotteryType == null) {
                missing += " lotteryType";
            }
            if (this.brandColourPrimary == null) {
                missing += " brandColourPrimary";
            }
            if (this.brandColourBackground == null) {
                missing += " brandColourBackground";
            }
            if (this.brandColourBackgroundText == null) {
                missing += " brandColourBackgroundText";
            }
            if (this.brandColorGradientStart == null) {
                missing += " brandColorGradientStart";
            }
            if (this.brandColorGradientStop == null) {
                missing += " brandColorGradientStop";
            }
            if (this.accentColorPrimary == null) {
                missing += " accentColorPrimary";
            }
            if (this.brandColourLink == null) {
                missing += " brandColourLink";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Auto-unboxing the Integer colours cannot throw here because the checks above have
            // already rejected every null one.
            return new LotteryTicketParcel(this.lotteryId, this.lotteryName, this.lotteryType, this.description, this.brandColourPrimary, this.brandColourBackground, this.brandColourBackgroundText, this.brandColorGradientStart, this.brandColorGradientStop, this.iconUrl, this.iconWhiteUrl, this.accentColorPrimary, this.brandColourLink);
        }

        @Override
        public BrandThemeBuilder setSubtitle(String subtitle) {
            this.description = subtitle;
            return this;
        }

        @Override
        public BrandThemeBuilder setTitle(String title) {
            this.iconUrl = title;
            return this;
        }

        @Override
        public BrandThemeBuilder setLogoUrl(String logoUrl) {
            this.iconWhiteUrl = logoUrl;
            return this;
        }

        /**
         * Fails at the call with the same message the constructor uses, rather than deferring the
         * error to build.
         */
        @Override
        public BrandThemeBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null lotteryId");
            }
            this.lotteryId = name;
            return this;
        }

        @Override
        public BrandThemeBuilder setDescription(String description) {
            this.lotteryName = description;
            return this;
        }

        @Override
        public BrandThemeBuilder setLotteryType(LotteryType lotteryType) {
            if (lotteryType == null) {
                throw new NullPointerException("Null lotteryType");
            }
            this.lotteryType = lotteryType;
            return this;
        }
    }
}
