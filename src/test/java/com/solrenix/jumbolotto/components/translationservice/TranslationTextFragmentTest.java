/*
 * Opens the translated-text screen by text id and checks both outcomes. A known id's text from the
 * translation service appears on the screen. An unknown id shows the error view, and the body text
 * view is then not shown.
 */
package com.solrenix.jumbolotto.components.translationservice;

import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.about.AboutFragmentTest;
import com.solrenix.jumbolotto.screen.TranslationTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationTextFragmentTest extends AppTest {

    private static TranslationTextActivity open(String id) {
        // Every test uses the terms title resource for the screen title; only the text id changes.
        return launch(TranslationTextActivity.class, TranslationTextActivity.Companion.intentForTextId(
                ApplicationProvider.getApplicationContext(), id, R.string.termsandconditions_title));
    }

    @Test
    public void theTermsComeFromTheTranslationService() {
        TranslationTextActivity activity = open("legal.termsandconditions");
        // Reads the screen's shown text with the About screen test's helper and polls until the
        // terms arrive.
        await("terms shown", () -> AboutFragmentTest.shownText(activity).contains("These are the terms of the test backend."));
    }

    @Test
    public void anUnknownTextShowsAnErrorInsteadOfContent() {
        TranslationTextActivity activity = open("legal.nosuchtext");
        // Waits for the error view first, so the body check runs after the lookup has failed.
        await(activity, R.id.errorMessage);
        assertFalse(activity.findViewById(R.id.txtTextViewBody).isShown());
    }
}
