/*
 * Opens the feedback screen for a given FeedbackSource: newIntent stores the source as a
 * Serializable extra, and createRootFragment reads it back and passes it to the FeedbackFragment
 * builder.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.feedback.FeedbackFragment;
import com.solrenix.services.dto.event.FeedbackSource;

import java.io.Serializable;

public class FeedbackActivity extends SingleFragmentActivity {

    private static final String SOURCE_EXTRA =
            FeedbackActivity.class.getSimpleName() + ".SOURCE";

    public static Intent newIntent(Context context, FeedbackSource pSource) {
        Intent result = new Intent().setClass(context, FeedbackActivity.class)
                .putExtra(SOURCE_EXTRA, pSource);
        return result;
    }

    @Override
    protected Fragment createRootFragment() {
        Serializable extra = getIntent().getSerializableExtra(SOURCE_EXTRA);
        // A launch without a source is logged as an error and yields a null root fragment instead
        // of a FeedbackFragment with no source.
        if (extra == null) {
            timber.log.Timber.e("Missing required extra: %s", SOURCE_EXTRA);
            return null;
        }
        else {
            FeedbackFragment.Builder builder = FeedbackFragment.Companion.newBuilder();
            builder.setSource((FeedbackSource) extra);
            return builder.build();
        }
    }
}
