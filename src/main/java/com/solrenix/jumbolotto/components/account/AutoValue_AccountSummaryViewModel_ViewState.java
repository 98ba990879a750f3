/*
 * Stores the immutable screen state of the account summary view model: 17 boolean flags such as
 * signingOut and canDeposit, plus five nullable values for the last refresh error, the customer,
 * upcoming and past orders, and the unread message count. Instances are made only through the
 * nested ViewStateBuilder, since the constructor is private. The builder collects values in boxed
 * or nullable fields, refuses to build while any boolean is still unset, and then calls that
 * constructor. toBuilder copies an existing state into a new builder, so callers can change a few
 * fields and build a new state while the original stays as it was. equals, hashCode and toString
 * all cover the same 22 properties.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.services.dto.CustomerDTO;

final class AutoValue_AccountSummaryViewModel_ViewState extends AccountSummaryViewModel.ViewState {
  /**
   * Boolean properties are primitives here, so a built state always has a definite true or false
   * for each; a flag can only be unset inside the builder.
   */
  private final boolean signingOut;

  private final boolean refreshingCustomer;

  private final boolean replayingPastOrder;

  /**
   * One of five reference properties that may be null in a built state. build does not check them,
   * and equals and hashCode handle null explicitly.
   */
  private final Exception customerRefreshError;

  private final CustomerDTO customer;

  private final OrderOffer upcomingOrder;

  private final OrderOffer pastOrder;

  private final boolean canDisplayWalletBalance;

  private final boolean canViewOrders;

  private final boolean canVerify;

  private final boolean canFavourite;

  private final boolean canSocialSyndicates;

  private final boolean canDeposit;

  private final boolean canWithdraw;

  private final boolean canManageWallet;

  private final boolean canSpendLimit;

  private final boolean canManageNotifications;

  private final boolean canAutoplayManage;

  private final boolean hasAvailableOffers;

  /**
   * Boxed so that the count can be absent. Null and zero are different states for equals, although
   * both contribute 0 to hashCode.
   */
  private final Integer unreadMessageCount;

  private final boolean appUpdateAvailable;

  private final boolean canViewMessages;

  /**
   * Getters return the stored fields without computing anything. Reference properties are returned
   * as the stored objects themselves, so if such an object is mutable, changing it also changes
   * what this state reports.
   */
  @Override
  public boolean getCanAutoplayManage() {
    return canAutoplayManage;
  }

  @Override
  public boolean getCanDeposit() {
    return canDeposit;
  }

  @Override
  public boolean getCanDisplayWalletBalance() {
    return canDisplayWalletBalance;
  }

  @Override
  public boolean getCanFavourite() {
    return canFavourite;
  }

  @Override
  public boolean getCanManageNotifications() {
    return canManageNotifications;
  }

  @Override
  public boolean getCanManageWallet() {
    return canManageWallet;
  }

  @Override
  public boolean getCanSocialSyndicates() {
    return canSocialSyndicates;
  }

  @Override
  public boolean getCanSpendLimit() {
    return canSpendLimit;
  }

  @Override
  public boolean getCanVerify() {
    return canVerify;
  }

  @Override
  public boolean getCanViewMessages() {
    return canViewMessages;
  }

  @Override
  public boolean getCanViewOrders() {
    return canViewOrders;
  }

  @Override
  public boolean getCanWithdraw() {
    return canWithdraw;
  }

  /**
   * Accepts any ViewState, not only this class, and reads the other side through its getters, so
   * another implementation with equal property values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountSummaryViewModel.ViewState) {
      AccountSummaryViewModel.ViewState that = (AccountSummaryViewModel.ViewState) o;
      // Primitive flags compare with ==, and each nullable property is equal only when both sides
      // are null or equals() holds. The chain stops at the first difference.
      return (this.signingOut == that.getSigningOut())
          && (this.refreshingCustomer == that.getRefreshingCustomer())
          && (this.replayingPastOrder == that.getReplayingPastOrder())
          && ((this.customerRefreshError == null) ? (that.getCustomerRefreshError() == null) : this.customerRefreshError.equals(that.getCustomerRefreshError()))
          && ((this.customer == null) ? (that.getCustomer() == null) : this.customer.equals(that.getCustomer()))
          && ((this.upcomingOrder == null) ? (that.getUpcomingOrder() == null) : this.upcomingOrder.equals(that.getUpcomingOrder()))
          && ((this.pastOrder == null) ? (that.getPastOrder() == null) : this.pastOrder.equals(that.getPastOrder()))
          && (this.canDisplayWalletBalance == that.getCanDisplayWalletBalance())
          && (this.canViewOrders == that.getCanViewOrders())
          && (this.canVerify == that.getCanVerify())
          && (this.canFavourite == that.getCanFavourite())
          && (this.canSocialSyndicates == that.getCanSocialSyndicates())
          && (this.canDeposit == that.getCanDeposit())
          && (this.canWithdraw == that.getCanWithdraw())
          && (this.canManageWallet == that.getCanManageWallet())
          && (this.canSpendLimit == that.getCanSpendLimit())
          && (this.canManageNotifications == that.getCanManageNotifications())
          && (this.canAutoplayManage == that.getCanAutoplayManage())
          && (this.hasAvailableOffers == that.getHasAvailableOffers())
          && ((this.unreadMessageCount == null) ? (that.getUnreadMessageCount() == null) : this.unreadMessageCount.equals(that.getUnreadMessageCount()))
          && (this.appUpdateAvailable == that.getAppUpdateAvailable())
          && (this.canViewMessages == that.getCanViewMessages());
    }
    return false;
  }

  /**
   * Folds the 22 properties in the same order as equals: for each one, the running value is
   * multiplied by 1000003 and then XORed with that property's hash. The int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag mixes
    // in one of them rather than 1 or 0.
    h$ ^= signingOut ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= refreshingCustomer ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= replayingPastOrder ? 1231 : 1237;
    h$ *= 1000003;
    // A null reference contributes 0, matching the null branch in equals so that equal states hash
    // equally.
    h$ ^= (customerRefreshError == null) ? 0 : customerRefreshError.hashCode();
    h$ *= 1000003;
    h$ ^= (customer == null) ? 0 : customer.hashCode();
    h$ *= 1000003;
    h$ ^= (upcomingOrder == null) ? 0 : upcomingOrder.hashCode();
    h$ *= 1000003;
    h$ ^= (pastOrder == null) ? 0 : pastOrder.hashCode();
    h$ *= 1000003;
    h$ ^= canDisplayWalletBalance ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canViewOrders ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canVerify ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canFavourite ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canSocialSyndicates ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canDeposit ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canWithdraw ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canManageWallet ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canSpendLimit ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canManageNotifications ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canAutoplayManage ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasAvailableOffers ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (unreadMessageCount == null) ? 0 : unreadMessageCount.hashCode();
    h$ *= 1000003;
    h$ ^= appUpdateAvailable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canViewMessages ? 1231 : 1237;
    return h$;
  }

  /**
   * Null when no customer was set; two states with null customers are equal on this property.
   */
  @Override
  public CustomerDTO getCustomer() {
    return customer;
  }

  @Override
  public Exception getCustomerRefreshError() {
    return customerRefreshError;
  }

  @Override
  public boolean getHasAvailableOffers() {
    return hasAvailableOffers;
  }

  /**
   * Null when no past order was set; equals treats two null past orders as equal.
   */
  @Override
  public OrderOffer getPastOrder() {
    return pastOrder;
  }

  @Override
  public Integer getUnreadMessageCount() {
    return unreadMessageCount;
  }

  @Override
  public OrderOffer getUpcomingOrder() {
    return upcomingOrder;
  }

  @Override
  public boolean getAppUpdateAvailable() {
    return appUpdateAvailable;
  }

  /**
   * Lists all 22 properties by name in declaration order and prints null for absent values.
   * Objects such as the customer and the error appear through their own toString.
   */
  @Override
  public String toString() {
    return "ViewState{"
        + "signingOut=" + signingOut + ", "
        + "refreshingCustomer=" + refreshingCustomer + ", "
        + "replayingPastOrder=" + replayingPastOrder + ", "
        + "customerRefreshError=" + customerRefreshError + ", "
        + "customer=" + customer + ", "
        + "upcomingOrder=" + upcomingOrder + ", "
        + "pastOrder=" + pastOrder + ", "
        + "canDisplayWalletBalance=" + canDisplayWalletBalance + ", "
        + "canViewOrders=" + canViewOrders + ", "
        + "canVerify=" + canVerify + ", "
        + "canFavourite=" + canFavourite + ", "
        + "canSocialSyndicates=" + canSocialSyndicates + ", "
        + "canDeposit=" + canDeposit + ", "
        + "canWithdraw=" + canWithdraw + ", "
        + "canManageWallet=" + canManageWallet + ", "
        + "canSpendLimit=" + canSpendLimit + ", "
        + "canManageNotifications=" + canManageNotifications + ", "
        + "canAutoplayManage=" + canAutoplayManage + ", "
        + "hasAvailableOffers=" + hasAvailableOffers + ", "
        + "unreadMessageCount=" + unreadMessageCount + ", "
        + "appUpdateAvailable=" + appUpdateAvailable + ", "
        + "canViewMessages=" + canViewMessages
        + "}";
  }

  @Override
  public boolean getReplayingPastOrder() {
    return replayingPastOrder;
  }

  @Override
  public boolean getSigningOut() {
    return signingOut;
  }

  @Override
  public boolean getRefreshingCustomer() {
    return refreshingCustomer;
  }

  /**
   * Starts a builder already filled from this state. Every boolean is set, so building it again
   * without changes succeeds and yields an equal state.
   */
  @Override
  public AccountSummaryViewModel.ViewState.Builder toBuilder() {
    return new ViewStateBuilder(this);
  }

  /**
   * Private so that only code in this class, namely ViewStateBuilder.build, can create instances.
   * The boolean parameters are primitive, so build must unbox non-null Booleans before calling it.
   */
  private AutoValue_AccountSummaryViewModel_ViewState(boolean signingOut, boolean refreshingCustomer, boolean replayingPastOrder,
      Exception customerRefreshError, CustomerDTO customer, OrderOffer upcomingOrder,
      OrderOffer pastOrder, boolean canDisplayWalletBalance, boolean canViewOrders,
      boolean canVerify, boolean canFavourite, boolean canSocialSyndicates, boolean canDeposit,
      boolean canWithdraw, boolean canManageWallet, boolean canSpendLimit,
      boolean canManageNotifications, boolean canAutoplayManage, boolean hasAvailableOffers,
      Integer unreadMessageCount, boolean appUpdateAvailable, boolean canViewMessages) {
    this.signingOut = signingOut;
    this.refreshingCustomer = refreshingCustomer;
    this.replayingPastOrder = replayingPastOrder;
    this.customerRefreshError = customerRefreshError;
    this.customer = customer;
    this.upcomingOrder = upcomingOrder;
    this.pastOrder = pastOrder;
    this.canDisplayWalletBalance = canDisplayWalletBalance;
    this.canViewOrders = canViewOrders;
    this.canVerify = canVerify;
    this.canFavourite = canFavourite;
    this.canSocialSyndicates = canSocialSyndicates;
    this.canDeposit = canDeposit;
    this.canWithdraw = canWithdraw;
    this.canManageWallet = canManageWallet;
    this.canSpendLimit = canSpendLimit;
    this.canManageNotifications = canManageNotifications;
    this.canAutoplayManage = canAutoplayManage;
    this.hasAvailableOffers = hasAvailableOffers;
    this.unreadMessageCount = unreadMessageCount;
    this.appUpdateAvailable = appUpdateAvailable;
    this.canViewMessages = canViewMessages;
  }

  /**
   * Mutable and chainable: each setter stores one value and returns the same builder. Later calls
   * overwrite earlier ones, and one builder can produce several states.
   */
  static final class ViewStateBuilder extends AccountSummaryViewModel.ViewState.Builder {
    /**
     * Boxed Boolean rather than boolean so that null can mean not set yet; a fresh builder starts
     * with every field null.
     */
    private Boolean signingOut;

    private Boolean refreshingCustomer;

    private Boolean replayingPastOrder;

    /**
     * Reference properties need no tracking: leaving one unset is the same as setting it to null,
     * and build accepts either.
     */
    private Exception customerRefreshError;

    private CustomerDTO customer;

    private OrderOffer upcomingOrder;

    private OrderOffer pastOrder;

    private Boolean canDisplayWalletBalance;

    private Boolean canViewOrders;

    private Boolean canVerify;

    private Boolean canFavourite;

    private Boolean canSocialSyndicates;

    private Boolean canDeposit;

    private Boolean canWithdraw;

    private Boolean canManageWallet;

    private Boolean canSpendLimit;

    private Boolean canManageNotifications;

    private Boolean canAutoplayManage;

    private Boolean hasAvailableOffers;

    private Integer unreadMessageCount;

    private Boolean appUpdateAvailable;

    private Boolean canViewMessages;

    /**
     * Builds a new immutable state from the current builder values, leaving the builder itself
     * unchanged for further use.
     */
    @Override
    public AccountSummaryViewModel.ViewState build() {
      // Gathers the names of all unset boolean properties before failing, so one exception reports
      // every missing value rather than only the first.
      String missing = "";
      if (this.signingOut == null) {
        // Each name is appended with a leading space. For example, a builder missing only
        // canDeposit and canWithdraw fails with the message "Missing required properties:
        // canDeposit canWithdraw".
        missing += " signingOut";
      }
      if (this.refreshingCustomer == null) {
        missing += " refreshingCustomer";
      }
      if (this.replayingPastOrder == null) {
        missing += " replayingPastOrder";
      }
      if (this.canDisplayWalletBalance == null) {
        missing += " canDisplayWalletBalance";
      }
      if (this.canViewOrders == null) {
        missing += " canViewOrders";
      }
      if (this.canVerify == null) {
        missing += " canVerify";
      }
      if (this.canFavourite == null) {
        missing += " canFavourite";
      }
      if (this.canSocialSyndicates == null) {
        missing += " canSocialSyndicates";
      }
      if (this.canDeposit == null) {
        missing += " canDeposit";
      }
      if (this.canWithdraw == null) {
        missing += " canWithdraw";
      }
      if (this.canManageWallet == null) {
        missing += " canManageWallet";
      }
      if (this.canSpendLimit == null) {
        missing += " canSpendLimit";
      }
      if (this.canManageNotifications == null) {
        missing += " canManageNotifications";
      }
      if (this.canAutoplayManage == null) {
        missing += " canAutoplayManage";
      }
      if (this.hasAvailableOffers == null) {
        missing += " hasAvailableOffers";
      }
      if (this.appUpdateAvailable == null) {
        missing += " appUpdateAvailable";
      }
      if (this.canViewMessages == null) {
        missing += " canViewMessages";
      }
      // An empty string means every required boolean was set; the five nullable properties are
      // never part of this check.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed into the primitive constructor parameters here, which
      // cannot throw because the checks above ruled out null.
      return new AutoValue_AccountSummaryViewModel_ViewState(
          this.signingOut,
          this.refreshingCustomer,
          this.replayingPastOrder,
          this.customerRefreshError,
          this.customer,
          this.upcomingOrder,
          this.pastOrder,
          this.canDisplayWalletBalance,
          this.canViewOrders,
          this.canVerify,
          this.canFavourite,
          this.canSocialSyndicates,
          this.canDeposit,
          this.canWithdraw,
          this.canManageWallet,
          this.canSpendLimit,
          this.canManageNotifications,
          this.canAutoplayManage,
          this.hasAvailableOffers,
          this.unreadMessageCount,
          this.appUpdateAvailable,
          this.canViewMessages);
    }

    /**
     * Takes a primitive boolean, so a flag can be set to true or false but never cleared back to
     * unset through a setter.
     */
    @Override
    public AccountSummaryViewModel.ViewState.Builder setAppUpdateAvailable(boolean appUpdateAvailable
        ) {
      this.appUpdateAvailable = appUpdateAvailable;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanAutoplayManage(boolean canAutoplayManage
        ) {
      this.canAutoplayManage = canAutoplayManage;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanDeposit(boolean canDeposit) {
      this.canDeposit = canDeposit;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanDisplayWalletBalance(boolean canDisplayWalletBalance
        ) {
      this.canDisplayWalletBalance = canDisplayWalletBalance;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanFavourite(boolean canFavourite) {
      this.canFavourite = canFavourite;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanManageNotifications(
        boolean canManageNotifications) {
      this.canManageNotifications = canManageNotifications;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanManageWallet(boolean canManageWallet) {
      this.canManageWallet = canManageWallet;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanSocialSyndicates(
        boolean canSocialSyndicates) {
      this.canSocialSyndicates = canSocialSyndicates;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanSpendLimit(boolean canSpendLimit) {
      this.canSpendLimit = canSpendLimit;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanVerify(boolean canVerify) {
      this.canVerify = canVerify;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanViewMessages(boolean canViewMessages) {
      this.canViewMessages = canViewMessages;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanViewOrders(boolean canViewOrders) {
      this.canViewOrders = canViewOrders;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCanWithdraw(boolean canWithdraw) {
      this.canWithdraw = canWithdraw;
      return this;
    }

    /**
     * Accepts null, which build treats the same as never calling this setter.
     */
    @Override
    public AccountSummaryViewModel.ViewState.Builder setCustomer(CustomerDTO customer) {
      this.customer = customer;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setCustomerRefreshError(
        Exception customerRefreshError) {
      this.customerRefreshError = customerRefreshError;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setHasAvailableOffers(boolean hasAvailableOffers
        ) {
      this.hasAvailableOffers = hasAvailableOffers;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setPastOrder(OrderOffer pastOrder) {
      this.pastOrder = pastOrder;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setUpcomingOrder(OrderOffer upcomingOrder) {
      this.upcomingOrder = upcomingOrder;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setRefreshingCustomer(
        boolean refreshingCustomer) {
      this.refreshingCustomer = refreshingCustomer;
      return this;
    }

    @Override
    public AccountSummaryViewModel.ViewState.Builder setReplayingPastOrder(
        boolean replayingPastOrder) {
      this.replayingPastOrder = replayingPastOrder;
      return this;
    }

    /**
     * Like the other boolean setters, this must be called at least once on a fresh builder, while
     * a builder from toBuilder already holds the source's value.
     */
    @Override
    public AccountSummaryViewModel.ViewState.Builder setSigningOut(boolean signingOut) {
      this.signingOut = signingOut;
      return this;
    }

    /**
     * Null is allowed and kept as is; build does not turn it into zero.
     */
    @Override
    public AccountSummaryViewModel.ViewState.Builder setUnreadMessageCount(
        Integer unreadMessageCount) {
      this.unreadMessageCount = unreadMessageCount;
      return this;
    }

    /**
     * Leaves every field null, so all 17 boolean setters must be called before build succeeds.
     */
    ViewStateBuilder() {
    }

    /**
     * Copies all 22 properties from an existing state through its getters, including null
     * references. The booleans come back boxed and therefore non-null.
     */
    private ViewStateBuilder(AccountSummaryViewModel.ViewState source) {
      this.signingOut = source.getSigningOut();
      this.refreshingCustomer = source.getRefreshingCustomer();
      this.replayingPastOrder = source.getReplayingPastOrder();
      this.customerRefreshError = source.getCustomerRefreshError();
      this.customer = source.getCustomer();
      this.upcomingOrder = source.getUpcomingOrder();
      this.pastOrder = source.getPastOrder();
      this.canDisplayWalletBalance = source.getCanDisplayWalletBalance();
      this.canViewOrders = source.getCanViewOrders();
      this.canVerify = source.getCanVerify();
      this.canFavourite = source.getCanFavourite();
      this.canSocialSyndicates = source.getCanSocialSyndicates();
      this.canDeposit = source.getCanDeposit();
      this.canWithdraw = source.getCanWithdraw();
      this.canManageWallet = source.getCanManageWallet();
      this.canSpendLimit = source.getCanSpendLimit();
      this.canManageNotifications = source.getCanManageNotifications();
      this.canAutoplayManage = source.getCanAutoplayManage();
      this.hasAvailableOffers = source.getHasAvailableOffers();
      this.unreadMessageCount = source.getUnreadMessageCount();
      this.appUpdateAvailable = source.getAppUpdateAvailable();
      this.canViewMessages = source.getCanViewMessages();
    }
  }
}
