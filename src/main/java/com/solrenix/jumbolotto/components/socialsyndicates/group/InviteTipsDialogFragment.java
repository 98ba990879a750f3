/*
 * Shows a dialog listing numbered tips for inviting people to a social syndicate group, with the
 * tip list coming from an InviteTipsDialogViewModel. In onCreate the fragment gets that view model
 * and hands it the activity-scoped SocialGroupViewModel as its request source. In onViewCreated it
 * starts observing the view model's tip data, and renderTips rebuilds the list on each state
 * change. Tapping a tip runs that tip's action against tipsListener, which can reopen the
 * syndicate dialog, start a share intent or open the pair screen. The optional invite argument in
 * the fragment arguments decides whether the last tip is shown and whether dismissing reopens the
 * syndicate dialog. viewModelFactory must already be injected when onCreate runs, because it is
 * used there.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.SyndicateInviteMessages;
import com.solrenix.jumbolotto.databinding.DialogFragmentInviteTipsBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.util.misc.YouTubeIntents;
import com.solrenix.util.text.SpannedTextBuilder;
import com.solrenix.util.text.span.NumberedMarginSpan;

import app.core.api.Labeled;
import app.intent.IntentUtils;

public class InviteTipsDialogFragment extends BaseDialogFragment implements Labeled
{
    /**
     * The tips listener.
     */
    InviteTipsDialogViewModel.InviteTipsListener tipsListener = new InviteTipsDialogViewModel.InviteTipsListener()
    {
        // Reopens the syndicate dialog only when the fragment was created with an invite argument;
        // it goes through this fragment's child fragment manager.
        @Override
        public void onDismiss()
        {
            if (inviteArgument != null)
            {
                groupViewModel.showSyndicateDialog(getChildFragmentManager(), inviteArgument);
            }
        }

        @Override
        public void onInviteLinkCopied(String message)
        {
            Intent shareIntent = YouTubeIntents.shareIntent(message, null);
            // Hands the share intent to IntentUtils.tryStartActivity together with the
            // global_toast_failed string resource.
            IntentUtils.tryStartActivity(requireActivity(), shareIntent, R.string.global_toast_failed);
        }

        @Override
        public void onGroupShared(GroupDTO group)
        {
            CustomerDTO customer = customerDataManager.getCustomer();
            // Without a logged-in customer there is nothing to build the message from, so nothing
            // is shared.
            if (customer != null)
            {
                String text = SyndicateInviteMessages.buildNoSessionInviteMessage(requireContext(), group, customer);
                SyndicateInviteMessages.shareInvite(requireActivity(), text);
            }
        }

        @Override
        public void onShareInvite(String referralCode, String email)
        {
            // The email is passed first and the referral code second, the reverse of this
            // callback's parameter order.
            groupViewModel.openPairScreen(email, referralCode);
        }
    };
    /**
     * These fields are set by InviteTipsDialogFragmentMembersInjector; binding is only non-null
     * between onCreateView and onDestroyView.
     */
    ViewModelProvider.Factory viewModelFactory;
    AppNavigator groupViewModel;
    CustomerDataManager customerDataManager;
    DialogFragmentInviteTipsBinding binding;
    InviteTipsDialogViewModel viewModel;
    MemberInfoDialogFragment.MemberInfoArgument inviteArgument;

    /**
     * Bundle key for the invite argument; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_ARGUMENT = "ARG_ARGUMENT";

    private void onTipClicked(InviteTipsDialogViewModel.InviteTipsData.Tip tip, View btn)
    {
        // Only reached through the click listener set in renderTips, which is attached only when
        // the tip has an action, so the action here is non-null.
        tip.getAction().perform(tipsListener);
    }

    private void onCloseClicked(View v)
    {
        this.dismiss();
    }

    private void renderTips(InviteTipsDialogViewModel.InviteTipsData tipsData)
    {
        if (tipsData == null)
        {
            return;
        }
        // The switch has no default, so any state other than these three leaves the view as it is.
        switch (tipsData.getState())
        {
            case Loaded:
                LayoutInflater inflater = LayoutInflater.from(getContext());
                binding.layoutPoints.removeAllViews();
                int padding = getResources().getDimensionPixelSize(R.dimen.normal_text_padding);
                // without an invite argument the last tip is not shown
                int size = tipsData.getItems().size();
                // For example, with 4 tips and no invite argument, size becomes 3 and tips 1 to 3
                // are shown; with an empty list size is -1 and the loop does not run.
                if (inviteArgument == null)
                {
                    size -= 1;
                }
                for (int i = 0; i < size; i++)
                {
                    InviteTipsDialogViewModel.InviteTipsData.Tip tip = tipsData.getItems().get(i);
                    TextView textView = (TextView) inflater.inflate(R.layout.common_textview_body_paragraph, binding.layoutPoints, false);
                    SpannedTextBuilder stb = new SpannedTextBuilder();
                    // The margin span numbers each tip i + 1, so the first visible tip is labelled
                    // 1.
                    stb.openSpan(new NumberedMarginSpan(requireContext(), R.dimen.number_text_margin, R.style.Body_Paragraph, i + 1));
                    stb.append(tip.getText().resolve(requireContext()));
                    stb.closeSpan();
                    // The SPANNABLE buffer type keeps the numbered span as part of the displayed
                    // text.
                    textView.setText(stb.build(), TextView.BufferType.SPANNABLE);
                    textView.setPadding(0, padding, 0, padding);
                    if (tip.getAction() != null)
                    {
                        // The lambda captures this iteration's tip, so each row performs its own
                        // action.
                        textView.setOnClickListener(v -> this.onTipClicked(tip, v));
                    }
                    binding.layoutPoints.addView(textView);
                }
                // The content is shown only after every row has been added, replacing the loading
                // indicator.
                binding.loadingLayout.showContent();
                break;
            case Loading:
                binding.layoutPoints.removeAllViews();
                binding.loadingLayout.showLoading(true);
                break;
            case Failed:
                this.dismiss();
        }
    }

    /**
     * The argument goes into the fragment's arguments bundle rather than a field, so onCreate
     * reads it back from there.
     */
    public static InviteTipsDialogFragment newInstance(MemberInfoDialogFragment.MemberInfoArgument inviteArguments)
    {
        InviteTipsDialogFragment fragment = new InviteTipsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ARGUMENT, inviteArguments);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showDialog(FragmentManager fragmentManager, MemberInfoDialogFragment.MemberInfoArgument argument)
    {
        InviteTipsDialogFragment dialog = InviteTipsDialogFragment.newInstance(argument);
        // Shown with the class's simple name as the fragment tag.
        dialog.show(fragmentManager, InviteTipsDialogFragment.class.getSimpleName());
    }

    @Override
    public void inject()
    {
        ComponentHolder.componentFor(requireActivity()).injectInviteInformation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // inviteArgument stays null when no arguments were set, which hides the last tip and
            // makes onDismiss do nothing.
            inviteArgument = getArguments().getParcelable(ARG_ARGUMENT);
        }

        // Scoped to the activity, so this is the same SocialGroupViewModel that other fragments in
        // the activity get; the tips view model below is scoped to this fragment.
        SocialGroupViewModel groupRequest =
                ViewModelProviders.of(requireActivity(), mViewModelProviderFactory).get(SocialGroupViewModel.class);
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(InviteTipsDialogViewModel.class);
        // The request source is set here in onCreate, before onViewCreated starts observing the
        // tip data.
        this.viewModel.setRequest(groupRequest);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is removed here, before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.binding = DialogFragmentInviteTipsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // Dropped so views are not held after the view is destroyed; the observer is tied to the
        // view lifecycle, so renderTips does not run with a null binding.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Sized in onStart, when the dialog's window exists: full width and only as tall as
            // its content, over a transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.binding.btnDismiss.setOnClickListener(this::onCloseClicked);
        this.binding.imgHeader.setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.lotto_party_friends));
        // Bound to the view lifecycle owner, so observation stops with the view and restarts when
        // it is recreated.
        this.viewModel.getTipsData().observe(getViewLifecycleOwner(),
                DistinctObserver.distinct(this::renderTips)
        );
    }

    @Override
    public String getLabel()
    {
        // Fixed screen label returned for Labeled.
        return "Social Member Invite Tips Screen";
    }
}
