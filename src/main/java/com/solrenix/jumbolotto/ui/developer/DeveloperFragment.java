/*
 * Builds a developer settings screen for switching the server endpoint, toggling local preferences
 * and showing diagnostic values such as push tokens and Firebase ids. onCreate injects the
 * managers and preferences and gets the DeveloperNavigator from the host before any click can
 * reach it. onViewCreated binds the views; onResume shows the loading cover, reloads the endpoint
 * list and syncs the check boxes. Changing the endpoint runs a chain: logout, then applyEndpoint
 * on the main executor, then a server configuration refresh, then a segment refresh that registers
 * for push on success. Most outcomes are reported through Snackbars on the fragment's view.
 */
package com.solrenix.jumbolotto.ui.developer;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushTokenPreference;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.session.SessionState;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.utils.AnalyticsAudit;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabase;
import com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference;
import com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference;
import com.solrenix.util.analytics.privacy.MaskOverlayDrawable;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.font.IconicsKt;
import com.solrenix.util.misc.CookieUtils;

import app.core.api.Marker;
import app.fragment.FragmentHelper;

public class DeveloperFragment extends Fragment implements Marker {

    /**
     * Filled by the injectMembers call in onCreate, which runs before any view or click handler
     * can use them.
     */
    SessionManager sessionManager;
    EventQueue eventQueue;
    PushMessagingManager pushMessagingManager;
    PushTokenPreference pushToken;
    UseNoisyInterceptorPreference noisyInterceptorPreference;
    UsePlayStoreFeedbackPreference playStoreFeedbackPreference;
    RegionalRulesManager regionalRulesManager;
    CartManager cartManager;
    /**
     * localSegmentManager clears server feature auth when the endpoint changes, while
     * remoteSegmentManager below refreshes server capabilities afterwards.
     */
    SegmentManager localSegmentManager;
    ConfigManager configManager;
    EndpointManager endpointManager;
    BrandingManager brandingManager;
    UrlBuilder urlBuilder;
    Cache cache;
    AnalyticsAudit analyticsAudit;
    SegmentManager remoteSegmentManager;
    FullStory fullStory;
    @BindView(R.id.spnJumboEndpoint)
    Spinner jumboEndpointSpinner;
    @BindView(R.id.chkEnableBeep)
    AppCompatCheckBox chkEnableBeep;
    @BindView(R.id.btnChangeJumboEndPoint)
    Button btnChangeJumboEndPoint;
    @BindView(R.id.txtJumboEndpointUrl)
    EditText txtJumboEndpointUrl;
    @BindView(R.id.chkJumboUseBasicAuth)
    CheckBox chkJumboUserBasicAuth;
    @BindView(R.id.chkPlayStoreFeedback)
    AppCompatCheckBox chkPlayStoreFeedback;
    @BindView(R.id.butClearAppData)
    Button butClearAppData;
    @BindView(R.id.txtJumboBasicAuthUsername)
    EditText txtJumboBasicAuthUsername;
    @BindView(R.id.txtJumboBasicAuthPassword)
    EditText txtJumboBasicAuthPassword;
    @BindView(R.id.edtInformationArea)
    EditText informationArea;
    @BindView(R.id.edtFirebaseInformationArea)
    EditText firebaseInformationArea;
    @BindView(R.id.loading_cover)
    LoadingCoverLayout loadingCover;
    @BindView(R.id.butEnableFullStory)
    Button butEnableFullstory;
    @BindView(R.id.butContentCards)
    Button butContentCards;
    @BindView(R.id.txtExampleExcluded)
    TextView txtExampleExcluded;
    @BindView(R.id.txtExampleUnmasked)
    TextView txtExampleUnmasked;
    @BindView(R.id.txtExampleMasked)
    TextView txtExampleMasked;
    /**
     * Handlers that open other developer screens pass this fragment to it; content cards go
     * through the app navigator instead.
     */
    DeveloperNavigator navigator;
    /**
     * Rebuilt by each setupEndpointSpinner call; null until the first build, so
     * getSelectedEndpointIndex must not run before then.
     */
    DeveloperFragment.EndpointAdapter endpointAdapter;
    // Set while onResume updates the check boxes, so their listeners don't write the preferences back
    private boolean ignorePrefChanges = false;

