/*
 * Holds what one draw's results screen uses: a lottery key, the draw, brand themes by key, product
 * offers, a raffle ticket offer and two flags. The builder collects the values through its
 * setters, and build() checks the required ones before passing everything to the private
 * constructor, which stores the references as given. The value set through brandings() is the one
 * getBrandingMap() returns.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

/**
 * Immutable {@link DrawResultDetailsViewModel.DrawResultDetails}, in the form AutoValue generates;
 * instances come from {@link DrawResultDetailsViewModel.DrawResultDetails#builder()}.
 */
final class AutoValue_DrawResultDetailsViewModel_DrawResultDetails extends DrawResultDetailsViewModel.DrawResultDetails {

  private final String lotteryKey;
  private final DrawDTO draw;
  private final ImmutableMap<String, BrandTheme> brandingMap;
  private final ImmutableList<ProductOfferDTO> productOffers;
  private final ProductOfferDTO raffleTicketOffer;
  private final boolean subscribed;
  private final boolean hasSubDraws;

  /**
   * Private and without null checks; only the nested Builder calls it, after build() has ensured
   * draw and brandings are present.
   */
  private AutoValue_DrawResultDetailsViewModel_DrawResultDetails(String lotteryKey, DrawDTO draw,
      ImmutableMap<String, BrandTheme> brandingMap, ImmutableList<ProductOfferDTO> productOffers,
      ProductOfferDTO raffleTicketOffer, boolean subscribed, boolean hasSubDraws) {
    this.lotteryKey = lotteryKey;
    this.draw = draw;
    this.brandingMap = brandingMap;
    this.productOffers = productOffers;
    this.raffleTicketOffer = raffleTicketOffer;
    this.subscribed = subscribed;
    this.hasSubDraws = hasSubDraws;
  }

  @Override
  public String getLotteryKey() {
    return lotteryKey;
  }

  @Override
  public DrawDTO getDraw() {
    return draw;
  }

  @Override
  public ImmutableMap<String, BrandTheme> getBrandingMap() {
    return brandingMap;
  }

  @Override
  public ImmutableList<ProductOfferDTO> getProductOffers() {
    return productOffers;
  }

  @Override
  public ProductOfferDTO getRaffleTicketOffer() {
    return raffleTicketOffer;
  }

  @Override
  public boolean isSubscribed() {
    return subscribed;
  }

  @Override
  public boolean hasSubDraws() {
    return hasSubDraws;
  }

  /**
   * draw and brandings are required; the two flags default to false.
   */
  static final class Builder extends DrawResultDetailsViewModel.DrawResultDetails.Builder {
    /**
     * lotteryKey, productOffers and raffleTicketOffer are optional and stay null if their setters
     * are never called.
     */
    private String lotteryKey;
    private DrawDTO draw;
    private ImmutableMap<String, BrandTheme> brandings;
    private ImmutableList<ProductOfferDTO> productOffers;
    private ProductOfferDTO raffleTicketOffer;
    /**
     * Primitive booleans, so a flag that is never set is simply false and build() never requires
     * it.
     */
    private boolean subscribed;
    private boolean hasSubDraws;

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder lotteryKey(String lotteryKey) {
      this.lotteryKey = lotteryKey;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder draw(DrawDTO drawDto) {
      // A null draw fails at this setter, so the stack trace points at the call that passed it
      // rather than at build().
      if (drawDto == null) {
        throw new NullPointerException("Null draw");
      }
      this.draw = drawDto;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder brandings(ImmutableMap<String, BrandTheme> brandings) {
      if (brandings == null) {
        throw new NullPointerException("Null brandings");
      }
      this.brandings = brandings;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder productOffers(ImmutableList<ProductOfferDTO> productOffers) {
      this.productOffers = productOffers;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder subscribed(boolean isSubscribed) {
      this.subscribed = isSubscribed;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder hasSubDraws(boolean hasSubDraws) {
      this.hasSubDraws = hasSubDraws;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails.Builder raffleTicketOffer(ProductOfferDTO raffleTicketOffer) {
      this.raffleTicketOffer = raffleTicketOffer;
      return this;
    }

    @Override
    DrawResultDetailsViewModel.DrawResultDetails build() {
      // Names of all missing required properties are gathered into one message; with neither set,
      // missing becomes " draw brandings" and the exception reads "Missing required properties:
      // draw brandings".
      String missing = "";
      if (draw == null) {
        missing += " draw";
      }
      if (brandings == null) {
        missing += " brandings";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DrawResultDetailsViewModel_DrawResultDetails(lotteryKey, draw, brandings,
          productOffers, raffleTicketOffer, subscribed, hasSubDraws);
    }
  }
}
