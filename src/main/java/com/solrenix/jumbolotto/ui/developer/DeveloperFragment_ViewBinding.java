/*
 * Connects a DeveloperFragment to the widgets of its inflated layout and routes widget events back
 * to fragment methods. The constructor looks up each id under the source view. It stores widgets
 * in the fragment's fields and attaches click or checked-change listeners that call the fragment.
 * Any view that carries a listener is also kept in a field of this object. unbind reverses all of
 * this once: it clears the fragment's widget fields, detaches every listener this object attached
 * and drops its own view references. Construct first, then unbind at most once.
 */
package com.solrenix.jumbolotto.ui.developer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

/**
 * target stays non-null from construction until unbind. A null target is what marks the bindings
 * as cleared.
 */
public class DeveloperFragment_ViewBinding implements Unbinder {
    private DeveloperFragment target;

    private View changeJumboEndPointView;

    private View clearAppDataView;

    private View enableBeepView;

    private View playStoreFeedbackView;

    private View enableFullStoryView;

    private View resetEventDispatcherView;

    private View viewPushIdView;

    private View viewFirebaseInstanceIdView;

    private View setFirebaseFetchIntervalView;

    private View firebaseFetchConfigView;

    private View clearCartTokenView;

    private View viewAnalyticsView;

    private View simulateCrashView;

    private View scanBarcodeView;

    private View stylesDemoView;

    private View genericPlacementsView;

    private View suppressedFeatureOverrideView;

