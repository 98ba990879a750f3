/*
 * Shows a contact-support screen with three rows: a domestic call row, an international call row
 * and an email row. Each row is shown or hidden according to the server configuration. After the
 * view is created, each row gets a tinted leading icon, and the fragment starts observing the
 * configuration LiveData from ConfigViewModel. Every emission runs applyConfiguration, which wires
 * the rows that have a value. Call taps go through dialNumber to a dialer intent, and email taps
 * go to the lazily obtained SupportEmailHelper.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;
import com.solrenix.services.dto.ConfigurationDTO;

import app.core.api.Labeled;
import app.intent.IntentUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class ContactSupportFragment extends BaseFragment implements Labeled {

    /**
     * Filled by ContactSupportFragment_ViewBinding; made visible only when the configuration
     * carries a non-empty support number.
     */
    @BindView(R.id.txtCallUs)
    TextView mTxtCallUs;
    @BindView(R.id.txtCallUsInternational)
    TextView mTxtCallUsInternational;
    @BindView(R.id.txtEmailUs)
    TextView mTxtEmailUs;

    /**
     * A dagger Lazy, so the helper is created on the first email tap; the two get() calls in
     * sendEmail return that same instance.
     */
    @Inject
    Lazy<SupportEmailHelper> emailHelperProvider;

    public static ContactSupportFragment newInstance() {
        return new ContactSupportFragment();
    }

    /**
     * Runs on every configuration emission, and each row is decided on its own. For example, a
     * null support number with a non-empty email address hides the call row and shows the email
     * row. A null configuration returns early, leaving the previous visibility and listeners in
     * place.
     */
    private void applyConfiguration(ConfigurationDTO configuration) {
        if (configuration == null) {
            return;
        }

        String supportNumber = configuration.getSupportNumber();
        if (supportNumber != null && !supportNumber.isEmpty()) {
            this.mTxtCallUs.setVisibility(View.VISIBLE);
            // The listener captures this number, so a later emission with a different number
            // replaces it.
            this.mTxtCallUs.setOnClickListener(this.createCallClickListener(supportNumber));
        } else {
            this.mTxtCallUs.setVisibility(View.GONE);
        }

        String intlNumber = configuration.getSupportInternationalNumber();
        if (intlNumber != null && !intlNumber.isEmpty()) {
            this.mTxtCallUsInternational.setVisibility(View.VISIBLE);
            this.mTxtCallUsInternational.setOnClickListener(this.createCallClickListener(intlNumber));
        } else {
            this.mTxtCallUsInternational.setVisibility(View.GONE);
        }

        String emailAddress = configuration.getSupportEmailAddress();
        if (emailAddress != null && !emailAddress.isEmpty()) {
            this.mTxtEmailUs.setVisibility(View.VISIBLE);
            this.mTxtEmailUs.setOnClickListener(v -> sendEmail(emailAddress, v));
        } else {
            this.mTxtEmailUs.setVisibility(View.GONE);
        }
    }

    @Override
    public String getLabel() {
        return "Contact Support Fallback Screen";
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_support, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The icons are tinted with selectable_link once per view, before any configuration
        // arrives, and do not depend on it.
        this.mTxtCallUs.setCompoundDrawables(ImageUtil.getColoredDrawableByResource(view.getContext(), R.drawable.ic_call_24, R.color.selectable_link), null, null, null);
        this.mTxtCallUsInternational.setCompoundDrawables(ImageUtil.getColoredDrawableByResource(view.getContext(), R.drawable.ic_call_24, R.color.selectable_link), null, null, null);
        this.mTxtEmailUs.setCompoundDrawables(ImageUtil.getColoredDrawableByResource(view.getContext(), R.drawable.ic_email_24, R.color.selectable_link), null, null, null);
        // The view lifecycle is the owner, so each new view receives the current value once it
        // is started, which is after the views are bound.
        ViewModelProviders.of(this, viewModelFactory).get(ConfigViewModel.class).getServerConfigurationLive().observe(getViewLifecycleOwner(), this::applyConfiguration);
    }

    @Override
    public void injectDependencies() {
        // requireActivity throws if the fragment is not attached, so this must run while attached.
        ComponentHolder.componentFor(requireActivity()).injectContactSupport(this);
    }

    /**
     * Returns without acting when detached, or when no installed app resolves the dial intent, so
     * a tap then does nothing instead of startActivity throwing ActivityNotFoundException.
     */
    private void dialNumber(String number, View v) {
        if (this.getActivity() == null) {
            return;
        }
        Intent intent = IntentUtils.dialIntent(number);
        if (IntentUtils.isResolvable(this.getActivity(), intent)) {
            this.getActivity().startActivity(intent);
        }
    }

    View.OnClickListener createCallClickListener(String number) {
        // Package-private factory; applyConfiguration uses it for both call rows so each listener
        // keeps its own number.
        return v -> dialNumber(number, v);
    }

    private void sendEmail(String emailAddress, View v) {
        // Passes the configured address, an empty second argument, and a body built by
        // buildEmailBody from an empty string.
        emailHelperProvider.get().sendSupportEmail(emailAddress, "", emailHelperProvider.get().buildEmailBody(""));
    }
}
