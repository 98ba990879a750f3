/*
 * A FrameLayout that holds one content child and swaps it with loading or error covers, built
 * lazily from two view stubs. The constructor inflates the stubs, and onFinishInflate checks the
 * child count and finds the content. The show methods then set the visibility of the content, the
 * error cover and the loading cover together. The error cover's action button calls a
 * RetryListener.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.services.common.dto.MessageDTO;

import java.util.List;

/**
 * View component for covering up a section of a screen with loading feedback.
 */
public class LoadingCoverLayout extends FrameLayout {

    /**
     * Set in onFinishInflate, so the show methods and isContentVisible need the view to have been
     * inflated from XML first.
     */
    private View contentView;
    private ViewStub loadingViewStub;
    private ViewStub errorViewStub;
    /**
     * Null until the matching stub is first inflated; the visibility helpers skip a cover that is
     * still null.
     */
    private View loadingView;
    private View errorView;

    private RetryListener retryListener;

    private boolean immediate;

    public LoadingCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    private void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.loading_cover_layout, this, true);
        loadingViewStub = (ViewStub) findViewById(R.id.loadingStub);
        errorViewStub = (ViewStub) findViewById(R.id.errorStub);
    }

    protected void bindChildViews() {
        // Exactly three children are required: the two stubs from the cover layout plus one
        // content view from the XML. Any other count throws IllegalStateException.
        boolean validLayout = getChildCount() == 3;
        if (!validLayout) {
            throw new IllegalStateException();
        }
        // bringToFront moves each stub to the end of the child list, so index 0 then holds the
        // content. For example, stubs at 0 and 1 with content at 2 become content, loading stub,
        // error stub.
        loadingViewStub.bringToFront();
        errorViewStub.bringToFront();
        contentView = getChildAt(0);
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        setErrorVisibility(GONE);
        setLoadingVisibility(GONE);
    }

    /**
     * Hides the loading and error covers; same as showContent.
     */
    public void hide() {
        showContent();
    }

    /**
     * Cover changes here are never animated, so they are always immediate; kept for callers.
     */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public void showError(String errorMsg) {
        String retryStr = getResources().getString(R.string.retry);
        // Uses the localized retry label as the action text.
        showErrorWithAction(errorMsg, retryStr);
    }

    public void showErrors(List<MessageDTO> messages) {
        // Messages are joined with newlines, with R.string.genericError passed as the default.
        String errorMessage = MessageHelper.concatenateMessagesWithDefault(getContext(), messages, "\n", R.string.genericError);
        showError(errorMessage);
    }

    public void showErrorWithAction(String errorMsg, String actionMsg) {
        // The stub is inflated only once and later calls reuse errorView, so the retry click
        // handler is attached only on that first inflation.
        if (errorView == null) {
            errorView = errorViewStub.inflate();
            errorView.findViewById(R.id.errorAction).setOnClickListener(this::onRetryClicked);
        }
        TextView textView = (TextView) errorView.findViewById(R.id.errorMessage);
        textView.setText(errorMsg);

        setContentVisibility(GONE);
        setErrorVisibility(VISIBLE);
        setLoadingVisibility(GONE);
        ((Button) errorView.findViewById(R.id.errorAction)).setText(actionMsg);
    }

    /**
     * With dim true, the cover's background is removed and the content is hidden. With dim false,
     * the content stays visible beneath the loading_cover_background drawable.
     */
    public void showLoading(boolean dim) {
        if (loadingView == null) {
            loadingView = loadingViewStub.inflate();
        }
        if (dim) {
            loadingView.setBackground(null);
            setContentVisibility(GONE);
        }
        else {
            loadingView.setBackgroundResource(R.drawable.loading_cover_background);
            setContentVisibility(VISIBLE);
        }

        setErrorVisibility(GONE);
        setLoadingVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, which is when the three-child check can
        // pass.
        bindChildViews();
    }

    public void setListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    private void onRetryClicked(View view) {
        // Without a listener, taps on the action button do nothing.
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public boolean isContentVisible() {
        return contentView.getVisibility() == VISIBLE;
    }

    private void setErrorVisibility(int visible) {
        if (errorView != null) {
            // Clearing first ensures that an animation still running on the cover does not
            // override the visibility set next.
            errorView.clearAnimation();
            errorView.setVisibility(visible);
        }
    }

    private void setLoadingVisibility(int visible) {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(visible);
        }
    }

    private void setContentVisibility(int visible) {
        contentView.clearAnimation();
        contentView.setVisibility(visible);
    }

    public interface RetryListener {

        void onRetry();
    }
}