    /**
     * The required lookups throw with a message that contains the quoted description when an id is
     * missing from source or the view has the wrong class. A layout change that drops or retypes
     * one of these ids therefore fails here, when the fragment is bound.
     */
    public DeveloperFragment_ViewBinding(final DeveloperFragment target, View source) {
        this.target = target;

        target.loadingCover = Utils.findRequiredViewAsType(source, R.id.loading_cover, "field 'loadingCover'", LoadingCoverLayout.class);
        target.jumboEndpointSpinner = Utils.findRequiredViewAsType(source, R.id.spnJumboEndpoint, "field 'jumboEndpointSpinner'", Spinner.class);
        // One local variable is reused for every lookup that also needs a listener, so each result
        // is copied to a field before the next lookup replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.btnChangeJumboEndPoint, "field 'btnChangeJumboEndPoint'");
        target.btnChangeJumboEndPoint = Utils.castView(view, R.id.btnChangeJumboEndPoint, "field 'btnChangeJumboEndPoint'", Button.class);
        // Kept in this object so unbind can still reach the view after it has already nulled
        // target.btnChangeJumboEndPoint.
        changeJumboEndPointView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable runnable has run on the main thread. A fast double tap therefore reaches
        // changeJumboEndPoint once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeJumboEndPoint();
            }
        });
        target.txtJumboEndpointUrl = Utils.findRequiredViewAsType(source, R.id.txtJumboEndpointUrl, "field 'txtJumboEndpointUrl'", EditText.class);
        // Binds id chkJumboUseBasicAuth into field chkJumboUserBasicAuth. The two names are paired
        // only on this line and in unbind.
        target.chkJumboUserBasicAuth = Utils.findRequiredViewAsType(source, R.id.chkJumboUseBasicAuth, "field 'chkJumboUserBasicAuth'", CheckBox.class);
        target.txtJumboBasicAuthUsername = Utils.findRequiredViewAsType(source, R.id.txtJumboBasicAuthUsername, "field 'txtJumboBasicAuthUsername'", EditText.class);
        target.txtJumboBasicAuthPassword = Utils.findRequiredViewAsType(source, R.id.txtJumboBasicAuthPassword, "field 'txtJumboBasicAuthPassword'", EditText.class);
        target.informationArea = Utils.findRequiredViewAsType(source, R.id.edtInformationArea, "field 'informationArea'", EditText.class);
        target.firebaseInformationArea = Utils.findRequiredViewAsType(source, R.id.edtFirebaseInformationArea, "field 'firebaseInformationArea'", EditText.class);
        // The description names both a field and a method because this single view fills
        // butClearAppData and also triggers clearAppData.
        view = Utils.findRequiredView(source, R.id.butClearAppData, "field 'butClearAppData' and method 'clearAppData'");
        target.butClearAppData = Utils.castView(view, R.id.butClearAppData, "field 'butClearAppData'", Button.class);
        clearAppDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAppData();
            }
        });
        // A checked-change listener instead of a click listener. The new state arrives as p1 and
        // is forwarded together with the widget. It is not debounced, and a setChecked call that
        // changes the state also calls onEnableBeepCheckChanged.
        view = Utils.findRequiredView(source, R.id.chkEnableBeep, "field 'chkEnableBeep' and method 'onEnableBeepCheckChanged'");
        target.chkEnableBeep = Utils.castView(view, R.id.chkEnableBeep, "field 'chkEnableBeep'", AppCompatCheckBox.class);
        enableBeepView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onEnableBeepCheckChanged(p0, p1);
          }
        });
        view = Utils.findRequiredView(source, R.id.chkPlayStoreFeedback, "field 'chkPlayStoreFeedback' and method 'onUsePlayStoreFeedbackCheckChanged'");
        target.chkPlayStoreFeedback = Utils.castView(view, R.id.chkPlayStoreFeedback, "field 'chkPlayStoreFeedback'", AppCompatCheckBox.class);
        playStoreFeedbackView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onUsePlayStoreFeedbackCheckChanged(p0, p1);
          }
        });
        view = Utils.findRequiredView(source, R.id.butEnableFullStory, "field 'butEnableFullstory' and method 'enableFullStory'");
        target.butEnableFullstory = Utils.castView(view, R.id.butEnableFullStory, "field 'butEnableFullstory'", Button.class);
        enableFullStoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableFullStory();
            }
        });
        target.txtExampleExcluded = Utils.findRequiredViewAsType(source, R.id.txtExampleExcluded, "field 'txtExampleExcluded'", TextView.class);
        target.txtExampleMasked = Utils.findRequiredViewAsType(source, R.id.txtExampleMasked, "field 'txtExampleMasked'", TextView.class);
        target.txtExampleUnmasked = Utils.findRequiredViewAsType(source, R.id.txtExampleUnmasked, "field 'txtExampleUnmasked'", TextView.class);
        // butContentCards is only stored. This class attaches no listener to it, and unbind just
        // clears the field.
        target.butContentCards = Utils.findRequiredViewAsType(source, R.id.butContentCards, "field 'butContentCards'", Button.class);
        // Optional views: bound only when present in the layout.
        view = source.findViewById(R.id.butResetEventDispatcher);
        // When the layout has no such id, the field here stays null and the button has no handler.
        // This holds for each of the six blocks of this kind, and unbind checks these fields for
        // null before using them.
        if (view != null) {
          resetEventDispatcherView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.resetEventDispatcher();
            }
          });
        }
        view = source.findViewById(R.id.butViewPushId);
        if (view != null) {
          viewPushIdView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.getGooglePushToken();
            }
          });
        }
        view = source.findViewById(R.id.butViewFirebaseInstanceId);
        if (view != null) {
          viewFirebaseInstanceIdView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.getFirebaseInstanceID();
            }
          });
        }
        view = source.findViewById(R.id.butSetFirebaseFetchInterval);
        if (view != null) {
          setFirebaseFetchIntervalView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.setFirebaseFetchInterval();
            }
          });
        }
        view = source.findViewById(R.id.butFirebaseFetchConfig);
        if (view != null) {
          firebaseFetchConfigView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.fetchFirebaseConfig();
            }
          });
        }
        view = source.findViewById(R.id.butClearCartToken);
        if (view != null) {
          clearCartTokenView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.createCart();
            }
          });
        }
        // The last six views are required but have no fragment field, because their descriptions
        // name only a method. The View is held only so unbind can detach its listener.
        viewAnalyticsView = Utils.findRequiredView(source, R.id.butViewAnalytics, "method 'viewAnalytics'");
        viewAnalyticsView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.viewAnalytics();
          }
        });
        simulateCrashView = Utils.findRequiredView(source, R.id.butSimulateCrash, "method 'butSimulateCrashClick'");
        simulateCrashView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.butSimulateCrashClick();
            throw null;
          }
        });
        scanBarcodeView = Utils.findRequiredView(source, R.id.butScanBarcode, "method 'butScanBarcodeClick'");
        scanBarcodeView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.butScanBarcodeClick();
          }
        });
        stylesDemoView = Utils.findRequiredView(source, R.id.butStylesDemo, "method 'butStylesDemoClick'");
        stylesDemoView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.butStylesDemoClick();
          }
        });
        genericPlacementsView = Utils.findRequiredView(source, R.id.butGenericPlacements, "method 'butGenericPlacementsClick'");
        genericPlacementsView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.butGenericPlacementsClick();
          }
        });
        suppressedFeatureOverrideView = Utils.findRequiredView(source, R.id.butSuppressedFeatureOverride, "method 'butSuppressedFeatureOverrideClick'");
        suppressedFeatureOverrideView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.butSuppressedFeatureOverrideClick();
          }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException, so call this at
     * most once per binding.
     */
    @Override
    public void unbind() {
        DeveloperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so even if a later step throws, the binding
        // already counts as cleared.
        this.target = null;

        // Drops the fragment's references to the widgets. Fragment code that reads these fields
        // after unbind gets null.
        target.loadingCover = null;
        target.jumboEndpointSpinner = null;
        target.btnChangeJumboEndPoint = null;
        target.txtJumboEndpointUrl = null;
        target.chkJumboUserBasicAuth = null;
        target.txtJumboBasicAuthUsername = null;
        target.txtJumboBasicAuthPassword = null;
        target.informationArea = null;
        target.firebaseInformationArea = null;
        target.butClearAppData = null;
        target.chkEnableBeep = null;
        target.chkPlayStoreFeedback = null;
        target.butEnableFullstory = null;
        target.txtExampleExcluded = null;
        target.txtExampleMasked = null;
        target.txtExampleUnmasked = null;
        target.butContentCards = null;

        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the fragment reachable and stops clicks from reaching it after unbind.
        changeJumboEndPointView.setOnClickListener(null);
        changeJumboEndPointView = null;
        clearAppDataView.setOnClickListener(null);
        clearAppDataView = null;
        ((CompoundButton) enableBeepView).setOnCheckedChangeListener(null);
        enableBeepView = null;
        ((CompoundButton) playStoreFeedbackView).setOnCheckedChangeListener(null);
        playStoreFeedbackView = null;
        enableFullStoryView.setOnClickListener(null);
        enableFullStoryView = null;
        // The constructor left this field null when the id was missing, so without the check
        // setOnClickListener would throw NullPointerException.
        if (resetEventDispatcherView != null) {
          resetEventDispatcherView.setOnClickListener(null);
          resetEventDispatcherView = null;
        }
        if (viewPushIdView != null) {
          viewPushIdView.setOnClickListener(null);
          viewPushIdView = null;
        }
        if (viewFirebaseInstanceIdView != null) {
          viewFirebaseInstanceIdView.setOnClickListener(null);
          viewFirebaseInstanceIdView = null;
        }
        if (setFirebaseFetchIntervalView != null) {
          setFirebaseFetchIntervalView.setOnClickListener(null);
          setFirebaseFetchIntervalView = null;
        }
        if (firebaseFetchConfigView != null) {
          firebaseFetchConfigView.setOnClickListener(null);
          firebaseFetchConfigView = null;
        }
        if (clearCartTokenView != null) {
          clearCartTokenView.setOnClickListener(null);
          clearCartTokenView = null;
        }
        // No null check is needed for these: the constructor either set these fields or threw, so
        // any binding that was built has them.
        viewAnalyticsView.setOnClickListener(null);
        viewAnalyticsView = null;
        simulateCrashView.setOnClickListener(null);
        simulateCrashView = null;
        scanBarcodeView.setOnClickListener(null);
        scanBarcodeView = null;
        stylesDemoView.setOnClickListener(null);
        stylesDemoView = null;
        genericPlacementsView.setOnClickListener(null);
        genericPlacementsView = null;
        // Last listener removed. The binding now holds no views, and nothing in this class binds
        // again, so a new view needs a new instance.
        suppressedFeatureOverrideView.setOnClickListener(null);
        suppressedFeatureOverrideView = null;
    }
}