    /**
     * Continuation run after logout on the main executor: clears feature auth, switches the
     * endpoint, then empties the cache, cart, branding, country, recorded analytics events and
     * server configuration, and clears cookies for the default URL. The logout task is not
     * inspected, so this runs whatever its outcome, and it returns null to the next step of the
     * chain.
     */
    private Object applyEndpoint(EndPointConfig endPointConfig, Task task) {
        localSegmentManager.clearServerFeatureAuth();
        endpointManager.setEndpoint(endPointConfig);
        cache.clear();
        cartManager.refreshCart();
        cartManager.getCartItems(true);
        brandingManager.clearBrandingCache(true);
        brandingManager.requestBrandingRefresh();
        regionalRulesManager.clearCountry();
        analyticsAudit.clearAllEvents();
        configManager.clearServerConfiguration();

        CookieUtils.clearCookies(urlBuilder.buildDefaultUrl());

        // The view may be gone by the time logout finishes, so the Snackbar is shown only when one
        // exists.
        if (getView() != null) {
            Snackbar.make(getView(), "Jumbo Endpoint set", Snackbar.LENGTH_SHORT)
                    .show();
        }
        return null;
    }

    /**
     * Ignores the previous task and returns the refresh task, so continueWithTask waits for it
     * before refreshSegments runs.
     */
    private Task refreshServerConfig(Task task) {
        return configManager.refreshServerConfiguration();
    }

    /**
     * Refreshes server capabilities, then on the main executor reports a fault or cancellation, or
     * starts push registration on success. The returned task completes when this continuation
     * returns, without waiting for push registration, whose failure gets its own Snackbar.
     */
    private Task refreshSegments(Task task) {
        return remoteSegmentManager.refreshServerCapabilities().continueWith(task1 -> {
            // Once the view is gone, nothing is shown and push registration is not started.
            if (getView() == null) {
                return null;
            }
            // The message carries the error text when faulted and the word cancelled otherwise.
            if (task1.isFaulted() || task1.isCancelled()) {
                Snackbar.make(getView(), "Error polling server - "
                                + (task1.isFaulted() ? task1.getError().getMessage() : "cancelled"),
                        Snackbar.LENGTH_LONG)
                        .show();
                return null;
            } else {
                pushMessagingManager.registerForPush()
                        .continueWith(task11 -> {
                            if (task11.isFaulted()) {
                                Snackbar.make(getView(), "Error sending device push token to server. "
                                                + "Push notifications might not work.",
                                        Snackbar.LENGTH_LONG).show();
                            }
                            return null;
                        }, HandlerExecutor.getMainExecutor());
            }
            return null;
        }, HandlerExecutor.getMainExecutor());
    }

    /**
     * Still builds the spinner from whatever endpointManager.getDatabase() holds, which also hides
     * the loading cover, then shows the error message.
     */
    private void onStagingLoadFailed(Task task) {
        setupEndpointSpinner();
        Snackbar.make(getView(), "Staging endpoints not loaded : " + task.getError().getMessage(),
                Snackbar.LENGTH_SHORT).show();
    }

    @OnClick
    public void butStylesDemoClick() {
        navigator.openStylesDemo(this);
    }

    @OnClick
    public void butSuppressedFeatureOverrideClick() {
        navigator.openSuppressedFeatureOverride(this);
    }

    @OnClick
    public void butGenericPlacementsClick() {
        navigator.openGenericPlacements(this);
    }

    @OnClick
    public void butScanBarcodeClick() {
        navigator.openBarcodeScanner(this);
    }

    @OnClick
    @Optional
    public void createCart() {
        cartManager.refreshCart();
        Snackbar.make(getView(), "Cart Initialised", Snackbar.LENGTH_SHORT)
                .show();
    }

    @OnClick
    public void butSimulateCrashClick() {
        // The exception is not caught on this click path, so it ends the app.
        throw new RuntimeException("Simulated Crash");
    }

