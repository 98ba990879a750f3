/*
 * Shows a full-screen dialog with deposit details for BPAY or direct deposit. newInstance stores a
 * mode (0 BPAY, 1 direct) and a source in the arguments; onCreate injects the page providers and
 * uses the mode to pick one page. onResume and the loading cover's listener call page.load, which
 * runs the page's REST task. On the main executor, the result either shows an error on the cover
 * or is inflated into scrollView, with fields bound to copy-to-clipboard listeners. The page reads
 * the fragment's bound views and dismissListener directly, so those fields are shared between the
 * two.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import static app.fragment.FragmentHelper.findCallback;
import static com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil.formatResource;
import static com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper.getBoldStyle;
import static com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper.styleWords;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.TitledTextView;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData;
import com.solrenix.services.dto.DirectDepositDetailsDTO;
import com.solrenix.services.dto.funds.BPayDetailsDTO;
import com.solrenix.services.result.BPayDetailsResult;
import com.solrenix.services.result.DirectDepositDetailsResult;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.ClipboardKt;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import app.api.JumboApi;
import app.core.api.Marker;

import bolts.Task;

import javax.inject.Provider;

public class DepositInformationDialogFragment extends AppCompatDialogFragment implements Marker {

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView. handleResult treats null
     * here as the view being gone.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Covers the content while loading or after an error, and its listener runs reload.
     */
    @BindView(R.id.loadingLayout)
    LoadingCoverLayout loadingLayout;

    /**
     * Held so onDestroyView can release the bindings exactly once.
     */
    Unbinder unbinder;

    /**
     * The listener reads the title and value from textView when clicked, so it copies what the
     * view shows at that moment. It passes both to copyToClipboard and shows a short toast built
     * from bpay_toast_copy and the title, for both page types.
     */
    static View.OnClickListener copyOnClickListener(TitledTextView textView) {
        return v -> {
            Context context = v.getContext();
            ClipboardKt.copyToClipboard(context, textView.getTitleText(), textView.getValueText());
            Toast.makeText(
                    context, context.getString(R.string.bpay_toast_copy, textView.getTitleText()), Toast.LENGTH_SHORT)
                    .show();
        };
    }

    /**
     * Chosen once in onCreate from the mode, then reused by every load and reload.
     */
    DepositInformationPage page;
    /**
     * Set by the members injector before onCreate reads them. Only the provider matching the mode
     * is asked for a page.
     */
    Provider<BPayDepositInformationPage> bPayPageProvider;
    Provider<DirectDepositInformationPage> directPageProvider;

    /**
     * Read from the arguments in onCreate, and -1 when the caller put none.
     */
    int source;
    /**
     * Looked up again on each onResume. When it is null, handleResult hides the dismiss button.
     */
    DepositInformationDialogFragment.DismissListener dismissListener;

    /**
     * Maps the payment code to a mode: DIRECT gives 1, BPAY gives 0, and any other code throws
     * IllegalArgumentException. Both values go in the arguments Bundle, which the fragment
     * framework keeps across recreation, so onCreate can rebuild the same page. For example, a
     * BPAY method with src 3 stores mode 0 and source 3, and onCreate then asks bPayPageProvider
     * for the page.
     */
    public static DepositInformationDialogFragment newInstance(PaymentMethodViewData paymentMethod, int src) {
        final int mode;
        switch (paymentMethod.getPaymentCode()) {
            case DIRECT:
                mode = 1;
                break;
            case BPAY:
                mode = 0;
                break;
            default:
                throw new IllegalArgumentException();
        }

        DepositInformationDialogFragment depositFragment = new DepositInformationDialogFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("source", src);
        depositFragment.setArguments(args);
        return depositFragment;
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set, and a missing key
     * reads as 0.
     */
    public int getMode() {
        return requireArguments().getInt("mode");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so bPayPageProvider and directPageProvider are set before the
        // switch below uses them.
        MembersInjectorRegistry.fromContext(requireContext()).injectMembers(this);

        super.onCreate(savedInstanceState);

        // A fragment without a mode argument fails here, before any page is chosen.
        if (getArguments() == null || !getArguments().containsKey("mode")) {
            throw new IllegalStateException();
        }
        source = getArguments().getInt("source", -1);
        final int mode = getArguments().getInt("mode");
        // This reverses the mapping in newInstance. An unknown mode, such as 2, throws
        // IllegalArgumentException.
        switch (mode) {
            case 1:
                page = directPageProvider.get();
                break;

            case 0:
                page = bPayPageProvider.get();
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, so it is applied here
        // to the freshly built dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Match parent in both directions is requested here, and onStart applies it again.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied again once the content and decor are installed, so the window stays full-screen.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container, because the dialog fragment places the returned
        // view itself.
        View v = inflater.inflate(R.layout.fragment_deposit_information, container, false);
        v.setTag(R.id.espresso_fragment_class, DepositInformationDialogFragment.class);
        unbinder = ButterKnife.bind(this, v);
        // The cover stays in the loading state until handleResult shows content or an error. Its
        // listener runs reload, which shows loading again and re-runs the page task.
        loadingLayout.showLoading(true);
        loadingLayout.setListener(this::reload);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset stop unbind from running twice, since a second unbind throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on each resume, so a listener available now is picked up before the load binds
        // the dismiss button.
        dismissListener = findCallback(DepositInformationDialogFragment.DismissListener.class, this);
        // Fetches again on every resume, so returning to the dialog refreshes the details and
        // replaces the previous content.
        page.load(this);
    }
    
    /**
     * Runs from the loading cover's listener. It shows loading first so the user sees progress
     * while the task runs.
     */
    private void reload() {
        loadingLayout.showLoading(true);
        page.load(this);
    }

    /**
     * Binds account name, BSB, account number and customer reference number. Each is tappable on
     * both its value and its copy icon.
     */
    public static class DirectDepositInformationPage extends DepositInformationPage<DirectDepositDetailsResult> {

        @Override
        int getLayoutId() {
            return R.layout.fragment_deposit_information_direct;
        }

        @Override
        View findDismissButton(View root) {
            return root.findViewById(R.id.btnDismiss);
        }

        @Override
        void bindResult(View root, TaskResult<DirectDepositDetailsResult> result) {
            // Precondition: the task succeeded with a value. handleResult calls this only when the
            // task neither faulted nor was cancelled.
            DirectDepositDetailsDTO details = result.getValue().getResult();

            TextView txtDisclaimer = (TextView) root.findViewById(R.id.txtDisclaimer);
            // The disclaimer is formatted from the resource, then styleWords gets the
            // wallet_important_title string and a bold style. SPANNABLE stores the result as
            // spannable text.
            String disclaimerText = formatResource(root.getContext(), R.string.directdeposit_disclaimer).toString();
            txtDisclaimer.setText(
                    styleWords(disclaimerText, root.getContext().getString(R.string.wallet_important_title), getBoldStyle(root.getContext())),
                    TextView.BufferType.SPANNABLE);

            TitledTextView accountNameTxt = (TitledTextView) root.findViewById(R.id.txtAccountName);
            TextView copyAccountNameTxt = (IconTextView) root.findViewById(R.id.txtCopyAccountName);
            accountNameTxt.setValueText(details.getAccountName());
            accountNameTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(accountNameTxt));
            // The copy icon is given a listener over accountNameTxt, so both copy the same title
            // and value.
            copyAccountNameTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(accountNameTxt));

            TitledTextView bsbTxt =  (TitledTextView) root.findViewById(R.id.txtBSB);
            TextView copyBSBTxt = (IconTextView) root.findViewById(R.id.txtCopyBSB);
            bsbTxt.setValueText(details.getBsb());
            bsbTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(bsbTxt));
            copyBSBTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(bsbTxt));

            TitledTextView accountNumTxt = (TitledTextView) root.findViewById(R.id.txtAccountNumber);
            TextView copyAccountNumTxt = (IconTextView) root.findViewById(R.id.txtCopyAccountNumber);
            accountNumTxt.setValueText(details.getAccountNumber());
            accountNumTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(accountNumTxt));
            copyAccountNumTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(accountNumTxt));

            TitledTextView customerTxt = (TitledTextView) root.findViewById(R.id.txtCustomerReferenceNumber);
            TextView copyCustomerTxt = (IconTextView) root.findViewById(R.id.txtCopyCustomerReferenceNumber);
            // Marked PrivacyMode.EXCLUDE before the reference number is set, as on the BPAY page.
            customerTxt.setValueAnalyticsPrivacyMode(PrivacyMode.EXCLUDE);
            customerTxt.setValueText(details.getCrn());
            customerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(customerTxt));
            copyCustomerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(customerTxt));
        }

        @Override
        Task<TaskResult<DirectDepositDetailsResult>> createTask() {
            // Each load asks the API anew with skipCache, and the result reaches handleResult on
            // the main executor.
            return restClient.getDirectDepositDetails().skipCache().background();
        }
    }

    /**
     * Binds the biller code and customer reference number, with the same copy behaviour as the
     * direct page.
     */
    public static class BPayDepositInformationPage extends DepositInformationPage<BPayDetailsResult> {

        @Override
        int getLayoutId() {
            return R.layout.fragment_deposit_information_bpay;
        }

        @Override
        View findDismissButton(View root) {
            return root.findViewById(R.id.btnDismiss);
        }

        @Override
        void bindResult(View root, TaskResult<BPayDetailsResult> result) {
            TextView txtDisclaimer = (TextView) root.findViewById(R.id.txtDisclaimer);
            String disclaimerText = formatResource(root.getContext(), R.string.bpay_disclaimer).toString();
            txtDisclaimer.setText(
                    styleWords(disclaimerText, root.getContext().getString(R.string.wallet_important_title), getBoldStyle(root.getContext())),
                    TextView.BufferType.SPANNABLE);

            // Unwrapped after the disclaimer. The precondition is the same as on the direct page:
            // the task must have succeeded.
            BPayDetailsDTO details = result.getValue().getResult();

            TitledTextView billerTxt = (TitledTextView) root.findViewById(R.id.txtBillerCode);
            TextView copyBillerTxt = (IconTextView) root.findViewById(R.id.txtCopyBillerCode);
            billerTxt.setValueText(details.getBillerCode());
            billerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(billerTxt));
            copyBillerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(billerTxt));

            TitledTextView customerTxt = (TitledTextView) root.findViewById(R.id.txtCustomerReferenceNumber);
            customerTxt.setValueAnalyticsPrivacyMode(PrivacyMode.EXCLUDE);
            TextView copyCustomerTxt = (IconTextView) root.findViewById(R.id.txtCopyCustomerReferenceNumber);
            customerTxt.setValueText(details.getCrn());
            customerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(customerTxt));
            copyCustomerTxt.setOnClickListener(DepositInformationDialogFragment.copyOnClickListener(customerTxt));
        }

        @Override
        Task<TaskResult<BPayDetailsResult>> createTask() {
            // Uses the same skipCache call as the direct page, so every load and reload asks the
            // API anew.
            return restClient.getBPayDeposit().skipCache().background();
        }
    }

    /**
     * Template for one kind of deposit details. Subclasses give the layout, the dismiss button
     * inside it, the task that fetches the result and how to bind it, while load and handleResult
     * drive the shared fetch-and-show flow. T bounds the result type to JumboCascadeRestResult.
     */
    public abstract static class DepositInformationPage<T extends JumboCascadeRestResult> {

        /**
         * Set by DepositInformationPageMembersInjector.injectRestClient from the page factories,
         * and read by createTask.
         */
        JumboApi restClient;

        @LayoutRes
        abstract int getLayoutId();

        abstract View findDismissButton(View root);

        abstract Task<TaskResult<T>> createTask();

        abstract void bindResult(View root, TaskResult<T> result);

        /**
         * Each call starts a new task, and handleResult runs on the main executor because it
         * touches views. If two loads overlap, both reach handleResult and the later one's content
         * replaces the earlier one's.
         */
        void load(DepositInformationDialogFragment fragment) {
            createTask().continueWith(task -> handleResult(fragment, task), HandlerExecutor.getMainExecutor());
        }

        /**
         * Returns null because continueWith needs a return value.
         */
        private Object handleResult(DepositInformationDialogFragment fragment, Task<TaskResult<T>> task) {
            // The views are gone once onDestroyView has run, so a late result is dropped.
            if (fragment.loadingLayout == null || fragment.scrollView == null) {
                return null;
            }
            // On fault or cancel the cover shows a generic error, and its listener lets the user
            // retry through reload.
            if (task.isFaulted() || task.isCancelled()) {
                fragment.loadingLayout.showError(fragment.getString(R.string.global_general_error_page_generic_error_message));
            } else {
                // Cleared first so that repeated loads replace the content rather than stacking
                // it.
                fragment.scrollView.removeAllViews();

                // scrollView is the parent for layout params, but the content is not attached
                // until after binding and padding.
                View content = LayoutInflater.from(fragment.scrollView.getContext()).inflate(getLayoutId(), fragment.scrollView, false);
                bindResult(content, task.getResult());

                Resources res = fragment.scrollView.getContext().getResources();
                // The same pixel padding goes on all four sides; for example, if form_card_padding
                // resolves to 32 px, each side gets 32 px.
                int pad = res.getDimensionPixelSize(R.dimen.form_card_padding);
                content.setPadding(pad, pad, pad, pad);
                // The listener is checked here to choose between wiring and hiding the button. It
                // is checked again on click because a later onResume may have set it to null.
                if (fragment.dismissListener != null) {
                    findDismissButton(content).setOnClickListener(view -> {
                        if (fragment.dismissListener != null) fragment.dismissListener.onDismissClicked();
                    });
                } else {
                    // Without a listener the button is removed from layout rather than left doing
                    // nothing.
                    findDismissButton(content).setVisibility(View.GONE);
                }

                // Added only after binding, so the content is fully filled when showContent lifts
                // the cover.
                fragment.scrollView.addView(content);
                fragment.loadingLayout.showContent();
            }
            return null;
        }
    }

    /**
     * Found by findCallback in onResume, and called when the page's dismiss button is tapped.
     */
    public interface DismissListener {
        void onDismissClicked();
    }
}
