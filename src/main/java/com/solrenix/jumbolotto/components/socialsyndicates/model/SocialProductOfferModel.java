/*
 * Immutable implementation of SocialProductOffer with eight required fields. Its builder rejects
 * null as each setter is called, and build() then checks that every field was set, including the
 * boxed flags and purchaseOffset. As a result, every model has all of its reference fields
 * non-null. equals, hashCode and toString rely on that and dereference the fields without null
 * checks.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.Lottery;

import java.util.Date;

final class SocialProductOfferModel extends SocialProductOffer {
    private final String key;
    private final Lottery lottery;
    private final DrawDateDTO draw;
    private final boolean futureDraw;
    private final boolean warnSessionClosing;
    private final Date sessionCloseDate;
    private final Date organiserCloseDate;
    private final int purchaseOffset;

    /**
     * The constructor is private, so instances come only from
     * SocialProductOfferModelBuilder.build(), which has already checked every argument.
     */
    private SocialProductOfferModel(String key, Lottery lottery, DrawDateDTO draw, boolean futureDraw, boolean
            warnSessionClosing, Date sessionCloseDate, Date organiserCloseDate, int purchaseOffset) {
        this.key = key;
        this.lottery = lottery;
        this.draw = draw;
        this.futureDraw = futureDraw;
        this.warnSessionClosing = warnSessionClosing;
        this.sessionCloseDate = sessionCloseDate;
        this.organiserCloseDate = organiserCloseDate;
        this.purchaseOffset = purchaseOffset;
    }

    @Override
    public DrawDateDTO getDraw() {
                return draw;
            }

    @Override
    public boolean isFutureDraw() {
                return futureDraw;
            }

    @Override
    public String getKey() {
                return key;
            }

    @Override
    public Lottery getLottery() {
                return lottery;
            }

    @Override
    public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Matches any SocialProductOffer through its getters. The other side's values may
                // be null, but this side's never are, so calls such as this.key.equals(...) cannot
                // throw and simply return false for a null.
                if (o instanceof SocialProductOffer) {
                    SocialProductOffer that = (SocialProductOffer) o;
                    return (this.key.equals(that.getKey()))
                            && (this.lottery.equals(that.getLottery()))
                            && (this.draw.equals(that.getDraw()))
                            && (this.futureDraw == that.isFutureDraw())
                            && (this.warnSessionClosing == that.isWarnSessionClosing())
                            && (this.sessionCloseDate.equals(that.getSessionCloseDate()))
                            && (this.organiserCloseDate.equals(that.getOrganiserCloseDate()))
                            && (this.purchaseOffset == that.getPurchaseOffset());
        }
        return false;
    }

    @Override
    public Date getOrganiserCloseDate() {
                return organiserCloseDate;
            }

    @Override
    public int getPurchaseOffset() {
                return purchaseOffset;
            }

    @Override
    public Date getSessionCloseDate() {
                return sessionCloseDate;
            }

    @Override
    public int hashCode() {
                // Folds the eight fields in the same order as equals: multiply by 1000003, then
                // XOR in the field's hash. The flags add 1231 for true and 1237 for false, and
                // purchaseOffset is XORed in as the raw int. Overflow wraps silently. In the last
                // step, for example, an offset of 2 flips bit 1 of the running value.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= key.hashCode();
                h$ *= 1000003;
                h$ ^= lottery.hashCode();
                h$ *= 1000003;
                h$ ^= draw.hashCode();
                h$ *= 1000003;
                h$ ^= futureDraw ? 1231 : 1237;
                h$ *= 1000003;
                h$ ^= warnSessionClosing ? 1231 : 1237;
                h$ *= 1000003;
                h$ ^= sessionCloseDate.hashCode();
                h$ *= 1000003;
                h$ ^= organiserCloseDate.hashCode();
                h$ *= 1000003;
                h$ ^= purchaseOffset;
                return h$;
            }

    @Override
    public boolean isWarnSessionClosing() {
                return warnSessionClosing;
            }

    @Override
    public String toString() {
                // The output is labelled with the public type name SocialProductOffer rather than
                // this class's name.
                return "SocialProductOffer{"
                    + "key=" + key + ", "
                    + "lottery=" + lottery + ", "
                    + "draw=" + draw + ", "
                    + "futureDraw=" + futureDraw + ", "
                    + "warnSessionClosing=" + warnSessionClosing + ", "
                    + "sessionCloseDate=" + sessionCloseDate + ", "
                    + "organiserCloseDate=" + organiserCloseDate + ", "
                    + "purchaseOffset=" + purchaseOffset
                    + "}";
            }

    /**
     * Collects values in nullable fields. futureDraw, warnSessionClosing and purchaseOffset are
     * boxed so that build() can tell an unset value from false or 0. Unlike the selection builder,
     * it presets no defaults and has no way to start from an existing offer.
     */
    static final class SocialProductOfferModelBuilder extends SocialProductOfferBuilder {
            private String key;
            private Lottery lottery;
            private DrawDateDTO draw;
            private Boolean futureDraw;
            private Boolean warnSessionClosing;
            private Date sessionCloseDate;
            private Date organiserCloseDate;
            private Integer purchaseOffset;
            @Override
            public SocialProductOfferBuilder setKey(String key) {
                // Null is refused here, at the call, rather than at build(). setLottery, setDraw
                // and both date setters follow the same pattern.
                if (key == null) {
                    throw new NullPointerException("Null key");
                }
                this.key = key;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setLottery(Lottery lottery) {
                if (lottery == null) {
                    throw new NullPointerException("Null lottery");
                }
                this.lottery = lottery;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setDraw(DrawDateDTO draw) {
                if (draw == null) {
                    throw new NullPointerException("Null draw");
                }
                this.draw = draw;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setFutureDraw(boolean futureDraw) {
                // Primitive arguments cannot be null, so the flag and offset setters only record
                // the value, which marks it as set.
                this.futureDraw = futureDraw;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setWarnSessionClosing(boolean warnSessionClosing) {
                this.warnSessionClosing = warnSessionClosing;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setSessionCloseDate(Date sessionCloseDate) {
                if (sessionCloseDate == null) {
                    throw new NullPointerException("Null sessionCloseDate");
                }
                this.sessionCloseDate = sessionCloseDate;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setOrganiserCloseDate(Date organiserCloseDate) {
                if (organiserCloseDate == null) {
                    throw new NullPointerException("Null organiserCloseDate");
                }
                this.organiserCloseDate = organiserCloseDate;
                return this;
            }
            @Override
            public SocialProductOfferBuilder setPurchaseOffset(int purchaseOffset) {
                this.purchaseOffset = purchaseOffset;
                return this;
            }
            @Override
            public SocialProductOffer build() {
                // Lists every field still unset before failing. For example, after only setKey and
                // setLottery the message reads "Missing required properties: draw futureDraw
                // warnSessionClosing sessionCloseDate organiserCloseDate purchaseOffset".
                String missing = "";
                if (this.key == null) {
                    missing += " key";
                }
                if (this.lottery == null) {
                    missing += " lottery";
                }
                if (this.draw == null) {
                    missing += " draw";
                }
                if (this.futureDraw == null) {
                    missing += " futureDraw";
                }
                if (this.warnSessionClosing == null) {
                    missing += " warnSessionClosing";
                }
                if (this.sessionCloseDate == null) {
                    missing += " sessionCloseDate";
                }
                if (this.organiserCloseDate == null) {
                    missing += " organiserCloseDate";
                }
                if (this.purchaseOffset == null) {
                    missing += " purchaseOffset";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                // The boxed values unbox here, and the checks above guarantee none of them is
                // null, so the unboxing cannot throw.
                return new SocialProductOfferModel(
                        this.key,
                        this.lottery,
                        this.draw,
                        this.futureDraw,
                        this.warnSessionClosing,
                        this.sessionCloseDate,
                        this.organiserCloseDate,
                        this.purchaseOffset);
            }
        }
}
