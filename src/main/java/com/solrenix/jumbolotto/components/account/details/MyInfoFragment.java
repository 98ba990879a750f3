/*
 * Shows the customer's contact and address details, lets the user switch into an edit mode,
 * validates the form and sends changes to the account service. Data flows from getCustomerDetails
 * into a MyInfoFormModel, and populateViews writes that model into the address view holder. On
 * save, copyFieldsToModel reads the edits back, the Saripaar Validator checks the holder's
 * annotated fields, and toUpdateDto builds the request. The fragment fields mode, submitting and
 * formModel are state the holder reads on every populateViews, so changes to them are followed by
 * a populateViews call. Model and mode survive recreation through the saved-instance bundle, while
 * the holder and validator live only between onCreateView and onDestroyView.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.places.PlaceAdapter;
import com.solrenix.jumbolottolibrary.components.places.PlaceSearchManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.ClickToSelectEditText;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.PlaceDetails;
import com.solrenix.jumbolottolibrary.utils.PlacePrediction;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.result.CustomerDetailsGetResult;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.api.JumboApi;
import app.lottery.MessageUtils;
import app.core.api.Labeled;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class MyInfoFragment extends BaseFragment implements Labeled {
    /**
     * Also set as the espresso view tag in onViewCreated.
     */
    public static final String TAG = MyInfoFragment.class.getSimpleName();

    @Inject
    JumboApi accountService;

    @Inject
    CustomerDataManager customerDataManager;

    @Inject
    SegmentManager segmentManager;

    @Inject
    PlaceSearchManager placesHelper;

    @Inject
    CartManager cartManager;

    @Inject
    OrderManager orderManager;

    /**
     * Null until customer details arrive or a saved model is restored. While it is null, onResume
     * fetches, and populateViews and copyFieldsToModel skip the form fields.
     */
    MyInfoFormModel formModel = null;

    /**
     * Loaded in onCreate, before onCreateView, because the AU holder's constructor hands this list
     * to the country picker.
     */
    List<Country> countries;

    /**
     * View shows read-only fields with an edit button; Edit enables the fields and turns the
     * button into save. Restored from saved state in onCreate.
     */
    Mode mode = Mode.View;

    enum Mode {
        View,
        Edit
    }

    @SuppressWarnings("WeakerAccess")
    abstract class AddressViewHolder {
        @BindView(R.id.myInfoLoadingCover)
        LoadingCoverLayout loadingCoverLayout;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.txtChangeName)
        TextView txtChangeName;

        @BindView(R.id.btnAction)
        CallToActionPanel btnAction;

        @BindView(R.id.myInfoScrollView)
        ScrollView scrollView;

        @BindView(R.id.txtInputEmail)
        @JumboMessageTarget("email")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_email)
        @Email(messageResId = R.string.my_details_my_info_error_email)
        @Order(1)
        TextInputLayout txtInputEmail;

        /**
         * Phone carries no validation rule, so an empty value passes. The order and message key
         * only place it among the fields and route server errors to it.
         */
        @BindView(R.id.txtInputPhone)
        @JumboMessageTarget("phone")
        @Order(2)
        TextInputLayout txtInputPhone;

        @BindView(R.id.txtInputStreetAddress)
        @JumboMessageTarget("street_address")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_street_address)
        @Order(3)
        TextInputLayout txtInputStreetAddress;

        @BindView(R.id.txtInputSuburb)
        @JumboMessageTarget("suburb")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_suburb)
        @Order(10)
        TextInputLayout txtInputSuburb;

        @BindView(R.id.txtInputPostCode)
        @JumboMessageTarget("post_code")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_post_code)
        @Order(20)
        TextInputLayout txtInputPostCode;

        @BindView(R.id.txtAutocompleteAddress)
        AutoCompleteTextView txtAutocompleteAddress;

        @BindView(R.id.imgAutocompleteAttribution)
        ImageView imgAutocompleteAttribution;

        /**
         * Lets populateViews show the attribution image, in Edit mode only, when the places helper
         * supplied an icon.
         */
        boolean hasAttributionImage = false;

        AddressViewHolder(View v) {
            // Binding must come first because everything below uses the bound fields.
            ButterKnife.bind(this, v);

            ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);

            Drawable drawable = placesHelper.getAttributionIcon(v.getContext());
            // Without an icon the image is hidden, and because hasAttributionImage stays false,
            // populateViews never shows it again.
            if (drawable != null) {
                imgAutocompleteAttribution.setImageDrawable(drawable);
                hasAttributionImage = true;
            } else {
                imgAutocompleteAttribution.setImageDrawable(null);
                imgAutocompleteAttribution.setVisibility(View.GONE);
            }

            // Hands the name and each personal-data input to PrivacyRecorder for masking; the AU
            // subclass does the same for its two fields.
            PrivacyRecorder.maskText(txtName);
            PrivacyRecorder.maskInput(txtInputPhone);
            PrivacyRecorder.maskInput(txtInputEmail);

            PrivacyRecorder.maskInput(txtInputPostCode);
            PrivacyRecorder.maskInput(txtInputStreetAddress);
            PrivacyRecorder.maskInput(txtInputSuburb);

        }

        /**
         * Rebuilds the view state from mode, submitting and formModel, so callers change those
         * first and then call this. The button and visibility parts run even before data loads;
         * field text is written only once formModel exists. Example: mode Edit with submitting
         * true shows save, disabled, and disables all fields until the update finishes.
         */
        void populateViews() {
            txtChangeName.setVisibility(mode == Mode.Edit ? View.GONE : View.VISIBLE);
            // Without the ACCOUNT_DETAILS_MANAGE feature no button is shown, so the user cannot
            // enter Edit mode through it.
            if (segmentManager.canUse(AppFeature.ACCOUNT_DETAILS_MANAGE)) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(mode == Mode.View ?
                        R.string.my_details_my_info_button_edit :
                        R.string.my_details_my_info_button_save);
                btnAction.setState(submitting ?
                        CallToActionPanel.State.ActionDisabled :
                        CallToActionPanel.State.ActionEnabled);
            } else {
                btnAction.setVisibility(View.GONE);
            }
            imgAutocompleteAttribution.setVisibility(
                    hasAttributionImage && mode == Mode.Edit ?
                            View.VISIBLE :
                            View.GONE
            );
            setFieldsEnabled(mode == Mode.Edit && !submitting);
            if (formModel == null) {
                return;
            }
            // The autocomplete adapter is removed while the street address is written, and any
            // open drop-down is dismissed before the adapter is put back, so loading the text does
            // not leave a suggestion list showing.
            txtAutocompleteAddress.setAdapter(null);
            txtInputStreetAddress.getEditText().setText(formModel.address);
            txtAutocompleteAddress.dismissDropDown();
            txtAutocompleteAddress.setAdapter(placesAdapter);
            // Content is revealed only here, after a model exists; until then the loading cover
            // stays up.
            loadingCoverLayout.showContent();
            txtInputEmail.getEditText().setText(formModel.email);
            txtInputPhone.getEditText().setText(formModel.phone);
            txtInputSuburb.getEditText().setText(formModel.suburb);
            txtInputPostCode.getEditText().setText(formModel.postCode);
        }

        void showServerMessages(List<MessageDTO> messages) {
            // MessageHelper.setMessages places messages on the fields whose @JumboMessageTarget
            // key matches and returns the rest, which are shown together in one dialog with an
            // empty title.
            List<MessageDTO> unhandledMessages = MessageHelper.setMessages(this, messages, true);
            // Display any errors we couldn't automatically associate with a control.
            if (unhandledMessages.size() > 0) {
                MessageHelper.showMessageDialog(
                        getActivity(),
                        "",
                        unhandledMessages,
                        R.string.dialog_button_ok,
                        R.string.global_general_error_page_generic_error_message
                );
            }
        }

        /**
         * Reads back only email, phone, suburb and post code; the AU override copies the street
         * address from the autocomplete view. Does nothing while formModel is null.
         */
        void copyFieldsToModel() {
            if (formModel == null) {
                return;
            }
            formModel.email = txtInputEmail.getEditText().getText().toString();
            formModel.phone = txtInputPhone.getEditText().getText().toString();
            formModel.suburb = txtInputSuburb.getEditText().getText().toString();
            formModel.postCode = txtInputPostCode.getEditText().getText().toString();
        }

        /**
         * Toggles both the layout and its EditText for each field; subclasses extend this for
         * their own fields.
         */
        void setFieldsEnabled(boolean enabled) {
            txtInputEmail.setEnabled(enabled);
            txtInputEmail.getEditText().setEnabled(enabled);
            txtInputPhone.setEnabled(enabled);
            txtInputPhone.getEditText().setEnabled(enabled);
            txtInputStreetAddress.setEnabled(enabled);
            txtInputStreetAddress.getEditText().setEnabled(enabled);
            txtInputSuburb.setEnabled(enabled);
            txtInputSuburb.getEditText().setEnabled(enabled);
            txtInputPostCode.setEnabled(enabled);
            txtInputPostCode.getEditText().setEnabled(enabled);
        }

        /**
         * Called at the start of each submit so errors from an earlier attempt do not linger.
         */
        void clearErrors() {
            txtInputEmail.setError(null);
            txtInputPhone.setError(null);
            txtInputStreetAddress.setError(null);
            txtInputSuburb.setError(null);
            txtInputPostCode.setError(null);
            txtAutocompleteAddress.setError(null);
        }
    }

    /**
     * Adds required state and country fields and wires a country picker whose choice updates
     * formModel.countryCode and the places adapter.
     */
    @SuppressWarnings("WeakerAccess")
    class AddressViewHolderAU extends AddressViewHolder {
        @BindView(R.id.txtInputState)
        @JumboMessageTarget("state")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_state)
        @Order(11)
        TextInputLayout txtInputState;

        @BindView(R.id.txtInputCountry)
        @JumboMessageTarget("country")
        @NotEmpty(messageResId = R.string.my_details_my_info_error_country)
        @Order(21)
        TextInputLayout txtInputCountry;

        AddressViewHolderAU(View v) {
            // ButterKnife.bind in the base constructor works on the runtime class, so the AU
            // fields are already bound when the next lines use txtInputCountry.
            super(v);
            ((ClickToSelectEditText<Country>)txtInputCountry.getEditText()).setItemsWithFormatter(countries, Country::getName);
            ((ClickToSelectEditText<Country>)txtInputCountry.getEditText()).setOnItemSelectedListener(this::onCountrySelected);

            PrivacyRecorder.maskInput(txtInputState);
            PrivacyRecorder.maskInput(txtInputCountry);
        }

        /**
         * Returns Unit to satisfy the Kotlin-typed listener; the index argument is ignored.
         */
        private Unit onCountrySelected(Country country, Integer integer) {
            selectCountry(country.getAlpha2Code());
            return Unit.INSTANCE;
        }

        @Override
        void populateViews() {
            super.populateViews();
            if (formModel == null) {
                return;
            }
            txtInputState.getEditText().setText(formModel.state);
            // Going through selectCountry keeps the picker text, the model's code and the places
            // adapter in step.
            selectCountry(formModel.countryCode);
        }

        @Override
        void copyFieldsToModel() {
            super.copyFieldsToModel();
            if (formModel == null) {
                return;
            }
            // The street address is taken from the autocomplete view, not from
            // txtInputStreetAddress.
            formModel.address = txtAutocompleteAddress.getText().toString();
            formModel.state = txtInputState.getEditText().getText().toString();
        }

        @Override
        void setFieldsEnabled(boolean enabled) {
            super.setFieldsEnabled(enabled);
            txtInputState.setEnabled(enabled);
            txtInputState.getEditText().setEnabled(enabled);
            txtInputCountry.setEnabled(enabled);
            txtInputCountry.getEditText().setEnabled(enabled);
        }

        @Override
        void clearErrors() {
            super.clearErrors();
            // Errors for these two fields are cleared on their inner EditTexts rather than on the
            // layouts.
            txtInputCountry.getEditText().setError(null);
            txtInputState.getEditText().setError(null);
        }

        /**
         * Clears the country text, then matches alpha2code against each country ignoring case. On
         * a match it shows the name, stores the code in formModel (which must then be non-null)
         * and passes the country to the places adapter. A null or unknown code leaves the field
         * empty and leaves the model and adapter unchanged. Example: "au" matches code "AU", and
         * formModel.countryCode becomes "au" as passed.
         */
        void selectCountry(String alpha2code) {
            txtInputCountry.getEditText().setText(null);
            for (Country country : countries) {
                if (country.getAlpha2Code().equalsIgnoreCase(alpha2code)) {
                    txtInputCountry.getEditText().setText(country.getName());
                    formModel.countryCode = alpha2code;
                    placesAdapter.setCountry(country);
                    break;
                }
            }
        }
    }

    /**
     * Created in onCreateView and nulled in onDestroyView; async callbacks check for null or a
     * missing view before using it.
     */
    AddressViewHolder addressViewHolder;
    Validator validator;
    /**
     * Created in onViewCreated, after the holder; populateViews detaches and reattaches it.
     */
    PlaceAdapter placesAdapter;

    /**
     * True while an update request is in flight. It blocks resubmission in submitForm and, through
     * populateViews, disables the button and fields.
     */
    boolean submitting = false;


    @Override
    public String getToolbarTitle() {
        return null;
    }

    private void onAddressSelected(AdapterView<?> parent, View view, int position, long id) {
        PlacePrediction item = placesAdapter.getItem(position);
        // Helper rows in the suggestion list are ignored. For a real prediction the details load
        // and are handled on the main thread, and onSuccess skips the handler when the lookup
        // fails or is cancelled.
        if (item.isHelperItem()) {
            return;
        }
        placesHelper.getPlaceDetails(item).onSuccess(task -> MyInfoFragment.this.onPlaceDetailsLoaded(task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Retry handler for the loading cover. A reply is discarded by onCustomerDetailsLoaded if a
     * model already exists.
     */
    private void retryLoad() {
        loadCustomerDetails();
    }

    public static final MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    /**
     * Runs on the main executor after the fetch. Results are dropped when the fragment is not
     * resumed, the view is gone or a model already exists, so a late reply cannot replace loaded
     * or restored data. A reply dropped while paused is fetched again by the next onResume, since
     * formModel is still null.
     */
    private Object onCustomerDetailsLoaded(Task<TaskResult<CustomerDetailsGetResult>> task) {
        if (!isResumed() || formModel != null || getView() == null) {
            return null;
        }
        // A failed or cancelled fetch shows the cover's error state, whose listener is retryLoad.
        if (task.isFaulted() || task.isCancelled()) {
            addressViewHolder.loadingCoverLayout.showError(getString(R.string.global_general_error_page_generic_error_message));
        } else {
            this.formModel = MyInfoFormModel.fromCustomerDetails(task.getResult().getValue().getResult());
            this.addressViewHolder.populateViews();
        }
        return null;
    }

    /**
     * Merges the chosen place into the model and redraws. Only the view is checked here, so
     * formModel must be non-null.
     */
    private Object onPlaceDetailsLoaded(Task<PlaceDetails> task) {
        if (getView() == null) {
            return null;
        }
        this.formModel.applyPlaceDetails(task.getResult());
        addressViewHolder.populateViews();
        return null;
    }

    private void bindCustomerName(CustomerDTO customerDTO) {
        // A null customer blanks the name rather than leaving stale text.
        this.addressViewHolder.txtName.setText(customerDTO == null ? "" : customerDTO.getFullName());
    }

    void loadCustomerDetails() {
        this.addressViewHolder.loadingCoverLayout.showLoading(true);
        // continueWith runs the handler for failures and cancellations too, which is why
        // onCustomerDetailsLoaded checks the task state.
        accountService.getCustomerDetails().background().continueWith(task -> MyInfoFragment.this.onCustomerDetailsLoaded(task), HandlerExecutor.getMainExecutor());
    }

    void submitForm() {
        // Guards against a double tap sending two updates.
        if (submitting) {
            return;
        }
        addressViewHolder.clearErrors();
        // Errors are cleared and the fields copied into the model before validating, because the
        // request is built from the model.
        addressViewHolder.copyFieldsToModel();
        // A one-shot listener is installed, validate is called, then a no-op listener replaces it.
        // This relies on validate running synchronously, so only this call's outcome triggers an
        // update.
        validator.setValidationListener(new JumboValidationListener(getView().getContext(), true) {
            @Override
            public void onValidationSucceeded() {
                // Set before populateViews so the button and fields render disabled while the
                // request runs.
                MyInfoFragment.this.submitting = true;
                // Update the UI
                MyInfoFragment.this.addressViewHolder.populateViews();

                MyInfoFragment.this.accountService.updateCustomerDetails(MyInfoFragment.this.formModel.toUpdateDto())
                        .background()
                        .continueWith(task -> {
                            // Cleared on both paths so the following populateViews re-enables the
                            // form.
                            MyInfoFragment.this.submitting = false;

                            if (task.isFaulted() || task.isCancelled()) {
                                // The holder is null if the view was destroyed during the request;
                                // then nothing is redrawn and no error is shown.
                                if (MyInfoFragment.this.addressViewHolder != null) {
                                    MyInfoFragment.this.addressViewHolder.populateViews();

                                    List<MessageDTO> messages = MessageUtils.extractMessages(task.getError());
                                    // Messages are routed to their fields where possible; an empty
                                    // or absent list falls back to a generic toast.
                                    if (messages != null && messages.size() != 0) {
                                        MyInfoFragment.this.addressViewHolder.showServerMessages(messages);
                                    } else {
                                        Toast.makeText(MyInfoFragment.this.getActivity(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }
                            } else {
                                // On success the form returns to View mode and the shared customer
                                // data is refreshed before redrawing.
                                MyInfoFragment.this.mode = Mode.View;
                                MyInfoFragment.this.customerDataManager.refreshCustomer(false, true);
                                if (addressViewHolder != null) {
                                    addressViewHolder.populateViews();
                                    addressViewHolder.scrollView.smoothScrollTo(0, 0);
                                }
                            }
                            return null;
                        }, HandlerExecutor.getMainExecutor());
            }

            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {

            }
        });
        validator.validate();
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
            }
        });
    }

    @Override
    public boolean isBackHandled() {
        // Back while editing leaves Edit mode without saving and consumes the event. When a model
        // exists, populateViews rewrites the fields from it, so typing since the last
        // copyFieldsToModel is dropped.
        if (mode == Mode.Edit) {
            TransitionManager.beginDelayedTransition((ViewGroup)getView());
            this.mode = Mode.View;
            this.addressViewHolder.populateViews();
            return true;
        }

        return super.isBackHandled();
    }

    @OnClick
    void onClickAction() {
        KeyboardUtils.hideKeyboard(getActivity());
        switch (mode) {
            case View:
                addressViewHolder.scrollView.smoothScrollTo(0, 0);
                TransitionManager.beginDelayedTransition((ViewGroup) getView());
                mode = Mode.Edit;
                addressViewHolder.populateViews();
                break;

            case Edit:
                this.submitForm();
                break;

            default:
        }
    }

    @OnClick
    void onClickChangeName() {
        navigator.openChangeName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the model and mode written by onSaveInstanceState, and with a restored model
        // onResume skips the fetch. Countries load here because onCreateView's holder needs them.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.formModel = (MyInfoFormModel) savedInstanceState.getSerializable("model");
            this.mode = (Mode) savedInstanceState.getSerializable("mode");
        }
        countries = Country.loadCountries(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The AU address stub is inflated before the holder is created, so its views are in the
        // tree when the holder binds. The validator checks the holder's annotated fields, and
        // TextInputLayoutAdapter.register lets it read TextInputLayout values.
        View v = inflater.inflate(R.layout.fragment_my_info, container, false);

        // Inflate region-specific view stub
        ViewStub stubAddress = v.findViewById(R.id.viewStubAU);
        ViewStub stub = stubAddress;
        stub.inflate();
        this.addressViewHolder = new AddressViewHolderAU(v);

        this.validator = new Validator(this.addressViewHolder);
        TextInputLayoutAdapter.register(validator);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references; pending callbacks test the holder or view for null before
        // using them.
        this.addressViewHolder = null;
        this.validator = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Copies current edits into the model so they survive recreation through
        // onSaveInstanceState and come back with populateViews.
        if (this.formModel != null) {
            this.addressViewHolder.copyFieldsToModel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when no model exists; the customer refresh runs on every resume.
        if (formModel == null) {
            loadCustomerDetails();
        }
        customerDataManager.refreshCustomer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // formModel may be null, in which case nothing is restored and onResume fetches again.
        outState.putSerializable("model", this.formModel);
        outState.putSerializable("mode", this.mode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the places adapter and attaches it with the selection listener, then shows
        // loading. It then calls populateViews so the button and field states match mode even
        // before data arrives. With a restored model, that call also fills the fields and hides
        // the cover. The name comes from the customer live data, observed for the view's lifetime.
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, MyInfoFragment.TAG);

        addressViewHolder.txtChangeName.setText(
                StylePhrasesHelper.styleWords(
                        getString(R.string.my_details_my_info_change_name),
                        getString(R.string.my_details_my_info_change_name_highlight),
                        StylePhrasesHelper.getBoldLinkStyles(view.getContext())
                ),
                TextView.BufferType.SPANNABLE
        );

        placesAdapter = placesHelper.createAdapter(view.getContext(), ContextCompat.getColor(requireContext(), R.color.link), ContextCompat.getColor(requireContext(), R.color.black));
        addressViewHolder.txtAutocompleteAddress.setAdapter(placesAdapter);
        addressViewHolder.txtAutocompleteAddress.setOnItemClickListener((parent, view1, position, id) ->
                MyInfoFragment.this.onAddressSelected(parent, view1, position, id));
        addressViewHolder.loadingCoverLayout.showLoading(true);
        addressViewHolder.loadingCoverLayout.setListener(this::retryLoad);

        addressViewHolder.populateViews();
        customerDataManager.getCustomerLiveData().observe(getViewLifecycleOwner(), this::bindCustomerName);
    }

    @Override
    public void injectDependencies() {
        // Must run before onCreateView, since the holder's constructor uses placesHelper.
        ComponentHolder.componentFor(requireActivity()).injectMyInfo(this);
    }

    @Override
    public String getLabel() {
        // Constant label, independent of mode or loaded data.
        return "My Info Screen";
    }
}
