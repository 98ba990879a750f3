/*
 * Dialog showing premium pricing information: a four-page image carousel with captions, a
 * templated title, and a disclaimer whose title and two paragraphs come from fetched translations.
 * onViewCreated gets a TranslationItemsViewModel, wires up the pager and the close button, then
 * requests the "pricing-disclaimer" translations. The observed result feeds showDisclaimer, which
 * hides the spinner and fills each text view found in the result. On dismissal the fragment looks
 * up a FragmentHostListener and reports itself to it, which is how a host such as QueueFragment
 * learns that this step is finished.
 */
package com.solrenix.jumbolotto.components.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.PremiumPricingDialogBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.services.dto.translate.TranslationItemDTO;
import com.solrenix.services.dto.translate.TranslationTextDTO;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;

import app.core.api.Labeled;
import app.fragment.FragmentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PremiumPricingDialogFragment extends BaseViewModelDialogFragment implements Labeled {

    PagerAdapter imagesAdapter;
    TranslationItemsViewModel viewModel;

    /**
     * View binding, valid only between onCreateView and onDestroyView. It is nulled in
     * onDestroyView so the destroyed view hierarchy is not kept.
     */
    PremiumPricingDialogBinding binding;

    /**
     * Hides the loading indicator and shows the background whether or not the fetch succeeded. On
     * an error result no disclaimer text is set, so only the carousel and the title carry content.
     */
    private void showDisclaimer(ResultOrError translations) {
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.viewBackground.setVisibility(View.VISIBLE);
        if (translations.isResultType()) {
            Map<String, TranslationItemDTO> translationMap = (Map<String, TranslationItemDTO>) translations.getResult();
            // Keys combine the group name requested in observeDisclaimer with a field name. A key
            // missing from the map leaves its view untouched.
            setTranslatedText(translationMap, binding.txtPremiumPricingDisclaimerTitle, TranslationManager.keyFor("pricing-disclaimer", "title"), R.style.Heading_1);
            setTranslatedText(translationMap, binding.txtPremiumPricingDisclaimerParagraphOne, TranslationManager.keyFor("pricing-disclaimer", "paragraph-one"), R.style.Body_Paragraph);
            setTranslatedText(translationMap, binding.txtPremiumPricingDisclaimerParagraphTwo, TranslationManager.keyFor("pricing-disclaimer", "paragraph-two"), R.style.Body_Paragraph);
        }
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectPremiumPricing(this);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void observeDisclaimer() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // showDisclaimer does not run against a null binding. Each onViewCreated requests the
        // translations again.
        viewModel.fetchTranslations(ObjectUtils.listOf("pricing-disclaimer"), null).observe(getViewLifecycleOwner(), this::showDisclaimer);
    }

    private void setTranslatedText(@NonNull Map<String, TranslationItemDTO> translations, @NonNull TranslatableTextView textView, String translationKey, @StyleRes int style) {
        // A missing key and a non-text item are both ignored without error. The view is made
        // visible only after a translation has been displayed with the given style.
        if (translations.containsKey(translationKey)) {
            TranslationItemDTO translationItem = translations.get(translationKey);
            if (translationItem != null && translationItem instanceof TranslationTextDTO) {
                textView.displayTranslation(((TranslationTextDTO) translationItem), style);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PremiumPricingDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Looks up a FragmentHostListener through FragmentHelper. When one is found, it is told
        // this dialog has finished, which for QueueFragment removes the current action and moves
        // on to the next.
        FragmentHostListener fragmentHostListener = FragmentHelper.findCallback(FragmentHostListener.class, this);

        if (fragmentHostListener != null) {
            fragmentHostListener.onHostAttached(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same TranslationItemsViewModel instance survives view
        // recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TranslationItemsViewModel.class);
        imagesAdapter = new ImagesPagerAdapter();
        binding.scrollView.setNestedScrollingEnabled(true);
        binding.viewPager.setAdapter(imagesAdapter);
        binding.viewPagerIndicator.setViewPager(binding.viewPager);
        binding.ctaOk.setOnClickListener(this::onCloseClicked);

        TextView title = view.findViewById(R.id.txtPremiumPricingTitle);
        // The title string resource goes through VariantTemplateUtil.formatResource before it is
        // displayed, rather than being set as it is.
        title.setText(VariantTemplateUtil.formatResource(view.getContext(), R.string.premium_pricing_title));

        // Runs after the views are bound, because the observer writes into the binding's text
        // views.
        observeDisclaimer();
    }

    @NonNull
    @Override
    public String getLabel() {
        return "Premium Pricing Screen";
    }

    /**
     * Static pager adapter over three parallel four-item lists. Position i reads the same slot
     * from each list, so the lists must stay the same length, and getCount is taken from the image
     * list.
     */
    static class ImagesPagerAdapter extends PagerAdapter {

        /**
         * Double-brace initialisation creates an anonymous ArrayList subclass. Because it sits in
         * a static nested class, it refers to the adapter, not to the fragment.
         */
        private final List<Integer> pageImages = new ArrayList<Integer>() {{
            add(R.drawable.premium_pricing_licensed);
            add(R.drawable.premium_pricing_safe_secure);
            add(R.drawable.premium_pricing_results);
            add(R.drawable.premium_pricing_prizes);
        }};
        private final List<LocalizedText> captions = new ArrayList<LocalizedText>() {{
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_1));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_2));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_3));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_4));
        }};
        /**
         * Holds the same caption resources as captions. instantiateItem shows this list as the
         * visible text and uses captions for the image's content description.
         */
        private final List<LocalizedText> contentDescriptions = new ArrayList<LocalizedText>() {{
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_1));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_2));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_3));
            add(TextFactoryKt.textRes(R.string.premium_pricing_carousel_caption_4));
        }};

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(R.layout.view_premium_pricing_carousel, container, false);
            final TextView txtCaption = view.findViewById(R.id.txtCaption);
            txtCaption.setText(contentDescriptions.get(position).resolve(container.getContext()));
            final ImageView txtImage = view.findViewById(R.id.txtImage);
            txtImage.setImageResource(pageImages.get(position));
            txtImage.setContentDescription(captions.get(position).resolve(container.getContext()));
            // The page view is added to the container and also returned as the page object, which
            // isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every existing page as removed when
            // notifyDataSetChanged runs, so all pages are recreated.
            return POSITION_NONE;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
