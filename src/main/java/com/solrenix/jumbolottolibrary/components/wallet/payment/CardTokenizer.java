/*
 * Turns card details into a gateway-specific tokenization result, trying the gateways listed by
 * the server in order. loadGateways must complete first: it moves the state from Uninitialized or
 * Failed to LoadingGateways and fetches the gateway list. onGatewaysLoaded then stores the list
 * and sets the state to Ready or Failed. tokenize starts at the first gateway and tokenizeUsing at
 * the one after a given gateway. Both go through tokenizeAndRecover, where a
 * TokenizationFailureException from one gateway leads to a try with the next one in the list. The
 * state and gateways fields are updated inside blocks synchronized on this instance.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import app.api.JumboApi;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.eway.EncryptItemsResponse;
import com.solrenix.jumbolottolibrary.components.eway.EwayEncrypter;
import com.solrenix.jumbolottolibrary.components.eway.NVPair;
import com.solrenix.paystream.PayStreamServiceBuilder;
import com.solrenix.paystream.model.TokenizedCardResponse;
import com.solrenix.services.dto.funds.EwayClientTokenDTO;
import com.solrenix.services.dto.funds.PaystreamConfigurationDTO;
import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.services.result.CardGatewayResult;
import com.solrenix.services.result.PaystreamConfigurationResult;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import timber.log.Timber;

public class CardTokenizer {

  private final Lazy<JumboApi> clientProvider;

  private final Lazy<OkHttpClient> okHttpClientProvider;

  /**
   * The order of this list is the fallback order used by findNextGateway. It is empty while
   * loading and after a failed load.
   */
  private List<CreditCardGateway> gateways;

  /**
   * Starts as Uninitialized; only Ready allows tokenization.
   */
  private State state;

  CardTokenizer(Lazy<JumboApi> clientProvider,
      Lazy<OkHttpClient> okHttpClientProvider) {
    this.clientProvider = clientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.state = State.Uninitialized;
  }

  /**
   * Runs as the continuation of the gateway fetch. A fault, a cancellation, a missing result or a
   * missing value all count as failure. On failure the state becomes Failed, which lets
   * loadGateways be called again, and the caller gets the original error or a cancellation. On
   * success, Available or Unavailable reports whether the list is non-empty. An empty list still
   * leaves the state Ready, but tokenize will then reject calls.
   */
  private Task<CardGatewaysResult> onGatewaysLoaded(Task<TaskResult<CardGatewayResult>> loadTask) {
    synchronized (this) {
      if (loadTask.isFaulted() || loadTask.isCancelled() || loadTask.getResult() == null
          || loadTask.getResult().getValue() == null) {
        state = State.Failed;
        gateways = Collections.emptyList();
        // A missing result without a fault is reported as a cancellation, not as an error.
        return loadTask.isFaulted() ? Task.forError(loadTask.getError()) : Task.cancelled();
      } else {
        state = State.Ready;
        gateways = loadTask.getResult().getValue().getAvailableGateways();
        return Task.forResult(gateways.size() > 0
            ? CardGatewaysResult.Available : CardGatewaysResult.Unavailable);
      }
    }
  }

  // Falls back to the next available gateway when tokenization fails.
  private Task<TokenizationResult> handleTokenizationResult(final CardDetails creditCardModel,
      Task<TokenizationResult> tokenizeTask) {
    // A cancellation from tokenizeWithGateway, including the one it returns for a null gateway,
    // ends the chain without trying another gateway.
    if (tokenizeTask.isCancelled()) {
      return Task.cancelled();
    } else if (tokenizeTask.isFaulted()) {
      // tokenizeWithGateway wraps every other kind of error in TokenizationFailureException, so
      // this branch is the usual one. The else branch passes any unwrapped error through as it is.
      if (tokenizeTask.getError() instanceof TokenizationFailureException) {
        CreditCardGateway nextGateway = findNextGateway(
            ((TokenizationFailureException) tokenizeTask.getError()).mFailedWithGateway);
        // When the failed gateway is the last one in the list, the result is a cancellation and
        // the last error is dropped.
        if (nextGateway == null) {
          return Task.cancelled();
        }
        // The next attempt goes through tokenizeWithGateway alone, not tokenizeAndRecover. A
        // failure of that attempt is therefore returned as it is, so at most one fallback follows
        // the first try.
        return tokenizeWithGateway(nextGateway, creditCardModel);
      } else {
        return Task.forError(tokenizeTask.getError());
      }
    } else {
      // The cast result is discarded, and the task is returned unchanged because it already has
      // the right result type.
      tokenizeTask.cast();
      return tokenizeTask;
    }
  }

  /**
   * Runs on the background executor once the configuration body has been parsed, and executes the
   * PayStream call synchronously. Any exception inside the try is logged and rethrown wrapped in a
   * RuntimeException. That includes the TokenizationFailureException thrown for an unsuccessful
   * response. The task therefore faults with the wrapper, and tokenizeWithGateway wraps it again,
   * tagged with Paystream.
   */
  private TokenizationResult parsePaystreamResult(CardDetails creditCardModel,
      Task<PaystreamConfigurationResult> configurationTask) {
    PaystreamConfigurationDTO configuration = configurationTask.getResult().getResult();
    if (configuration == null) {
      throw new IllegalStateException("Configuration missing");
    }
    try {
      PayStreamServiceBuilder payStreamServiceBuilder = new PayStreamServiceBuilder();
      payStreamServiceBuilder.setHttpClient(okHttpClientProvider.get());
      Response<TokenizedCardResponse> hResponse = payStreamServiceBuilder.build()
          .tokenizeCard(configuration.getUrl(), creditCardModel.getCardNumber(),
              creditCardModel.getCvv(), Integer.valueOf(creditCardModel.getExpiryYear()),
              Integer.valueOf(creditCardModel.getCardholderName()),
              creditCardModel.getExpiryMonth(),
              configuration.getCallbackUrl(), configuration.getCallbackVerification()).execute();

      if (!hResponse.isSuccessful()) {
        throw new TokenizationFailureException(CreditCardGateway.Paystream, null);
      }

      TokenizedCardResponse cardResponse = hResponse.body();

      // A successful HTTP status with a missing body, or with a body that reports failure, is
      // treated the same as an HTTP failure.
      if (cardResponse == null || !cardResponse.isSuccessful()) {
        throw new TokenizationFailureException(CreditCardGateway.Paystream, null);
      } else {
        return TokenizationResult.SuccessResult
            .create(CreditCardGateway.Paystream,
                TokenizedCard.PaystreamCard
                    .create(cardResponse.getToken(), creditCardModel.getCardNumber(),
                        cardResponse.getResponseCode(), cardResponse.getVerification()));
      }
    } catch (Exception e) {
      Timber.e(e);
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the gateway after currentGateway in the loaded list, or the first one when
   * currentGateway is null. Example: with gateways [EWay, Paystream], EWay gives Paystream and
   * Paystream gives null. A gateway that is not in the list also gives null. Matching uses ==.
   */
  private CreditCardGateway findNextGateway(CreditCardGateway currentGateway) {
    if (gateways == null) {
      return null;
    }
    if (currentGateway == null) {
      return gateways.size() > 0 ? gateways.get(0) : null;
    }

    for (int i = 0, c = gateways.size(); i < c; ++i) {
      if (gateways.get(i) == currentGateway) {
        if (i + 1 < c) {
          return gateways.get(i + 1);
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Tries one gateway and, if it fails with a TokenizationFailureException, hands over to
   * handleTokenizationResult for the fallback.
   */
  private Task<TokenizationResult> tokenizeAndRecover(final CardDetails creditCardModel,
      CreditCardGateway gateway) {
    return tokenizeWithGateway(gateway, creditCardModel)
        .continueWithTask(tokenizeTask -> handleTokenizationResult(creditCardModel, tokenizeTask));
  }

  /**
   * No card tokenization happens on this path. The result only carries the fetched client token
   * and the card details, and it reaches visitors through onBraintree rather than onSuccess.
   */
  private Task<CardTokenizer.TokenizationResult> tokenizeWithBraintree(
      final CardDetails creditCardModel) {
    return clientProvider.get().getBraintreeToken().preferCache().background()
        .onSuccessTask(clientTokenTask -> {
          // A value missing at any of the three nesting levels gives an
          // UnsupportedOperationException, which tokenizeWithGateway then wraps.
          if (clientTokenTask.getResult().getValue() == null
              || clientTokenTask.getResult().getValue().getClientToken() == null
              || clientTokenTask.getResult().getValue().getClientToken().getClientToken() == null) {
            return Task.forError(new UnsupportedOperationException("Client token not available"));
          } else {
            return Task.forResult(TokenizationResult.BraintreeResult.create(
                clientTokenTask.getResult().getValue().getClientToken().getClientToken(),
                creditCardModel));
          }
        });
  }

  /**
   * Fetches the eWay client token, then encrypts two card fields with EwayEncrypter on the
   * background executor. It builds an EwayCard from the encrypted values together with the plain
   * fields.
   */
  private Task<TokenizationResult> tokenizeWithEway(final CardDetails creditCardModel) {
    return clientProvider.get().getEwayClientToken().preferCache().background()
        .onSuccessTask(clientTokenTask -> {
          EwayClientTokenDTO clientToken;
          if (clientTokenTask.getResult() == null
              || clientTokenTask.getResult().getValue() == null) {
            clientToken = null;
          } else {
            clientToken = clientTokenTask.getResult().getValue().getResult();
          }
          // The encrypter needs both the environment and the public key, and an empty value is
          // rejected in the same way as a missing one.
          if (clientToken == null
              || ObjectUtils.isNullOrEmpty(clientToken.getEnvironment())
              || ObjectUtils.isNullOrEmpty(clientToken.getPublicKey())) {
            throw new IllegalStateException("Client token or environment not available");
          } else {
            List<NVPair> pairsToEncrypt = new ArrayList<>();
            pairsToEncrypt.add(new NVPair("card", creditCardModel.getCvv()));
            pairsToEncrypt.add(new NVPair("cvn", creditCardModel.getExpiryMonth()));
            return new EwayEncrypter(clientToken.getEnvironment(),
                clientToken.getPublicKey())
                .encryptItems(pairsToEncrypt, Task.BACKGROUND_EXECUTOR)
                .onSuccess(encryptResult -> {
                  EncryptItemsResponse response = encryptResult.getResult();
                  // Any non-null error list fails this gateway, even if some items came back
                  // encrypted.
                  if (response.getErrors() != null) {
                    throw new TokenizationFailureException(CreditCardGateway.EWay, null);
                  } else {
                    String encryptedCVV = null;
                    String encryptedExpiry = null;
                    List<NVPair> result = response.getItems();
                    if (result != null) {
                      // Items are matched by name, so their order in the response does not matter.
                      // A later item with the same name overwrites an earlier one.
                      for (NVPair nvpair : result) {
                        if ("card".equals(nvpair.getName())) {
                          encryptedCVV = nvpair.getValue();
                        } else if ("cvn".equals(nvpair.getName())) {
                          encryptedExpiry = nvpair.getValue();
                        }
                      }
                    }
                    // Both encrypted values must be present; otherwise this gateway counts as
                    // failed and the fallback applies.
                    if (encryptedCVV == null || encryptedExpiry == null) {
                      throw new TokenizationFailureException(CreditCardGateway.EWay, null);
                    }
                    return TokenizationResult.SuccessResult
                        .create(CreditCardGateway.EWay,
                            TokenizedCard.EwayCard
                                .create(encryptedCVV, encryptedExpiry, creditCardModel
                                    .getExpiryYear(), creditCardModel.getCardholderName(),

                                    creditCardModel.getCardNumber()));
                  }
                });
          }
        });
  }

  private Task<TokenizationResult> tokenizeWithGateway(
      final CreditCardGateway gw,
      final CardDetails creditCardModel) {
    // A null gateway gives a cancellation, and an unknown gateway gives an
    // UnsupportedOperationException that names it.
    Task<TokenizationResult> tokenizeTask =
        gw == null ? Task.cancelled()
            : gw == CreditCardGateway.Braintree ? tokenizeWithBraintree(creditCardModel)
                : gw == CreditCardGateway.EWay ? tokenizeWithEway(creditCardModel)
                    : gw == CreditCardGateway.Paystream ? tokenizeWithPaystream(creditCardModel)
                        : Task.forError(new UnsupportedOperationException(gw.toString()
                            + " tokenization not supported"));

    // Every fault that is not already a TokenizationFailureException is wrapped in one tagged with
    // gw, so handleTokenizationResult can find the next gateway. Cancellations and successes pass
    // through unchanged.
    return tokenizeTask.continueWithTask(tokenizeResult -> {
      if (tokenizeResult.isCancelled()) {
        return Task.cancelled();
      } else if (tokenizeResult.isFaulted()) {
        if (!(tokenizeResult.getError() instanceof TokenizationFailureException)) {
          return Task.forError(new TokenizationFailureException(gw, tokenizeResult.getError()));
        }
      }
      return tokenizeResult;
    });
  }

  /**
   * TaskResult.bodyParser is applied to the fetched result before parsePaystreamResult runs, and
   * both steps run only if the step before them succeeded.
   */
  private Task<TokenizationResult> tokenizeWithPaystream(final CardDetails creditCardModel) {
    return clientProvider.get().getPaystreamConfiguration().preferCache().background()
        .onSuccess(TaskResult.bodyParser())
        .onSuccess(configurationTask -> parsePaystreamResult(creditCardModel, configurationTask),
            Task.BACKGROUND_EXECUTOR);
  }

  /**
   * A fetch starts only from Uninitialized or Failed. While loading, or once Ready, further calls
   * get a cancelled task and do not learn the outcome of the first call. The list is cleared
   * before the fetch so that no earlier gateways remain while loading.
   */
  public Task<CardGatewaysResult> loadGateways() {
    synchronized (this) {
      if (state == State.Uninitialized || state == State.Failed) {
        state = State.LoadingGateways;
        gateways = Collections.emptyList();
        return clientProvider.get().getCardGateways()
            .withBehavior(CachingTaskCall.CacheBehavior.IfAvailable).background()
            .continueWithTask(this::onGatewaysLoaded);
      } else {
        return Task.cancelled();
      }
    }
  }

  /**
   * Fails with IllegalStateException until loadGateways has produced a non-empty list.
   */
  public Task<TokenizationResult> tokenize(CardDetails creditCardModel) {
    synchronized (this) {
      if (state != State.Ready || gateways.size() <= 0) {
        return Task.forError(new IllegalStateException());
      } else {
        return tokenizeAndRecover(creditCardModel, gateways.get(0));
      }
    }
  }

  /**
   * Starts with the gateway after the given one, or with the first gateway if gateway is null.
   * Fails if the state is not Ready or if there is no such gateway.
   */
  public Task<TokenizationResult> tokenizeUsing(CardDetails creditCardModel,
      CreditCardGateway gateway) {
    synchronized (this) {
      CreditCardGateway nextGateway;
      if (state != State.Ready || (nextGateway = findNextGateway(gateway)) == null) {
        return Task.forError(new IllegalStateException());
      } else {
        return tokenizeAndRecover(creditCardModel, nextGateway);
      }
    }
  }

  public enum CardGatewaysResult {Available, Unavailable}

  enum State {Uninitialized, LoadingGateways, Failed, Ready}

  /**
   * Carries the gateway that failed so that the fallback can find the gateway after it. The
   * underlying error, if there is one, is kept as the cause.
   */
  private static class TokenizationFailureException extends Exception {

    final CreditCardGateway mFailedWithGateway;

    public TokenizationFailureException(CreditCardGateway failedWithGateway, Throwable cause) {
      super(cause);
      this.mFailedWithGateway = failedWithGateway;
    }
  }

  /**
   * Results are consumed through the visitor: success types call onSuccess and Braintree results
   * call onBraintree.
   */
  public interface TokenizationResult {

    void accept(TokenizationResultVisitor visitor);

    public interface TokenizationResultVisitor {

      void onSuccess(SuccessResult success);

      void onBraintree(BraintreeResult braintreeResult);
    }

    /**
     * Produced when Braintree is the chosen gateway. Instances come from create, which returns a
     * BraintreeResultImpl.
     */
    abstract class BraintreeResult implements TokenizationResult {

      public static BraintreeResult create(String clientToken, CardDetails creditCardModel) {
        return new BraintreeResultImpl(clientToken, creditCardModel);
      }

      public abstract String getClientToken2();

      public abstract CardDetails getCreditCardModel();

      @Override
      public void accept(TokenizationResultVisitor visitor) {
        visitor.onBraintree(this);
      }
    }

    /**
     * Produced by the eWay and Paystream paths, carrying the gateway that succeeded and its
     * tokenized card.
     */
    abstract class SuccessResult implements TokenizationResult {

      public abstract CreditCardGateway getGateway();

      public abstract TokenizedCard getTokenizedCard();

      public static SuccessResult create(CreditCardGateway cardGateway,
          TokenizedCard tokenizedCard) {
        return new SuccessResultImpl(cardGateway, tokenizedCard);
      }

      @Override
      public void accept(TokenizationResultVisitor visitor) {
        visitor.onSuccess(this);
      }
    }
  }
}
