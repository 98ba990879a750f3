/*
 * Shows a URL or an HTML string in a WebView with a back, refresh and forward toolbar. Settings
 * travel through the Bundle built by createArguments and are read back in onCreate; onViewCreated
 * configures the WebView, and onResume starts loadInitialContent once, unless delayLoad holds it
 * until a LoadGate found by FragmentLookup agrees. URLs containing the UrlBuilder base path are
 * first rewritten with a transfer token fetched in the background. Page events drive the progress
 * indicator and, for URLs matching listenUrls, the NavigationListener and onPageLoaded calls;
 * onDestroyView tears the WebView down.
 */
package com.solrenix.jumbolotto.components.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.buildflags.BuildFlags;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;
import com.solrenix.services.result.ApiTransferTokenResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import app.api.JumboApi;
import app.core.api.Marker;
import app.drawable.DualColorDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebviewFragment extends BaseFragment implements Marker {

    @BindView(R.id.webview)
    protected WebView webView;

    /**
     * Initial address from ARG_INIT_URL; loadInitialContent may replace the UrlBuilder base path
     * inside it with a transfer token before loadContent uses it.
     */
    protected String url;

    /**
     * Html content to be presented directly in the WebView instead of loading a URL
     *
     * <p>This overrides the {@link #url}
     */
    protected String pendingHtml;

    /**
     * Extra request headers from ARG_HEADERS; when null, loadContent builds headers itself only if
     * ARG_GENERATE_HEADERS_IF_NULL was set.
     */
    Map<String, String> headers;

    /**
     * String resource for the toolbar title; 0 means no title, and a missing argument falls back
     * to the app name.
     */
    int titleResource;

    /**
     * Case-insensitive substrings; a page URL containing any of them triggers the navigation and
     * page-loaded callbacks.
     */
    List<String> listenUrls;

    @BindView(R.id.webToolbar)
    View mWebToolbar;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.btnRefresh)
    ImageButton btnRefresh;

    @BindView(R.id.pgbRefresh)
    ProgressBar pgbRefresh;

    @BindView(R.id.btnForward)
    ImageButton btnForward;

    dagger.Lazy<ApiRequestHeaderFactory> requestHeaderFactoryProvider;

    UrlBuilder authTokenHelper;

    dagger.Lazy<JumboApi> apiClientProvider;
    /**
     * When true, onResume loads only if loadGate allows it; loadInitialContent clears it when
     * called while not resumed.
     */
    boolean delayLoad = false;
    /**
     * When true the toolbar is hidden and navigation to any other page is handed to an external
     * app.
     */
    boolean openLinksExternal = false;
    /**
     * Every NavigationListener FragmentLookup finds at attach time; null entries are skipped when
     * notifying.
     */
    List<NavigationListener> navigationListeners;
    /**
     * Set once a load has started so later resumes do not reload; cleared in onDestroyView so a
     * recreated view loads again.
     */
    private boolean loaded;

    /**
     * Optional gate; when it is null and delayLoad is true, onResume never starts the load on its
     * own.
     */
    LoadGate loadGate;

    /**
     * Always passes false for openLinksExternal; callers needing external links must build
     * arguments with createArguments.
     */
    public static WebviewFragment newInstance(String url, int titleResource, Map<String, String> headers, boolean generateHeadersIfNull, List<String> listenUrl, boolean showClose, boolean delayLoad) {
        WebviewFragment f = new WebviewFragment();
        f.setArguments(createArguments(url, titleResource, headers, generateHeadersIfNull, listenUrl, showClose, delayLoad, false));
        return f;
    }

    /**
     * Headers and listen URLs are copied into a HashMap and an ArrayList, the types the Bundle
     * setters accept; when null they are left out and onCreate reads them back as null.
     */
    public static Bundle createArguments(String url, int titleResource, Map<String, String> headers, boolean generateHeadersIfNull, List<String> listenUrl, boolean showClose, boolean delayLoad, boolean openLinksExternal) {
        Bundle b = new Bundle();
        b.putString("ARG_INIT_URL", url);
        b.putBoolean("ARG_SHOW_CLOSE", showClose);
        b.putBoolean("ARG_GENERATE_HEADERS_IF_NULL", generateHeadersIfNull);
        b.putInt("ARG_TITLE_RESOURCE", titleResource);
        b.putBoolean("ARG_DELAY_LOAD", delayLoad);
        b.putBoolean("ARG_OPEN_LINKS_EXTERNAL", openLinksExternal);
        if (headers != null) {
            b.putSerializable("ARG_HEADERS", new HashMap<>(headers));
        }
        if (listenUrl != null) {
            b.putStringArrayList("ARG_LISTEN_URLS", new ArrayList<>(listenUrl));
        }
        return b;
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Steps back through WebView history first and leaves the screen only when no history remains.
     */
    @OnClick(R.id.btnBack)
    public void onBackClicked(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            navigator.navigateBack();
        }
    }

    @OnClick(R.id.btnRefresh)
    public void onRefreshClicked(View v) {
        webView.reload();
    }

    @OnClick(R.id.btnForward)
    public void onForwardClicked(View v) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public String getToolbarTitle() {
        // Returns null only when titleResource is 0, which happens when a caller passed 0
        // explicitly.
        return titleResource == 0 ? null : getString(titleResource);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigationListeners = FragmentLookup.getAll(NavigationListener.class, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are mandatory; the close menu defaults to shown when ARG_SHOW_CLOSE is absent.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Arguments required");
        }
        setHasOptionsMenu(args.getBoolean("ARG_SHOW_CLOSE", true));
        this.url = args.getString("ARG_INIT_URL");
        // pendingHtml takes priority over url in loadInitialContent, so it is reset here to load
        // the argument URL.
        pendingHtml = null;
        timber.log.Timber.d(url);
        this.headers = (Map<String, String>) args.getSerializable("ARG_HEADERS");
        if (this.headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Only the header name is logged, values may carry credentials
                timber.log.Timber.d(entry.getKey());
            }
        }
        this.titleResource = args.getInt("ARG_TITLE_RESOURCE", R.string.variant_app_name);
        this.listenUrls = args.getStringArrayList("ARG_LISTEN_URLS");
        this.delayLoad = args.getBoolean("ARG_DELAY_LOAD", false);
        this.openLinksExternal = args.getBoolean("ARG_OPEN_LINKS_EXTERNAL", false);

        // Looked up once here, so a gate added later is not seen by onResume.
        loadGate = FragmentLookup.get(LoadGate.class, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.webview, menu);
        final MenuItem actionClose = menu.findItem(R.id.action_close);
        if (actionClose != null) {
            // Uses the WebView's context, so the view must already be bound when the menu is
            // created.
            Drawable d = ImageUtil.getColoredDrawable(getActivity(), R.drawable.ic_close_16, ContextCompat.getColor(webView.getContext(), R.color.action_bar_icon_color));
            actionClose.setIcon(d);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Clients are detached before loading about:blank so the blank page sends no callbacks
        // into this fragment, and the WebView is removed from its parent before destroy; loaded is
        // reset so a recreated view loads its content again.
        loaded = false;
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.loadUrl("about:blank");
        webView.clearView();
        webView.destroyDrawingCache();
        webView.freeMemory();
        webView.removeAllViews();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            navigator.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView resumes before the gate check, so it is live even while the first load is
        // held back.
        webView.onResume();
        if (delayLoad) {
            if(loadGate == null || !loadGate.canResumeLoad(this)) {
                return; // Delay load until gate is passed
            }
        }
        if (!loaded) {
            // Resets the toolbar to its idle refresh state before loading; page callbacks then
            // drive it.
            updateProgress(100);
            loadInitialContent();
        }
    }

    /**
     * Load content after the fragment resumes.
     */
    public void loadInitialContent() {
        // Called while not resumed, this only clears delayLoad, so the next onResume loads without
        // consulting the gate.
        if (!isResumed()) {
            delayLoad = false;
            return;
        }
        if (!loaded) {
            // Inline HTML wins over url, and a null url with no HTML falls through to loadContent.
            if (pendingHtml != null) {
                webView.loadData(pendingHtml, "text/html", "UTF-8");
            } else if (url != null && url.contains(authTokenHelper.getBasePath())) {
                // Create authenticated url.
                pgbRefresh.setVisibility(View.VISIBLE);
                // The WebView is captured so the callback can tell whether the view that started
                // the request was replaced or destroyed meanwhile.
                final WebView requestWebView = webView;
                // The token is fetched off the main thread and the continuation runs on the main
                // executor because it touches views.
                apiClientProvider.get().getApiTransferToken().background().continueWith(task -> {
                    if (getView() == null || webView != requestWebView) {
                        return null; // The view that started this request is gone.
                    }
                    if (task.isFaulted() || task.isCancelled()) {
                        pgbRefresh.setVisibility(View.GONE);
                        // On failure or cancellation an error page from resources replaces the
                        // content and the original url is never loaded.
                        webView.loadData(getString(R.string.webview_auth_error_html), "text/html", "UTF-8");
                    } else if (task.isCompleted()) {
                        TaskResult<ApiTransferTokenResult> result = task.getResult();
                        // With base path B and url B/account, the result is token/account; every
                        // occurrence of B in url is replaced.
                        url = url.replace(authTokenHelper.getBasePath(), result.getValue().getResult()
                                .token());
                        pgbRefresh.setVisibility(View.GONE);
                        loadContent();
                    }
                    return null;
                }, HandlerExecutor.getMainExecutor());
            } else {
                loadContent();
            }
            // Set even while the token request is pending, so a resume during that wait does not
            // start a second request.
            loaded = true;
        }
    }

    /**
     * Headers come from the explicit map first, else from ApiRequestHeaderFactory for this url
     * when ARG_GENERATE_HEADERS_IF_NULL is true, else the page loads without extra headers.
     */
    public void loadContent() {
        if (headers != null) {
            webView.loadUrl(url, headers);
        } else {
            boolean headerFlag = getArguments() != null && getArguments().getBoolean("ARG_GENERATE_HEADERS_IF_NULL", false);
            if (headerFlag) {
                ApiRequestHeaderFactory headerFactory = requestHeaderFactoryProvider.get();
                Map<String, String> headerMap = headerFactory.buildForWebView(url);
                webView.loadUrl(url, headerMap);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public boolean isBackHandled() {
        // Consumes back presses while WebView history remains; returning false lets the host
        // handle back.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    protected void notifyNavigationStarted(String url) {
        timber.log.Timber.d("Navigation Started: %s", url);
        // Listeners may be null if no attach has happened yet, in which case only the log line is
        // written.
        if (navigationListeners == null) {
            return;
        }

        for (NavigationListener listener : navigationListeners) {
            if (listener == null) {
                continue;
            }
            listener.onNavigationStarted(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
    }

    /**
     * Below 100 the spinner replaces the refresh button, and at 100 the refresh button returns;
     * back and forward enablement follows WebView history on every update.
     */
    private void updateProgress(int progress) {
        if (getView() == null) {
            return; // Fragment view was probably destroyed.
        }
        if (progress < 100) {
            pgbRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setVisibility(View.GONE);
        } else {
            pgbRefresh.setVisibility(View.GONE);
            btnRefresh.setVisibility(View.VISIBLE);
        }

        btnBack.setEnabled(webView.canGoBack());
        btnForward.setEnabled(webView.canGoForward());
    }

    /**
     * A load error only ends the progress display; no error page is shown.
     */
    private void onLoadError() {
        updateProgress(100);
    }

    /**
     * Called from onPageFinished only for URLs that pass isListenedUrl.
     */
    protected void onPageLoaded(String url) {
        // For override
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setTag(R.id.espresso, this.url);

        WebSettings webSettings = webView.getSettings();
        String userAgentToken = ConfigManager.getInstance().getUserAgentToken();

        // The token is appended only when absent, so repeated setup does not add it twice; agent X
        // with token T becomes X T.
        if (!webSettings.getUserAgentString().contains(userAgentToken)) {
            webSettings.setUserAgentString(String.format("%s %s", webSettings.getUserAgentString().trim(), userAgentToken));
        }

        int shade1 = ContextCompat.getColor(view.getContext(), R.color.shade_1);
        btnBack.setImageDrawable(ImageUtil.getColoredDrawable(view.getContext(), R.drawable.ic_back_24, shade1));
        btnForward.setImageDrawable(ImageUtil.getColoredDrawable(view.getContext(), R.drawable.ic_forward_24, shade1));
        btnRefresh.setImageDrawable(ImageUtil.getColoredDrawable(view.getContext(), R.drawable.ic_refresh_24, shade1));

        // In external-link mode the toolbar is hidden; otherwise it gets a DualColorDrawable built
        // from the screen background, the divider colour and the divider height.
        if (openLinksExternal) {
            mWebToolbar.setVisibility(View.GONE);
        } else {
            DualColorDrawable toolbarBg = new DualColorDrawable(
                    ContextCompat.getColor(view.getContext(), R.color.screen_bg),
                    ContextCompat.getColor(view.getContext(), R.color.divider),
                    view.getResources().getDimensionPixelSize(R.dimen.divider_height),
                    1);
            mWebToolbar.setBackground(toolbarBg);
        }

        enableJavaScript(webSettings);

        // Progress changes feed updateProgress, which ignores them once the fragment view is gone.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Listeners hear only listened URLs, but progress resets to 0 for every page.
                if (isListenedUrl(url)) {
                    notifyNavigationStarted(url);
                }
                updateProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isListenedUrl(url)) {
                    onPageLoaded(url);
                }
                updateProgress(100);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (BuildFlags.isProductionBuild()) {
                    handler.cancel();
                } else {
                    Toast.makeText(getActivity(), "Ignoring SSL error in non-release build", Toast.LENGTH_LONG).show();
                    handler.proceed();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Prevent offsite links being opened inside webview
                if (openLinksExternal && !url.equals(WebviewFragment.this.url) && !url.startsWith("file:///android_asset/")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
                    }
                    return true; // Return true means that Android won't follow the URL.
                }
                return false;
            }
        });
    }

    /**
     * Upper-cases both sides with Locale.US and checks containment, so the entry /done matches
     * /checkout/Done?id=1; null listenUrls matches nothing, and url must be non-null.
     */
    public boolean isListenedUrl(String url) {
        if (listenUrls == null) {
            return false;
        }
        for (String lu : listenUrls) {
            if (url.toUpperCase(Locale.US).contains(lu.toUpperCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Told when a page whose URL passes isListenedUrl starts loading.
     */
    public interface NavigationListener {
        void onNavigationStarted(String url);
    }

    /**
     * Lets an ancestor hold back the first load of a fragment created with delayLoad until it
     * returns true during onResume.
     */
    public interface LoadGate {
        boolean canResumeLoad(WebviewFragment webviewFragment);
    }
}
