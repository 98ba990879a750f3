/*
 * Holds one immutable configuration value with six optional properties: a list of product configs,
 * three Integer offsets and two String ids, each tagged with its JSON key name. A value comes
 * either from the package-private constructor or from the nested builder, whose build passes the
 * collected properties to ParcelableConfigDTO. No property is required, so neither path checks for
 * null or throws on missing data. equals, hashCode and toString all read the same six fields.
 * Adding a property therefore means updating the fields, constructor, getters, those three methods
 * and the builder together.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

/**
 * Abstract, so it can only be created through a concrete subclass.
 */
abstract class $$AutoValue_ConfigDTO extends ConfigDTO {

    private final ImmutableList<ProductConfigDTO> productConfigs;
    private final Integer defaultPurchaseOffsetInternal;
    private final Integer serverOrganiserOffset;
    private final Integer serverOrganiserWarnOffset;
    private final String promoVideoYouTubeIdInternal;
    private final String zenDeskFaqSectionIdInternal;

    /**
     * Stores each argument as given with no checks, so any of the six may be null, and the
     * matching getter then returns null.
     */
    $$AutoValue_ConfigDTO(
            ImmutableList<ProductConfigDTO> productConfigs,
            Integer defaultPurchaseOffsetInternal,
            Integer serverOrganiserOffset,
            Integer serverOrganiserWarnOffset,
            String promoVideoYouTubeIdInternal,
            String zenDeskFaqSectionIdInternal) {
        this.productConfigs = productConfigs;
        this.defaultPurchaseOffsetInternal = defaultPurchaseOffsetInternal;
        this.serverOrganiserOffset = serverOrganiserOffset;
        this.serverOrganiserWarnOffset = serverOrganiserWarnOffset;
        this.promoVideoYouTubeIdInternal = promoVideoYouTubeIdInternal;
        this.zenDeskFaqSectionIdInternal = zenDeskFaqSectionIdInternal;
    }

    @Override
    @Json(name = "product_configs")
    public ImmutableList<ProductConfigDTO> getProductConfigs() {
        return productConfigs;
    }

    /**
     * This getter and the other non-public ones are package-private, so only code in
     * com.solrenix.services.dto.social can call them.
     */
    @Override
    @Json(name = "default_purchase_offset")
    Integer getDefaultPurchaseOffsetInternal() {
        return defaultPurchaseOffsetInternal;
    }

    @Override
    @Json(name = "default_organiser_offset")
    Integer getServerOrganiserOffset() {
        return serverOrganiserOffset;
    }

    @Override
    @Json(name = "default_organiser_warn_offset")
    Integer getServerOrganiserWarnOffset() {
        return serverOrganiserWarnOffset;
    }

    @Override
    @Json(name = "promo_video_youtube_id")
    String getPromoVideoYouTubeIdInternal() {
        return promoVideoYouTubeIdInternal;
    }

    @Override
    @Json(name = "zendesk_faq_section_id")
    String getZenDeskFaqSectionIdInternal() {
        return zenDeskFaqSectionIdInternal;
    }