    /**
     * Hides the loading cover, attaches a new adapter over the endpoint database, selects the
     * current endpoint and fills the form for it. showSelectedEndpoint is also called directly, so
     * the form is filled even if the selection listener does not fire.
     */
    private void setupEndpointSpinner() {
        loadingCover.showContent();
        endpointAdapter = new DeveloperFragment.EndpointAdapter(endpointManager.getDatabase());
        jumboEndpointSpinner.setAdapter(endpointAdapter);
        jumboEndpointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSelectedEndpoint();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // indexOfEndpoint returns 0 for an unknown name, so an unmatched current endpoint selects
        // the first entry.
        jumboEndpointSpinner.setSelection(getSelectedEndpointIndex());
        showSelectedEndpoint();

    }

    @SuppressLint("SetTextI18n")
    private void updateFullStoryButton() {
        if (fullStory.isEnabled()) {
            butEnableFullstory.setText("Disable Fullstory");
        } else {
            butEnableFullstory.setText("Enable Fullstory");
        }
    }

    @OnClick
    public void enableFullStory() {
        fullStory.overrideEnabled(!fullStory.isEnabled());
        updateFullStoryButton();
    }

    private void onContentCardsClick(View v) {
        ComponentHolder.componentFor(getActivity()).getAppNavigator().openContentCards();
    }

    /**
     * Copies the selected entry's discovery URL, basic-auth flag and credentials into the form;
     * the fields become editable only for the entry named exactly Custom Server, case included.
     */
    private void showSelectedEndpoint() {
        EndPointConfig endPointConfig = (EndPointConfig) jumboEndpointSpinner.getSelectedItem();
        txtJumboEndpointUrl.setText(endPointConfig.getDiscoveryService());
        txtJumboBasicAuthUsername.setText(endPointConfig.getBasicAuthUsername());
        txtJumboBasicAuthPassword.setText(endPointConfig.getBasicAuthPassword());
        chkJumboUserBasicAuth.setChecked(endPointConfig.getUseBasicAuth());

        boolean selectedIsCustom = "Custom Server".equals(endPointConfig.getName());
        txtJumboEndpointUrl.setEnabled(selectedIsCustom);
        chkJumboUserBasicAuth.setEnabled(selectedIsCustom);
        txtJumboBasicAuthUsername.setEnabled(selectedIsCustom);
        txtJumboBasicAuthPassword.setEnabled(selectedIsCustom);

    }

    /**
     * Completion handler for the endpoint refresh started in onResume. It returns early without a
     * view or activity; otherwise it builds the spinner on success or logs and reports the
     * failure, both through runOnUiThread.
     */
    private Void onEndpointsLoaded(Task task) {
        if (getView() == null || getActivity() == null) {
            return null;
        }
        if (task.isFaulted() || task.isCancelled()) {
            timber.log.Timber.w(task.getError(),
                    "Staging endpoints not loaded");
            getActivity().runOnUiThread(() -> onStagingLoadFailed(task));

        } else if (task.isCompleted()) {
            getActivity().runOnUiThread(this::setupEndpointSpinner);

        }
        return null;
    }

    /**
     * Needs endpointAdapter to exist; setupEndpointSpinner creates it just before calling this.
     */
    private int getSelectedEndpointIndex() {
        String currentName = endpointManager.getCurrentEndpoint().getName();
        return endpointAdapter.indexOfEndpoint(currentName);
    }

    @OnClick
    @Optional
    public void changeJumboEndPoint() {

        // For any entry other than the custom server, the stored config is applied unchanged and
        // the form fields are ignored.
        EndPointConfig selectedEndpoint = (EndPointConfig) jumboEndpointSpinner.getSelectedItem();

        EndPointConfig endPointConfig = selectedEndpoint;

        // This name match ignores case; the custom entry is rebuilt, keeping its variant and name
        // and taking the URL, basic-auth flag, username and password from the form.
        if (selectedEndpoint.getName() != null
                && selectedEndpoint.getName().equalsIgnoreCase("Custom Server")) {
            endPointConfig = new EndPointConfig(selectedEndpoint.getVariant(),
                    selectedEndpoint.getName(), txtJumboEndpointUrl.getText().toString(),
                    chkJumboUserBasicAuth.isChecked(), txtJumboBasicAuthUsername.getText()
                    .toString(), txtJumboBasicAuthPassword.getText().toString());
        }
        // A lambda may capture only an effectively final local, and endPointConfig can be
        // reassigned above.
        final EndPointConfig finalEndPointConfig = endPointConfig;

        // Logout finishes before applyEndpoint switches the endpoint; applyEndpoint runs on the
        // main executor because it shows a Snackbar, and the two refreshes then run in sequence.
        sessionManager.logout(SessionState.LoggedOutState.INSTANCE).continueWith(
                t -> applyEndpoint(finalEndPointConfig, t), HandlerExecutor.getMainExecutor()).continueWithTask(
                this::refreshServerConfig).continueWithTask(this::refreshSegments);

    }

