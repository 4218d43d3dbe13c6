/*
 * Lists the custom analytics event names. FacebookAnalyzer.logCustomEvent sends a constant's
 * name() as the event name, so each identifier is the exact string reported, and renaming a
 * constant changes what is recorded. Only name() is used in the shown code, never ordinal().
 */
package com.fenmeza.mango.analytics;

public enum CustomEventType {
  /**
   * The Page1 and Page2 account-creation steps come first. The SinglePage group below reports the
   * same kinds of outcomes for a one-screen form.
   */
  CreateAccountPage1View,
  CreateAccountPage1Back,
  CreateAccountPage1Cancelled,
  CreateAccountPage1Complete,
  CreateAccountPage2Back,
  CreateAccountPage2Cancelled,
  CreateAccountPage2TermsViewed,
  CreateAccountPage2AgreementsRequired,
  CreateAccountPage2Failed,
  /**
   * Spellings differ between constants, such as Canceled here and Cancelled above. Each one is
   * sent exactly as written, so matching events across groups needs both spellings.
   */
  CreateAccountSinglePageView,
  CreateAccountSinglePageBack,
  CreateAccountSinglePageCanceled,
  CreateAccountSinglePageTermsViewed,
  CreateAccountSinglePagePrivacyViewed,
  CreateAccountSinglePageCreateAccountComplete,
  CreateAccountSinglePageCreateAccountFailed,

  CreateAccountSpecialOffer,
  SpecialOfferWelcomeScreen,
  IneligibleSpecialOffer,
  NoEnterpriseProductFound,
  NoGoogleProductFound,
  CreateAccountCancelled,

  /**
   * FacebookAnalyzer.logPurchaseAutoConvertTrial logs AutoConvertOfferPurchaseComplete, with the
   * Tier and ItemId parameters, alongside a standard SDK event.
   */
  AutoConvertOfferShown,
  AutoConvertOfferStartPurchase,
  AutoConvertOfferPurchaseCancelled,
  AutoConvertOfferPurchaseComplete,
  AutoConvertOfferNoThanks,

  CreateAccountOnboardingDismissed,

  /**
   * FacebookAnalyzer.logNonAutoConvertTrialGiven logs NonAutoConvertTrialGiven with the caller's
   * extras, after a standard spent-credits event.
   */
  NonAutoConvertTrialGiven,
  NonAutoConvertTrialNotEligible,

  DynamicLinkSelected,

  Biometric,
  FingerPrintLogin,
  NeedHelpRequest,
  CustomError,

  AgreementsCancelled,

  DisclaimerCancelled,
  GooglePurchaseCancelledOrFailure,
  FirebaseRemoteConfig,

  IntroVideoViewed,

  NotificationsEnabled,
  NotificationSelected,

  ProductBannerSelected,
  WebBannerSelected,
  NavBannerSelected,
  CourseBannerSelected,

  FragmentError,

  SortUsed,
  
  /**
   * The trade, order-ticket and robo-trader events run through to OrderTicketDetails. Only their
   * names distinguish them here, and none are referenced in the shown code.
   */
  TradeNowButtonClick,
  TradeNowMenuItemSelected,
  TradeNowRecommendationNotificationSelected,
  TradeNowLearnMore,
  TradeNowBrokerWindowCancelClicked,
  TradeNowLinkToBrokerDoneClicked,
  TradeNowUserClickedBroker,
  OrderTicketStarted,
  OrderTicketPreviewed,
  OrderPreviewError,
  OrderTicketPlaced,
  OrderTicketPlaceFailure,
  OrderTicketCanceled,
  OrderEdited,
  OrderEditError,
  OrderEditStarted,
  OrderCanceled,
  OrderCancelError,
  OrderAddToPosition,
  OrderClosePosition,
  RoboTraderMenuItemSelected,
  RoboTraderUpsellPage,
  RoboTraderInfoPage,
  RoboTraderCancelOrder,
  GetStartedShown,
  TradeNowDone,
  TradeNowBrokerSignedup,
  OrderTicketCreated,
  OrderTicketEdited,
  OrderTicketDetails,

  RemoteConfigLoadError,
  SubscriptionViewed,

  CreateAccountSpecialOffersBack,
  CreateAccountSpecialOffersCancelled,
  CreateAccountOtherOfferBack,
  CreateAccountOtherOfferCancelled,
  CreateAccountTermsAndConditionsCancelled,
  CreateAccountPage2NoProductsFound,
  CreateAccountPage2ControlPathNoProducts,
  CreateAccountPage2ABNoProducts,
  CreateAccountPage2NoObligationOffer,
  CreateAccountPage2UnableToDetermineLayout,

  CreateAccountObtainProductsFailure,

  AgreementsDisplayed,

  RemoteConfigLoaded,
  RemoteConfigLoadTimeout,

  TrialEndedUserDismissedPopUp,
  TrialEndedUserNavigatedToSubscribe,

  RoboTraderLearnMorePage,
  QuoteServiceNoIds,
  WatchlistLearnMore,

  /**
   * Each portfolio action has a paired Failed constant, so success and failure are separate event
   * names rather than a parameter.
   */
  PortfolioEdited,
  PortfolioEditedFailed,
  PortfolioCreated,
  PortfolioCreatedFailed,
  PortfolioHoldingsAddedOrUpdated,
  PortfolioHoldingsAddedOrUpdatedFailed,
  PortfolioDeleted,
  PortfolioDeletedFailed,
  PortfolioAddPosition,
  PortfolioAddPositionFailed,
  PortfolioClosePosition,
  PortfolioClosePositionFailed,
  MultiSelectAddingToPortfolio,
  MultiSelectAddingToWatchlist,
  MultiSelectAddToPortfolioLocked,

  /**
   * The Purchased, Viewed and Dismissed groups share the same From suffixes. FromProductWebOffer
   * appears only in the purchased group.
   */
  ProductPurchasedFromAccountCreation,
  ProductPurchasedFromSecondaryOffer,
  ProductPurchasedFromUpsell,
  ProductPurchasedFromSubscription,
  ProductPurchasedFromTrialEligible,
  ProductPurchasedFromProductWebOffer,

  ProductOffersViewedFromAccountCreation,
  ProductOffersViewedFromSecondaryOffer,
  ProductOffersViewedFromUpsell,
  ProductOffersViewedFromSubscription,
  ProductOffersViewedFromTrialEligible,

  ProductOffersDismissedFromAccountCreation,
  ProductOffersDismissedFromSecondaryOffer,
  ProductOffersDismissedFromUpsell,
  ProductOffersDismissedFromSubscription,
  ProductOffersDismissedFromTrialEligible,

  AutoNavSpecialOfferViewed,
  AutoNavSpecialOfferPurchased,
  AutoNavSpecialOfferDismissed,
  AutoNavSpecialOfferFailed,

  ReadyForInAppMessages,
  CampaignImpression,
  CampaignAction,
  CampaignDismiss,
  CampaignError,
  WebViewResponseOk,
  WebViewResponseCancel,
  WebViewResponseDismiss,
  WebViewResponseOther,

  UserCanceledStorePurchase,
  OtherStorePurchaseFailure,

  UserCanceledPurchaseFlow,
  UserHitBackOnPurchaseFlow,
  EducationViewed,
  EducationCourseConsidered,
  EducationCourseConsumed,
  EducationCoursePurchased,
  /**
   * This is the last constant, with no trailing comma. Appending new names after it needs a comma
   * here, and keeps existing ordinals unchanged.
   */
  LegalInfoFailed
}