    /**
     * Prints every field by name in declaration order, with null fields shown as the text null,
     * e.g. ConfigDTO{productConfigs=null, defaultPurchaseOffsetInternal=5, ...}.
     */
    @Override
    public String toString() {
        return "ConfigDTO{"
                + "productConfigs=" + productConfigs + ", "
                + "defaultPurchaseOffsetInternal=" + defaultPurchaseOffsetInternal + ", "
                + "serverOrganiserOffset=" + serverOrganiserOffset + ", "
                + "serverOrganiserWarnOffset=" + serverOrganiserWarnOffset + ", "
                + "promoVideoYouTubeIdInternal=" + promoVideoYouTubeIdInternal + ", "
                + "zenDeskFaqSectionIdInternal=" + zenDeskFaqSectionIdInternal
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ConfigDTO, not only this class, and reads the other side through its
        // getters, so objects of different ConfigDTO subclasses with equal fields compare equal.
        if (o instanceof ConfigDTO) {
            ConfigDTO that = (ConfigDTO) o;
            // Each field is compared null-safely: two nulls match, a null and a non-null do not,
            // and otherwise the field's own equals decides.
            return (this.productConfigs == null ? that.getProductConfigs() == null : this.productConfigs.equals(that.getProductConfigs()))
                    && (this.defaultPurchaseOffsetInternal == null ? that.getDefaultPurchaseOffsetInternal() == null : this.defaultPurchaseOffsetInternal.equals(that.getDefaultPurchaseOffsetInternal()))
                    && (this.serverOrganiserOffset == null ? that.getServerOrganiserOffset() == null : this.serverOrganiserOffset.equals(that.getServerOrganiserOffset()))
                    && (this.serverOrganiserWarnOffset == null ? that.getServerOrganiserWarnOffset() == null : this.serverOrganiserWarnOffset.equals(that.getServerOrganiserWarnOffset()))
                    && (this.promoVideoYouTubeIdInternal == null ? that.getPromoVideoYouTubeIdInternal() == null : this.promoVideoYouTubeIdInternal.equals(that.getPromoVideoYouTubeIdInternal()))
                    && (this.zenDeskFaqSectionIdInternal == null ? that.getZenDeskFaqSectionIdInternal() == null : this.zenDeskFaqSectionIdInternal.equals(that.getZenDeskFaqSectionIdInternal()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in order: each step multiplies by 1000003 and XORs in one field's
        // hash, using 0 for null. With every field null the result is 1000003 to the sixth power,
        // wrapped to 32 bits. It uses the same fields as equals, so equal objects hash alike.
        // Reordering these steps changes every hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (productConfigs == null) ? 0 : this.productConfigs.hashCode();
        h$ *= 1000003;
        h$ ^= (defaultPurchaseOffsetInternal == null) ? 0 : this.defaultPurchaseOffsetInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (serverOrganiserOffset == null) ? 0 : this.serverOrganiserOffset.hashCode();
        h$ *= 1000003;
        h$ ^= (serverOrganiserWarnOffset == null) ? 0 : this.serverOrganiserWarnOffset.hashCode();
        h$ *= 1000003;
        h$ ^= (promoVideoYouTubeIdInternal == null) ? 0 : this.promoVideoYouTubeIdInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (zenDeskFaqSectionIdInternal == null) ? 0 : this.zenDeskFaqSectionIdInternal.hashCode();
        return h$;
    }

    /**
     * Mutable collector for the same six properties; each setter stores its argument unchecked and
     * returns this so calls can be chained, and any property never set stays null.
     */
    static class ConfigDTOBuilder extends ConfigDTO.ConfigDTOBuilder {

        private ImmutableList<ProductConfigDTO> productConfigs;
        private Integer defaultPurchaseOffsetInternal;
        private Integer serverOrganiserOffset;
        private Integer serverOrganiserWarnOffset;
        private String promoVideoYouTubeIdInternal;
        private String zenDeskFaqSectionIdInternal;

        @Override
        public ConfigDTO.ConfigDTOBuilder setProductConfigs(ImmutableList<ProductConfigDTO> productConfigs) {
            this.productConfigs = productConfigs;
            return this;
        }

        @Override
        public ConfigDTO.ConfigDTOBuilder setDefaultPurchaseOffsetInternal(Integer defaultPurchaseOffsetInternal) {
            this.defaultPurchaseOffsetInternal = defaultPurchaseOffsetInternal;
            return this;
        }

        @Override
        public ConfigDTO.ConfigDTOBuilder setServerOrganiserOffset(Integer serverOrganiserOffset) {
            this.serverOrganiserOffset = serverOrganiserOffset;
            return this;
        }

        @Override
        public ConfigDTO.ConfigDTOBuilder setServerOrganiserWarnOffset(Integer serverOrganiserWarnOffset) {
            this.serverOrganiserWarnOffset = serverOrganiserWarnOffset;
            return this;
        }

        @Override
        public ConfigDTO.ConfigDTOBuilder setPromoVideoYouTubeIdInternal(String promoVideoYouTubeIdInternal) {
            this.promoVideoYouTubeIdInternal = promoVideoYouTubeIdInternal;
            return this;
        }

        @Override
        public ConfigDTO.ConfigDTOBuilder setZenDeskFaqSectionIdInternal(String zenDeskFaqSectionIdInternal) {
            this.zenDeskFaqSectionIdInternal = zenDeskFaqSectionIdInternal;
            return this;
        }

        /**
         * Succeeds even when nothing was set, since no property is required. Arguments are
         * positional, so their order must match ParcelableConfigDTO's constructor; swapping the
         * two String ids or two of the Integer offsets would still compile but silently exchange
         * the values.
         */
        @Override
        public ConfigDTO build() {
            return new ParcelableConfigDTO(
                    productConfigs,
                    defaultPurchaseOffsetInternal,
                    serverOrganiserOffset,
                    serverOrganiserWarnOffset,
                    promoVideoYouTubeIdInternal,
                    zenDeskFaqSectionIdInternal);
        }

    }

}
