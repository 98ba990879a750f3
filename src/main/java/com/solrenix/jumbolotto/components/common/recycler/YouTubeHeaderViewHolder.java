/*
 * Shows a coloured prompt bar that, when tapped, expands or collapses a drop-down holding a video
 * thumbnail, and opens the video when the drop-down is tapped. bind copies the URL, attribution
 * and prompt text from a YouTubeHeaderDisplayItem into fields that the click handlers read later.
 * The handlers therefore act on whichever item was bound last. Colours come from the
 * BrandingManager passed to creator.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.content.Context;
import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.intent.IntentUtils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.misc.YouTubeIntents;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * ViewHolder with a video drop down, hidden behind a prompt View.
 */
public class YouTubeHeaderViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_youtube_header;
    @BindView(com.solrenix.jumbolotto.au.play.R.id.youtubeDropDownPrompt)
    RelativeLayout mHeaderDropDownPrompt;

    @BindView(com.solrenix.jumbolotto.au.play.R.id.youtubeDropDown)
    LinearLayout mHeaderDropDown;

    @BindView(com.solrenix.jumbolotto.au.play.R.id.youtubeDropDownPromptText)
    AppCompatTextView mHeaderDropDownPromptText;

    @BindView(R.id.image)
    AppCompatImageView mImageView;

    /**
     * Expansion state belongs to each holder and bind does not reset it, so a recycled holder
     * keeps the previous row's open or closed state.
     */
    private boolean expanded = false;

    Context context;

    String promptText;

    String videoUrl;

    AttributionData attribution;

    final BrandingManager colorResolver;

    YouTubeHeaderViewHolder(@NonNull View itemView, BrandingManager colorResolver) {
        super(itemView);
        context = itemView.getContext();
        this.colorResolver = colorResolver;

        // The bound views must already be non-null at this point, because the listeners are
        // attached once here rather than on every bind.
        mHeaderDropDownPrompt.setOnClickListener(v -> {
            toggleDropDown(v);
        });

        mHeaderDropDown.setOnClickListener(v -> {
            openVideo(itemView, v);
        });
    }

    public static ViewTypes.ViewHolderFactory<YouTubeHeaderViewHolder> creator(BrandingManager colorResolver) {
        return new ViewTypes.ViewHolderFactory<YouTubeHeaderViewHolder>() {
            @Override
            protected YouTubeHeaderViewHolder createHolder(View itemView) {
                return new YouTubeHeaderViewHolder(itemView, colorResolver);
            }
        };
    }


    private void toggleDropDown(View view) {
        expanded = !expanded;
        // Delaying the transition on the root view animates, over 250 ms, every layout change it
        // causes, not only the change to the drop-down itself.
        ViewGroup root = (ViewGroup) mHeaderDropDown.getRootView();
        Transition transition = new AutoTransition().setDuration(250);
        TransitionManager.beginDelayedTransition(root, transition);
        mHeaderDropDown.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    private void openVideo(View itemView, View view) {
        if (videoUrl != null) {
            String url = videoUrl;
            // Missing attribution yields an empty parameter string rather than null.
            String paramString = attribution != null ? attribution.toURLParameters() : "";
            Intent intent = YouTubeIntents.viewIntent(url, paramString);
            // tryStartActivity is given a failure-toast string. Its result is not checked, so
            // tracking runs after every attempt whether or not an activity was started.
            IntentUtils.tryStartActivity(itemView.getContext(), intent, R.string.global_toast_failed);
            AnalyticsUtil.INSTANCE.trackLotteryYouTubePlay(url);
        }
    }

    void bind(YouTubeHeaderDisplayItem item) {
        videoUrl = item.videoType.getUrl();
        attribution = item.attribution;
        promptText = context.getString(item.videoType.getPromptRes());
        mHeaderDropDownPromptText.setText(promptText);

        // The branding is looked up by the item's colorName, and its text colour is used as the
        // prompt's background.
        BrandTheme theme = colorResolver.getBranding(item.colorName);
        mHeaderDropDownPrompt.setBackgroundColor(theme.getTextColor());
        mImageView.setImageResource(item.videoType.getThumbnailRes());
    }
}
