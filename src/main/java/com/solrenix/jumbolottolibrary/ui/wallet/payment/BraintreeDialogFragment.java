/*
 * Shows a non-cancelable dialog while a card is tokenized through a headless BraintreeFragment
 * built from a client token. showDialog supplies the card and token, and onCreate copies them into
 * a fragment-scoped BraintreeViewModel so they survive recreation. Braintree callbacks only set
 * one of two events on that view model. A nonce is submitted to AddCreditCardViewModel; an error
 * or setup failure instead passes the raw card to its tokenizeCard with the Braintree gateway;
 * both paths then dismiss. An Espresso counting resource stays raised from onCreate to onDestroy
 * so UI tests wait for the flow.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardDetails;
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer;
import com.solrenix.jumbolottolibrary.components.wallet.payment.TokenizedCard;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class BraintreeDialogFragment extends AppCompatDialogFragment implements com.braintreepayments.api.interfaces.BraintreeErrorListener, PaymentMethodNonceCreatedListener, app.core.api.Marker
{
    /**
     * Registered once when the class loads, then incremented in onCreate and decremented in
     * onDestroy, so each live dialog adds one to the busy count.
     */
    private static final androidx.test.espresso.idling.CountingIdlingResource BRAINTREE_TRACKER= new androidx.test.espresso.idling.CountingIdlingResource("Braintree");

    static
    {
        androidx.test.espresso.IdlingRegistry.getInstance().register(BRAINTREE_TRACKER);
    }

    /**
     * Set only by showDialog before show(); a fragment the system recreates has null here and must
     * rely on the view model's copies.
     */
    CardTokenizer.TokenizationResult.BraintreeResult tokenizationResult;
    BraintreeDialogFragment.BraintreeViewModel viewModel;
    AddCreditCardViewModel addCreditCardViewModel;

    public static void showDialog(FragmentManager fragmentManager, CardTokenizer.TokenizationResult.BraintreeResult braintreeResult)
    {
        BraintreeDialogFragment fragment= new BraintreeDialogFragment();
        fragment.tokenizationResult= braintreeResult;
        fragment.show(fragmentManager, BraintreeDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BRAINTREE_TRACKER.increment();
        addCreditCardViewModel= ViewModelHost.FragmentViewModels.getViewModel(this, AddCreditCardViewModel.class);
        BraintreeDialogFragment.BraintreeViewModel model= viewModel= ViewModelProviders.of(this).get(BraintreeDialogFragment.BraintreeViewModel.class);
        // On a fresh launch the inputs are copied into the view model. A recreation with nothing
        // retained (token or card null) has nothing to tokenize, so it dismisses and skips
        // observers and Braintree setup.
        if(tokenizationResult != null)
        {
            model.clientToken= tokenizationResult.getClientToken2();
            model.paymentMethod= tokenizationResult.getCreditCardModel();
        }
        else if(model.clientToken == null || model.paymentMethod == null)
        {
            dismiss();
            return;
        }
        // Observing with this fragment as lifecycle owner routes the values set by the Braintree
        // callbacks into onCompletion and onNonceCreated.
        viewModel.completionEvent.observe(this, v->this.onCompletion(v));
        viewModel.nonceEvent.observe(this, p->this.onNonceCreated(p));
        try
        {
            BraintreeFragment braintreeFragment= BraintreeFragment.newInstance((AppCompatActivity) requireActivity(), model.clientToken);
            if(braintreeFragment != null)
            {
                braintreeFragment.addListener(this);
                // Tokenize only on first creation; after recreation, calling this again would
                // start a second tokenization of the same card.
                if(savedInstanceState == null)
                    Card.tokenize(braintreeFragment, model.paymentMethod.toBraintreeCard());
            }
            else
                viewModel.completionEvent.setValue(null);
        }
        catch(InvalidArgumentException e)
        {
            timber.log.Timber.e(e, "Braintree setup error");
            viewModel.completionEvent.setValue(null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog= super.onCreateDialog(savedInstanceState);
        // Back presses and outside taps cannot close the dialog; it ends only through this class's
        // dismiss() calls.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_braintree, container, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Remove the headless Braintree fragment from the activity when this dialog goes away for good
        if(getActivity() != null && !getActivity().isChangingConfigurations())
            try
            {
                // Looked up by tag and removed only when the activity is not changing
                // configuration, so a rotation keeps it for the recreated dialog. Any exception is
                // only logged, so the decrement below still runs.
                BraintreeFragment braintreeFragment= (BraintreeFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("com.braintreepayments.api.BraintreeFragment");
                if(braintreeFragment != null)
                {
                    FragmentTransaction transaction= requireActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(braintreeFragment);
                    transaction.commit();
                }
            }
            catch(Exception e)
            {
                timber.log.Timber.e(e, "Error tearing down Braintree");
            }
        // Runs even when onCreate dismissed early, matching the increment that happened before
        // that early return.
        BRAINTREE_TRACKER.decrement();
    }

    @Override
    public void onError(Exception error)
    {
        // Any Braintree error takes the same fallback path as a setup failure.
        viewModel.completionEvent.setValue(null);
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce)
    {
        // Handed to the view model event, not processed here, so the work happens in the observer
        // registered in onCreate.
        viewModel.nonceEvent.setValue(paymentMethodNonce);
    }

    private void onCompletion(Void aVoid)
    {
        // Reached on error or setup failure, where the value is always null. It resubmits the
        // original card details with the Braintree gateway, then closes the dialog.
        addCreditCardViewModel.tokenizeCard(viewModel.paymentMethod, CreditCardGateway.Braintree);
        dismiss();
    }

    private void onNonceCreated(PaymentMethodNonce nonce)
    {
        // A null nonce is ignored and the dialog stays open.
        if(nonce != null)
        {
            // Only the nonce string and the cardholder name are passed on; the other card fields
            // stay in the view model.
            TokenizedCard.BraintreeCard card= TokenizedCard.BraintreeCard.create(nonce.getNonce(), viewModel.paymentMethod.getCardholderName());
            addCreditCardViewModel.submitCard(card);
            dismiss();
        }
    }

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it keeps the token, the card and
     * both events across configuration changes.
     */
    public static class BraintreeViewModel extends ViewModel
    {
        String clientToken;
        CardDetails paymentMethod;
        SingleLiveEvent<PaymentMethodNonce> nonceEvent= new SingleLiveEvent<>();
        SingleLiveEvent<Void> completionEvent= new SingleLiveEvent<>();
    }
}
