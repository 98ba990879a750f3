package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Social syndicates configuration: per-product share configs and the offsets (in minutes before a
 * draw's stop date) at which sessions close for joiners and for organisers. Missing offsets count
 * as zero.
 */
@JsonClass(generateAdapter = true)
public abstract class ConfigDTO implements Parcelable {

    @Json(name = "product_configs")
    public abstract ImmutableList<ProductConfigDTO> getProductConfigs();

    @Json(name = "default_purchase_offset")
    abstract Integer getDefaultPurchaseOffsetInternal();

    @Json(name = "default_organiser_offset")
    abstract Integer getServerOrganiserOffset();

    @Json(name = "default_organiser_warn_offset")
    abstract Integer getServerOrganiserWarnOffset();

    @Json(name = "promo_video_youtube_id")
    abstract String getPromoVideoYouTubeIdInternal();

    @Json(name = "zendesk_faq_section_id")
    abstract String getZenDeskFaqSectionIdInternal();

    public String getYouTubeVideoId() {
        return getPromoVideoYouTubeIdInternal();
    }

    /**
     * The Zendesk FAQ section id, or 0 when it is missing or not a number.
     */
    public long getHelpSectionId() {
        try {
            return Long.parseLong(getZenDeskFaqSectionIdInternal());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static ConfigDTOBuilder builder() {
        return new $$AutoValue_ConfigDTO.ConfigDTOBuilder();
    }

    /**
     * Minutes before a draw's stop date at which a session stops taking purchases.
     */
    public int getPurchaseOffset() {
        Integer offset = getDefaultPurchaseOffsetInternal();
        return offset == null ? 0 : offset;
    }

    /**
     * Minutes before a draw's stop date at which an organiser can no longer create a session.
     */
    public int getCutoffMinutes() {
        Integer offset = getServerOrganiserOffset();
        return offset == null ? getPurchaseOffset() : offset;
    }

    /**
     * The purchase offset in milliseconds.
     */
    public long getDurationMillis() {
        return TimeUnit.MINUTES.toMillis(getPurchaseOffset());
    }

    public Date getSessionCloseDate(Date drawStopDate) {
        return new Date(drawStopDate.getTime() - getDurationMillis());
    }

    public Date getOrganiserCloseDate(Date drawStopDate) {
        return new Date(drawStopDate.getTime() - TimeUnit.MINUTES.toMillis(getCutoffMinutes()));
    }

    /**
     * The organiser close date moved earlier by the warn offset; from then on the draw is shown
     * as closing soon.
     */
    public Date getClosingWarningDate(Date drawStopDate) {
        Integer warn = getServerOrganiserWarnOffset();
        long warnMillis = TimeUnit.MINUTES.toMillis(warn == null ? 0 : warn);
        return new Date(getOrganiserCloseDate(drawStopDate).getTime() - warnMillis);
    }

    public Date getCutoffDate(Date drawStopDate) {
        return getOrganiserCloseDate(drawStopDate);
    }

    public Date adjustDrawStopDate(Date drawStopDate) {
        return getSessionCloseDate(drawStopDate);
    }

    /**
     * The product config whose offer key equals the lottery key (ignoring case), or null.
     */
    public ProductConfigDTO getProductConfig(String lotteryKey) {
        ImmutableList<ProductConfigDTO> configs = getProductConfigs();
        if (configs == null || lotteryKey == null) {
            return null;
        }
        for (ProductConfigDTO config : configs) {
            if (lotteryKey.equalsIgnoreCase(config.getOfferKey())) {
                return config;
            }
        }
        return null;
    }

    public boolean hasProductConfig(String lotteryKey) {
        return getProductConfig(lotteryKey) != null;
    }

    public boolean isLotteryEnabled(String lotteryKey) {
        return hasProductConfig(lotteryKey);
    }

    public boolean isLotterySupported(String lotteryKey) {
        return hasProductConfig(lotteryKey);
    }

    public abstract static class ConfigDTOBuilder {

        public abstract ConfigDTOBuilder setProductConfigs(ImmutableList<ProductConfigDTO> productConfigs);

        public abstract ConfigDTOBuilder setDefaultPurchaseOffsetInternal(Integer defaultPurchaseOffsetInternal);

        public abstract ConfigDTOBuilder setServerOrganiserOffset(Integer serverOrganiserOffset);

        public abstract ConfigDTOBuilder setServerOrganiserWarnOffset(Integer serverOrganiserWarnOffset);

        public abstract ConfigDTOBuilder setPromoVideoYouTubeIdInternal(String promoVideoYouTubeIdInternal);

        public abstract ConfigDTOBuilder setZenDeskFaqSectionIdInternal(String zenDeskFaqSectionIdInternal);

        public abstract ConfigDTO build();
    }
}
