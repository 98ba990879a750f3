/*
 * Binds the views of the account migration introduction layout into one object with typed fields.
 * Callers get the dismiss, transfer, FAQ and terms buttons, the terms checkbox, the title, body
 * text and heading image without repeating lookups. inflate creates the layout detached, adds it
 * to the parent if asked, then hands it to bind. bind looks up each required id in turn and either
 * builds the object or throws naming the first view it could not find. The root is itself a
 * LoadingCoverLayout, exposed both through getRoot and as coverLayout.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public final class AccountMigrationIntroductionBinding {
    @NonNull
    private final LoadingCoverLayout rootView;

    @NonNull
    public final TranslatableTextView bodyText;

    @NonNull
    public final TintableColorButton dismissButton;

    @NonNull
    public final Button faqButton;

    @NonNull
    public final LoadingImageView headingImage;

    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    @NonNull
    public final Button termsButton;

    @NonNull
    public final TranslatableTextView titleText;

    @NonNull
    public final TintableColorButton transferButton;

    /**
     * Same object as rootView, because bind passes the cast root for both, so calls through
     * coverLayout and through getRoot() reach one view.
     */
    @NonNull
    public final LoadingCoverLayout coverLayout;

    /**
     * Arguments are taken in the order bind passes them. The card, content layout and scroll view
     * are parameters too, so bind still requires them to exist in the layout even though no field
     * holds them.
     */
    private AccountMigrationIntroductionBinding(@NonNull LoadingCoverLayout rootView,
            @NonNull TintableColorButton dismissButton, @NonNull Button faqButton,
            @NonNull Button termsButton, @NonNull TintableColorButton transferButton,
            @NonNull CardView cardTermsAndConditions, @NonNull AppCompatCheckBox termsCheckBox,
            @NonNull ConstraintLayout content, @NonNull LoadingImageView headingImage,
            @NonNull LoadingCoverLayout coverLayout, @NonNull ScrollView scroll,
            @NonNull TranslatableTextView bodyText, @NonNull TranslatableTextView titleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.dismissButton = dismissButton;
        this.faqButton = faqButton;
        this.headingImage = headingImage;
        this.termsCheckBox = termsCheckBox;
        this.termsButton = termsButton;
        this.titleText = titleText;
        this.transferButton = transferButton;
        this.coverLayout = coverLayout;
    }

    @NonNull
    public LoadingCoverLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountMigrationIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false, so parent only supplies layout params. The
        // explicit addView below means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_migration_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountMigrationIntroductionBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each step stores its id before searching, and a null result breaks out of this labeled
        // block to the throw below. For example, if btnLinkFAQ is absent, btnDismiss is found, id
        // then holds R.id.btnLinkFAQ, the search fails, and the exception message names that
        // entry.
        missingId: {
            id = R.id.btnDismiss;
            TintableColorButton btnDismiss = rootView.findViewById(id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.btnLinkFAQ;
            Button btnLinkFAQ = rootView.findViewById(id);
            if (btnLinkFAQ == null) {
                break missingId;
            }

            id = R.id.btnLinkTermsConditions;
            Button btnLinkTermsConditions = rootView.findViewById(id);
            if (btnLinkTermsConditions == null) {
                break missingId;
            }

            id = R.id.btnTransfer;
            TintableColorButton btnTransfer = rootView.findViewById(id);
            if (btnTransfer == null) {
                break missingId;
            }

            id = R.id.cardTermsAndConditions;
            CardView cardTermsAndConditions = rootView.findViewById(id);
            if (cardTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.chkTermsAndConditions;
            AppCompatCheckBox chkTermsAndConditions = rootView.findViewById(id);
            if (chkTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.headingImage;
            LoadingImageView headingImage = rootView.findViewById(id);
            if (headingImage == null) {
                break missingId;
            }

            // The root itself is the cover layout, so no lookup is needed. A root of another type
            // fails here with a ClassCastException rather than the missing-view exception, after
            // the first eight lookups have succeeded.
            LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

            id = R.id.scroll;
            ScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.txtBody;
            TranslatableTextView txtBody = rootView.findViewById(id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TranslatableTextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Constructor arguments are positional, so this order must match its parameter list.
            // The same root object goes in first and again as coverLayout.
            return new AccountMigrationIntroductionBinding((LoadingCoverLayout) rootView, btnDismiss,
                    btnLinkFAQ, btnLinkTermsConditions, btnTransfer, cardTermsAndConditions,
                    chkTermsAndConditions, content, headingImage, coverLayout, scroll, txtBody,
                    txtTitle);
        }
        // This line is reached only through a break, so id holds the lookup that failed.
        // getResourceName turns it into a readable name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