    @OnClick
    public void clearAppData() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);

        boolean dataCleared = am.clearApplicationUserData();
        if (!dataCleared) {
            Snackbar.make(getView(), "Nuking app data was unsuccessful", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @OnClick
    public void viewAnalytics() {
        navigator.openAnalytics(this);
    }

    public static DeveloperFragment newInstance() {
        return new DeveloperFragment();
    }

    /**
     * As the onSuccessTask continuation, it runs only when the instance id was obtained; it shows
     * and selects the id in its own area.
     */
    private com.google.android.gms.tasks.Task<Void> showFirebaseInstanceId(com.google.firebase.iid.InstanceIdResult instanceIdResult) {
        firebaseInformationArea.setText(instanceIdResult.getId());
        firebaseInformationArea.setVisibility(View.VISIBLE);
        firebaseInformationArea.selectAll();
        return null;
    }

    /**
     * Shows nothing without a view or when task.isFaulted() is true. Otherwise it shows the token stored
     * in the preference, not the task's result.
     */
    private Object showPushToken(Task task) {
        // A cancelled task is not faulted, so it still reaches the display below.
        if (getView() == null || task.isFaulted()) {
            return null;
        }
        String targetToken = pushToken.get();
        informationArea.setText(targetToken);
        informationArea.setVisibility(View.VISIBLE);
        informationArea.selectAll();

        return null;
    }

    @OnClick
    @Optional
    public void setFirebaseFetchInterval() {
        // Sets both the fetch timeout and the minimum fetch interval to 5 seconds, so later
        // fetches may reach the server as often as every 5 seconds.
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder firebaseRemoteConfigSettings =
                new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        firebaseRemoteConfigSettings.setFetchTimeoutInSeconds(5L);
        firebaseRemoteConfigSettings.setMinimumFetchIntervalInSeconds(5L);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = firebaseRemoteConfigSettings.build();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig mFirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // The settings apply asynchronously and the returned task is not awaited.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    @OnClick
    @Optional
    public void fetchFirebaseConfig() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig mFirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // fetch() with no argument uses the minimum fetch interval from the current settings,
        // which setFirebaseFetchInterval can lower to 5 seconds.
        mFirebaseRemoteConfig.fetch();
    }

    @OnClick
    @Optional
    public void getFirebaseInstanceID() {
        FirebaseInstanceId.getInstance()
                .getInstanceId().onSuccessTask(this::showFirebaseInstanceId);
    }

    @OnClick
    @Optional
    public void getGooglePushToken() {
        // Tests the manager's token but displays the one held in pushToken; when the manager has
        // none, it registers first and shows the result through showPushToken.
        if (!TextUtils.isEmpty(pushMessagingManager.getPushToken())) {
            String targetToken = pushToken.get();

            informationArea.setText(targetToken);
            informationArea.setVisibility(View.VISIBLE);
            informationArea.selectAll();
        } else {
            pushMessagingManager.registerForPush().continueWith(this::showPushToken);
        }
    }

    @OnClick
    @Optional
    public void resetEventDispatcher() {
        eventQueue.scheduleDispatch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Members are injected and the navigator obtained before super.onCreate, so both are in
        // place for the rest of the lifecycle.
        MembersInjectorRegistry.fromContext(requireContext())
                .injectMembers(this);
        navigator = FragmentHelper.requireCallback(DeveloperNavigator.class, this);
        super.onCreate(savedInstanceState);
        // When ActivityManager reports a monkey test run, the navigator opens its monkey test
        // screen right away.
        if (ActivityManager.isUserAMonkey()) {
            navigator.openMonkeyTest(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_developer, container, false);
    }

    @OnCheckedChanged
    public void onEnableBeepCheckChanged(CompoundButton b, boolean isChecked) {
        if (!ignorePrefChanges) {
            noisyInterceptorPreference.set(isChecked);
            Snackbar.make(getView(), "Preference set, restart app to take effect",
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cover stays up until setupEndpointSpinner calls showContent after either outcome of
        // the refresh, unless the view is gone by then.
        loadingCover.showLoading(false);
        endpointManager.refreshCompat().continueWith(t -> onEndpointsLoaded(t),
                HandlerExecutor.getMainExecutor());

        // setChecked fires the OnCheckedChanged handlers, so the flag is raised around both calls
        // to keep them from writing the stored values back and showing Snackbars.
        ignorePrefChanges = true;
        chkEnableBeep.setChecked(noisyInterceptorPreference.get());
        chkPlayStoreFeedback.setChecked(playStoreFeedbackPreference.get());
        ignorePrefChanges = false;
    }

    @OnCheckedChanged
    public void onUsePlayStoreFeedbackCheckChanged(CompoundButton b, boolean isChecked) {
        if (!ignorePrefChanges) {
            playStoreFeedbackPreference.set(isChecked);
            Snackbar.make(getView(), "Preference set", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Re-sets the button's own text through IconicsKt.toIconicsStyled, kept as spannable text.
        btnChangeJumboEndPoint.setText(IconicsKt.toIconicsStyled(btnChangeJumboEndPoint.getText()),
                TextView.BufferType.SPANNABLE);

        updateFullStoryButton();

        // Each example TextView gets a MaskOverlayDrawable for one privacy mode: excluded, masked
        // or unmasked.
        txtExampleExcluded.getOverlay()
                .add(new MaskOverlayDrawable(view.getContext(), PrivacyMode.EXCLUDE, true));
        txtExampleMasked.getOverlay()
                .add(new MaskOverlayDrawable(view.getContext(), PrivacyMode.MASK, true));
        txtExampleUnmasked.getOverlay()
                .add(new MaskOverlayDrawable(view.getContext(), PrivacyMode.UNMASK, true));

        // Content cards use a plain listener and open through the activity's app navigator rather
        // than DeveloperNavigator.
        butContentCards.setOnClickListener(this::onContentCardsClick);
    }

    /**
     * Implemented by the host; onCreate requires it through FragmentHelper.requireCallback.
     */
    public interface DeveloperNavigator {

        void openAnalytics(DeveloperFragment developerFragment);

        void openMonkeyTest(DeveloperFragment developerFragment);

        void openGenericPlacements(DeveloperFragment developerFragment);

        void openStylesDemo(DeveloperFragment developerFragment);

        void openBarcodeScanner(DeveloperFragment developerFragment);

        void openSuppressedFeatureOverride(DeveloperFragment developerFragment);
    }

    /**
     * Queries the database on every call instead of keeping its own list, so counts, items and
     * lookups follow what getEndpoints() returns at that moment.
     */
    private class EndpointAdapter extends BaseAdapter {

        EndpointDatabase endpoints;

        public EndpointAdapter(EndpointDatabase endpoints) {
            this.endpoints = endpoints;
        }

        @Override
        public int getCount() {
            return endpoints.getEndpoints().size();
        }

        @Override
        public EndPointConfig getItem(int position) {
            return endpoints.getEndpoints().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself is used as the id.
            return position;
        }

        /**
         * Example: with endpoints A, B and Custom Server and a current name of custom server, the
         * case-insensitive match returns 2; a name not in the list returns 0.
         */
        public int indexOfEndpoint(String name) {
            int pos = 0;
            for (EndPointConfig endPointConfig : endpoints.getEndpoints()) {

                // Every entry needs a non-null name, since equalsIgnoreCase is called on it.
                if (endPointConfig.getName().equalsIgnoreCase(name)) {
                    return pos;
                }
                pos++;

            }
            return 0;
        }

        /**
         * Serves both the closed spinner and its dropdown, since BaseAdapter's getDropDownView
         * defaults to getView. The cast holds because simple_spinner_dropdown_item's root is a
         * CheckedTextView, and a recycled convertView only has its text replaced.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            CheckedTextView text = (CheckedTextView) convertView;
            text.setText(getItem(position).getName());
            return convertView;
        }
    }
}
