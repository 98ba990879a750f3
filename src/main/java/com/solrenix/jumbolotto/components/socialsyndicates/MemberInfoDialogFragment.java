/*
 * Shows one syndicate member or joiner in a bottom-sliding dialog with their avatar, name,
 * organiser status and share count. For the current user it also offers camera, gallery and delete
 * actions for their own avatar, and for organisers it offers promote and demote actions.
 * newInstance stores a MemberInfoArgument in the arguments Bundle, onCreate reads it and wires the
 * pickers and crop-result listeners, and onViewCreated binds the views. A photo panel and an info
 * panel are swapped by setPanelVisible, which tracks the shown panel in contentShown, so back and
 * close first return to the info panel before dismissWithAnimation slides the dialog out. Crops go
 * to the activity-scoped AvatarViewModel, and organiser changes go through a child confirmation
 * dialog to JumboApi; the returned group is pushed to SocialGroupViewModel.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.api.JumboApi;
import app.lottery.MessageUtils;
import app.ui.camera.CameraDelegate;
import app.permission.PermissionRequest.PermissionResult;
import app.intent.picker.ImagePicker;
import app.core.api.Labeled;
import app.core.api.Marker;

import bolts.Task;

import com.google.auto.value.AutoValue;
import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder;
import com.solrenix.jumbolotto.databinding.MemberInfoDialogBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.JoinerDTO;
import com.solrenix.services.dto.social.PlayerIdentity;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.io.uri.CameraFiles;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import javax.inject.Inject;

/**
 * Implements Labeled through getLabel and gets its injected fields from inject(), which the base
 * class is expected to call before they are used.
 */
public class MemberInfoDialogFragment extends BaseViewModelDialogFragment implements Labeled {

    /**
     * Null until onCreateView runs; dismissWithAnimation checks this and dismisses without
     * animating when it is null.
     */
    MemberInfoDialogBinding binding;

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    @Inject
    JumboApi syndicateApi;
    /**
     * Obtained with the activity as owner, so avatar state and upload progress are shared with
     * other screens of the same activity.
     */
    AvatarViewModel avatarViewModel;
    /**
     * Read from the arguments Bundle in onCreate; every later method and the child confirmation
     * dialog read it without a null check.
     */
    MemberInfoArgument args;
    SocialGroupViewModel groupViewModel;
    @Inject
    SegmentManager segmentManager;
    @Inject
    CustomerDataManager customerDataManager;
    /**
     * Starts from args.isOrganiser() and is then replaced by updateAvatar from the observed
     * bitmap; setPanelVisible uses it to show or hide the remove-photo row and its divider.
     */
    boolean hasAvatar;
    /**
     * True while the info panel is shown and false while the photo panel is shown, which makes
     * dismissWithAnimation return to the info panel instead of closing.
     */
    boolean contentShown = true;

    private CameraDelegate cameraPicker;
    private ImagePicker galleryPicker;

    @AutoValue
    public abstract static class MemberInfoArgument implements Parcelable {

        /**
         * Builds the argument for the user's own profile. self and currentUser are true, so the
         * status line is hidden and the photo actions stay available, and organiser controls are
         * off. The organiser flag is false, so hasAvatar starts false until the avatar state
         * arrives. No joiner is set, so the joiner share text stays hidden.
         */
        public static MemberInfoArgument fromSyndicatePlayer(SyndicatePlayerDTO playerNotMember) {
            return new AutoValue_MemberInfoDialogFragment_MemberInfoArgument.Builder()
                    .setGroupId("")
                    .setMemberName("")
                    .setOrganiser(false)
                    .setOrganiserSelf(false)
                    .setCurrentUser(true)
                    .setShowingOrganiserControls(false)
                    .setMultipleOrganisers(false)
                    .setSelf(true)
                    .setMember(playerNotMember)
                    .build();
        }

        /**
         * Copies the row's flags into the argument with self fixed to false. Exactly one of member
         * or joiner is filled, chosen by the row's member type.
         */
        public static MemberInfoArgument fromMember(
                String memberName,
                String groupId,
                MemberViewHolder viewHolder,
                boolean showOrganiserControls,
                boolean hasMultipleOrganisers) {

            MemberInfoArgumentBuilder args = new AutoValue_MemberInfoDialogFragment_MemberInfoArgument.Builder()
                    .setGroupId(groupId)
                    .setMemberName(memberName)
                    .setOrganiser(viewHolder.isAvatarLoaded())
                    .setOrganiserSelf(viewHolder.isOrganiser())
                    .setCurrentUser(viewHolder.isCurrentUser())
                    .setShowingOrganiserControls(showOrganiserControls)
                    .setMultipleOrganisers(hasMultipleOrganisers)
                    .setSelf(false);

            // A member type other than MEMBER or JOINER leaves both nullable fields empty;
            // onViewCreated then binds no name or avatar, and the organiser calls fall back to an
            // empty member id.
            switch (viewHolder.getMemberType()) {
                case MEMBER:
                    args.setMember((SyndicatePlayerDTO) viewHolder.getMember());
                    break;
                case JOINER:
                    args.setJoiner((JoinerDTO) viewHolder.getMember());
                    break;
            }
            return args.build();
        }

        @Nullable
        abstract SyndicatePlayerDTO getMember();

        @Nullable
        abstract JoinerDTO getJoiner();

        abstract String getGroupId();

        abstract String getMemberName();

        // If the displayed member already has an avatar
        abstract boolean isOrganiser();

        // If the displayed member is an organiser of the group
        abstract boolean isOrganiserSelf();

        // If the displayed member is the current user
        abstract boolean isCurrentUser();

        // If the organiser status and the "you" highlight are hidden
        abstract boolean isSelf();

        // If the organiser add/remove controls are shown
        abstract boolean isShowingOrganiserControls();

        // If the group has more than one organiser
        abstract boolean isMultipleOrganisers();

        @AutoValue.Builder
        public abstract static class MemberInfoArgumentBuilder {
            abstract MemberInfoArgumentBuilder setMember(SyndicatePlayerDTO member);
            abstract MemberInfoArgumentBuilder setJoiner(JoinerDTO joiner);
            abstract MemberInfoArgumentBuilder setGroupId(String groupId);
            abstract MemberInfoArgumentBuilder setMemberName(String memberName);
            abstract MemberInfoArgumentBuilder setOrganiser(boolean isOrganiser);
            abstract MemberInfoArgumentBuilder setOrganiserSelf(boolean isOrganiserSelf);
            abstract MemberInfoArgumentBuilder setSelf(boolean isSelf);
            abstract MemberInfoArgumentBuilder setCurrentUser(boolean isCurrentUser);
            abstract MemberInfoArgumentBuilder setShowingOrganiserControls(boolean showOrganiserControls);
            abstract MemberInfoArgumentBuilder setMultipleOrganisers(boolean multipleOrganisers);
            abstract MemberInfoArgument build();
        }

    }

    /**
     * setArguments(fragment, flag) must run before the dialog is created. The parent reference
     * lives only in a field, not in the fragment's arguments Bundle; after recreation it is the
     * parent fragment (the dialog is shown with its child fragment manager) and the flag comes back
     * from the saved state.
     */
    public static class OrganiserConfirmationDialog extends AppCompatDialogFragment implements Marker {

        private boolean isAddAction;
        private MemberInfoDialogFragment parentFragment;

        /**
         * The parent fragment must pass its child fragment manager here; after recreation
         * onCreateDialog finds the parent with requireParentFragment, which depends on that.
         */
        public static void showConfirmation(MemberInfoDialogFragment member, boolean add, FragmentManager fm) {
            OrganiserConfirmationDialog dialog = new OrganiserConfirmationDialog();
            dialog.setArguments(member, add);
            dialog.show(fm, OrganiserConfirmationDialog.class.getSimpleName());
        }

        /**
         * Overloads the Bundle version by name but stores only fields, so the flag has to be
         * copied into the saved state by onSaveInstanceState.
         */
        public void setArguments(MemberInfoDialogFragment parentFragment, boolean isAddAction) {
            this.parentFragment = parentFragment;
            this.isAddAction = isAddAction;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A non-null saved state means the dialog was recreated and the fields set by
            // setArguments are gone, so both the parent and the add flag are rebuilt here.
            if (savedInstanceState != null) {
                this.parentFragment = (MemberInfoDialogFragment) requireParentFragment();
                this.isAddAction = savedInstanceState.getBoolean("isAddAction");
            }
            // Prefers the member's display name, then the joiner's; it fills the placeholder in
            // the body string.
            String memberName;
            if (this.parentFragment.args.getMember() != null) {
                memberName = this.parentFragment.args.getMember().getDisplayName();
            } else if (this.parentFragment.args.getJoiner() != null) {
                memberName = this.parentFragment.args.getJoiner().getDisplayName();
            } else {
                memberName = "";
            }

            // One flag chooses all three strings, so the title, body and confirm button always
            // describe the same action.
            @StringRes int title = isAddAction ? R.string.social_syndicates_organiser_confirmation_add_title : R.string.social_syndicates_organiser_confirmation_remove_title;
            @StringRes int body = isAddAction ? R.string.social_syndicates_organiser_confirmation_add_body : R.string.social_syndicates_organiser_confirmation_remove_body;
            @StringRes int confirm = isAddAction ? R.string.social_syndicates_organiser_confirmation_add_confirm : R.string.social_syndicates_organiser_confirmation_remove_confirm;

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(getString(title))
                    .setMessage(getString(body, memberName))
                    .setNegativeButton(R.string.social_syndicates_organiser_confirmation_cancel, this::onCancelClicked)
                    .setPositiveButton(confirm, this::onConfirmClicked);
            return builder.create();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean("isAddAction", isAddAction);
        }

        private void onCancelClicked(DialogInterface dialog, int which) {
            dismiss();
        }

        /**
         * The parent shows its loading cover and sends the request before this dialog is
         * dismissed; the result is handled later on the parent's main executor.
         */
        private void onConfirmClicked(DialogInterface dialog, int which) {
            if (isAddAction) parentFragment.addOrganiser();
            else {
                parentFragment.removeOrganiser();
            }
            dismiss();
        }
    }

    /**
     * The argument travels in the Bundle under "ARG_ARGUMENT" so it survives recreation; onCreate
     * reads it back under the same key.
     */
    public static MemberInfoDialogFragment newInstance(MemberInfoArgument info) {
        MemberInfoDialogFragment fragment = new MemberInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_ARGUMENT", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject() {
        // Fills the @Inject fields from the activity's component; viewModelFactory must be set
        // before onCreate asks for AvatarViewModel.
        ComponentHolder.componentFor(requireActivity()).injectSyndicateRoster(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before onCreateDialog reads getTheme().
        setStyle(STYLE_NORMAL, R.style.Dialog_CallToAction);
        groupViewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialGroupViewModel.class);

        // hasAvatar is seeded from the argument's organiser flag, which fromMember fills from
        // whether the row had an avatar loaded.
        args = requireArguments().getParcelable("ARG_ARGUMENT");
        hasAvatar = args.isOrganiser();
        avatarViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AvatarViewModel.class);
        // The saved state is handed back so a capture in progress survives recreation;
        // createImageUri supplies the capture target and startCrop receives the taken photo.
        cameraPicker = new CameraDelegate(this, 1001, 1002, savedInstanceState, this::createImageUri, this::startCrop);
        // A picked image goes straight to startCrop, the same path as a camera photo.
        galleryPicker = new ImagePicker(this, 1000, R.string.social_syndicates_member_avatar_image_picker_title, this::startCrop);

        // The crop screen is started on the activity in startCrop, so its result reaches the
        // activity and not this fragment; the notifier routes it here by request code, with this
        // fragment as the listener's owner.
        ActivityResultNotifier notifier = ActivityResultNotifier.getNotifier(requireActivity());
        // 203 and 204 are the crop activity's request and error result codes
        notifier.registerRequestListener(203, this, this::onCropResult);
        notifier.registerRequestListener(204, this, this::onImagePickFailed);
    }

    /**
     * A null crop result shows the generic error toast. Otherwise the cropped image is uploaded as
     * the avatar of the signed-in customer, not of the displayed member, since the photo actions
     * are only enabled for the current user.
     */
    private void onCropResult(ActivityResultNotifier.Result result) {
        CropImageView.CropResult cropResult = CropImage.getActivityResult(result.getData());

        if (cropResult == null) {
            Toast.makeText(requireContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
        } else {
            avatarViewModel.uploadAvatar(new AvatarId(customerDataManager.getCustomerIdOrEmpty(), AvatarType.CUSTOMER), cropResult.getUri());
        }
    }

    private void onImagePickFailed(ActivityResultNotifier.Result result) {
        Toast.makeText(requireContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding back keeps the same behaviour as the close button, so a back press on the
        // photo panel returns to the info panel.
        return new AppCompatDialog(requireActivity(), getTheme()) {
            // Allow animating down instead of immediately closing
            @Override
            public void onBackPressed() {
                dismissWithAnimation();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = MemberInfoDialogBinding.inflate(inflater, container, false);

        // The window background is made transparent so only the inflated layout draws the visible
        // card.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ends any transition still pending on the root view, such as one begun by
        // setPanelVisible, before the result is acted on.
        androidx.transition.TransitionManager.endTransitions((ViewGroup) binding.memberInfoView.getRootView());

        // A grant launches the camera; a permanent denial is told in a toast. A result for another
        // request (null) starts nothing.
        PermissionResult result = cameraPicker.getPermissionHelper().handleResult(requestCode, permissions, grantResults);

        // A null result means the request code belongs to another request.
        if (result == null) {
            return;
        }
        if (result.isNotAllGranted()) {
            if (result.isPermanentlyDenied()) {
                Toast.makeText(getContext(), R.string.global_toast_camera_permission_permanently_declined, Toast.LENGTH_LONG).show();
            }
        } else {
            cameraPicker.launchCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the return from the camera or crop screen, puts the info panel
        // back and refreshes the remove-photo row from hasAvatar.
        setPanelVisible(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The state written here is what the CameraDelegate constructor receives back in onCreate
        // after recreation.
        if (cameraPicker != null) {
            cameraPicker.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The member name is kept out of session recordings.
        PrivacyRecorder.excludeFromRecordings(binding.memberName);
        // The loading cover starts hidden and is only shown while an organiser request runs.
        binding.loadingCover.hide();

        binding.layoutPhotoAddRemove.setVisibility(segmentManager.canUse(AppFeature.AVATAR) ? View.VISIBLE : View.GONE);

        binding.memberStatus.setText(getString(args.isOrganiserSelf()
                ? R.string.play_syndicates_social_syndicates_member_status_organiser
                : R.string.play_syndicates_social_syndicates_member_status_member));
        // Hidden for the user's own profile, where an organiser status has no meaning.
        binding.memberStatus.setVisibility(args.isSelf() ? View.GONE : View.VISIBLE);
        // Joiners get a share line. The share count both chooses the plural form and fills the
        // number, so 3 shares picks the plural form with 3 inserted; the highlight string from the
        // same count is then styled bold inside the full text.
        if (args.getJoiner() != null) {
            bindMember(args.getJoiner());
            binding.selectPhotoText.setVisibility(View.VISIBLE);
            if (args.isCurrentUser()) {
                binding.selectPhotoText.setText(StylePhrasesHelper.styleWords(
                        getResources().getQuantityString(R.plurals.social_syndicates_member_share_you, args.getJoiner().getSharesPurchased(), args.getJoiner().getSharesPurchased()),
                        getResources().getQuantityString(R.plurals.social_syndicates_member_share_you_highlight, args.getJoiner().getSharesPurchased(), args.getJoiner().getSharesPurchased()),
                        StylePhrasesHelper.getBoldStyle(binding.selectPhotoText.getContext())
                ), TextView.BufferType.SPANNABLE);
            } else {
                binding.selectPhotoText.setText(StylePhrasesHelper.styleWords(
                        getResources().getQuantityString(R.plurals.social_syndicates_member_share_joiner, args.getJoiner().getSharesPurchased(), args.getJoiner().getSharesPurchased(), args.getJoiner().getDisplayName()),
                        getResources().getQuantityString(R.plurals.social_syndicates_member_share_joiner_highlight, args.getJoiner().getSharesPurchased(), args.getJoiner().getSharesPurchased(), args.getJoiner().getDisplayName()),
                        StylePhrasesHelper.getBoldStyle(binding.selectPhotoText.getContext())
                ), TextView.BufferType.SPANNABLE);
            }
        } else if (args.getMember() != null) {
            // Members have no share line, so the text is hidden.
            bindMember(args.getMember());
            binding.selectPhotoText.setVisibility(View.GONE);
        }

        // Only the current user can change a photo. The label reads edit when an avatar is known
        // and add otherwise, and tapping it swaps to the photo panel.
        if (args.isCurrentUser()) {
            binding.addEditPhotoIcon.setText(requireContext().getString(R.string.iconics_faw_camera) + " ");
            binding.addEditPhotoText.setText(hasAvatar ? R.string.social_syndicates_member_edit_photo : R.string.social_syndicates_member_add_photo);
            binding.addEditPhotoText.setOnClickListener(this::onChangePhotoClicked);
        } else {
            binding.layoutPhotoAddRemove.setVisibility(View.GONE);
        }
        // Applies the organiser controls from the argument; the promote and demote results call
        // the same method again with values from the returned group.
        updateOrganiserUi(args.isShowingOrganiserControls(), args.isOrganiserSelf(), args.isMultipleOrganisers());

        // Without any camera the camera icon and its divider are hidden and the shareInfo view
        // gets no click listener.
        if (requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            binding.iconTakePhoto.setText(requireContext().getString(R.string.iconics_faw_camera) + " ");
            binding.shareInfo.setOnClickListener(this::onCameraClicked);
        } else {
            binding.iconTakePhoto.setVisibility(View.GONE);
            binding.selectDeleteDivider.setVisibility(View.GONE);
        }

        binding.iconSelectPhoto.setText(requireContext().getString(R.string.iconics_faw_image) + " ");
        // Tapping removePhotoText opens the gallery picker.
        binding.removePhotoText.setOnClickListener(this::onGalleryClicked);

        binding.iconRemovePhoto.setText(requireContext().getString(R.string.iconics_faw_trash_alt) + " ");
        // Tapping organiserInfo deletes the current user's avatar.
        binding.organiserInfo.setOnClickListener(this::onDeleteAvatarClicked);
        Animation in = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up_in);
        // Durations are in milliseconds; 0 makes the slide-up instant when animations are disabled
        // app-wide.
        in.setDuration(BaseApplication.isAnimationDisabled() ? 0 : 250);
        binding.memberContainer.startAnimation(in);

        // takePhotoText is shown only when both the photo and the organiser layouts are visible,
        // and updateOrganiserUi recomputes it after organiser changes.
        binding.takePhotoText.setVisibility(
                ViewExtensionsKt.areAllVisible(binding.layoutPhotoAddRemove, binding.layoutOrganiserAddRemove)
                        ? View.VISIBLE
                        : View.GONE
        );

        binding.closeButton.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Used for both members and joiners through PlayerIdentity. The avatar is keyed by the
     * displayed member's id, and the avatar feature flag decides whether the view may show a
     * picture.
     */
    private void bindMember(PlayerIdentity member) {
        binding.memberImageView.bind(new AvatarId(member.getId(), AvatarType.CUSTOMER), member.getInitials(), segmentManager.canUse(AppFeature.AVATAR), false);

        binding.memberName.setText(member.getDisplayName());
        binding.memberImageView.setIsOrganiser(args.isOrganiserSelf());
        // The avatar state and upload progress are observed only for the current user with the
        // avatar feature. Observing through the view lifecycle owner detaches the observers when
        // the view is destroyed.
        if (args.isCurrentUser() && segmentManager.canUse(AppFeature.AVATAR)) {
            avatarViewModel.getAvatarState().observe(getViewLifecycleOwner(), this::updateAvatar);
            avatarViewModel.getLoading().observe(getViewLifecycleOwner(), binding.memberImageView::setUploading);

            // Adds the styled "you" highlight to the name except on the user's own profile.
            if (!args.isSelf()) {
                binding.memberName.setText(StylePhrasesHelper.styleWords(
                        getString(R.string.social_syndicates_member_you, member.getDisplayName()),
                        getString(R.string.social_syndicates_member_you_highlight),
                        StylePhrasesHelper.getParagraphStyle(binding.memberName.getContext())
                ), TextView.BufferType.SPANNABLE);
            }
        }
    }

    private void onAddOrganiserClick(View ignored) {
        // Uses the child fragment manager so the confirmation dialog can find this fragment again
        // with requireParentFragment after recreation.
        OrganiserConfirmationDialog.showConfirmation(this, true, getChildFragmentManager());
    }

    /**
     * Open the camera to take a photo from the member info screen, requesting the permission first if needed
     */
    private void onCameraClicked(View view) {
        // Pressed from the photo panel, where contentShown is false, this returns to the info
        // panel instead of closing, and the camera or permission request then starts. A permission
        // answer is handled in onRequestPermissionsResult.
        dismissWithAnimation();
        if (cameraPicker.getPermissionHelper().getHasPermissions()) {
            cameraPicker.launchCamera();
        } else {
            cameraPicker.getPermissionHelper().request();
        }
    }

    /**
     * Open the intent picker to select a photo from the member info screen
     */
    private void onGalleryClicked(View view) {
        // The panel swap runs after the launch here, while the camera path runs it before; both
        // leave the info panel showing.
        galleryPicker.launch();
        dismissWithAnimation();
    }

    /**
     * Delete the current user's profile picture
     */
    private void onDeleteAvatarClicked(View view) {
        // The avatar change comes back through the observed avatar state and updateAvatar.
        avatarViewModel.deleteCustomerAvatar();
        dismissWithAnimation();
    }

    private Uri createImageUri() {
        // Used by CameraDelegate as the file the camera writes the photo to.
        return CameraFiles.createTempUri(requireContext());
    }

    /**
     * Crops to a square with a 1:1 ratio and guidelines on, and starts on the activity so the
     * result arrives with request code 203 through the notifier.
     */
    void startCrop(Uri uri) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAspectRatio(1, 1);
        builder.start(requireActivity());
    }

    private void onCancelClicked(View v) {
        dismissWithAnimation();
    }

    /**
     * beginDelayedTransition animates the layout changes made under the root in the same frame, so
     * this must run before the visibility changes that follow it. It lasts 125 ms, or 0 when
     * animations are disabled.
     */
    private void runSceneTransition() {
        ViewGroup parent = (ViewGroup) binding.memberInfoView.getRootView();
        Transition transition = new AutoTransition();
        transition.setDuration(BaseApplication.isAnimationDisabled() ? 0 : 125L);
        androidx.transition.TransitionManager.beginDelayedTransition(parent, transition);
    }

    /**
     * True shows the info view and avatar and hides the photo panel; false does the reverse. The
     * remove-photo row and its divider follow hasAvatar on every call.
     */
    private void setPanelVisible(boolean visible) {
        contentShown = visible;
        runSceneTransition();
        binding.memberInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.memberImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.addEditView.setVisibility(visible ? View.GONE : View.VISIBLE);

        binding.photoOrganiserDivider.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
        binding.layoutRemovePhoto.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
    }

    /**
     * When the photo panel is showing, this only swaps back to the info panel and keeps the dialog
     * open. Otherwise the card slides down for 250 ms and the dialog is dismissed when the
     * animation ends. Without a view it dismisses at once.
     */
    void dismissWithAnimation() {
        if (!contentShown) {
            setPanelVisible(true);
            return;
        }
        if (binding != null) {
            Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_out);
            out.setDuration(BaseApplication.isAnimationDisabled() ? 0 : 250);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation ignored) {
                }

                @Override
                public void onAnimationEnd(Animation ignored) {
                    getDialog().dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation ignored) {
                }
            });
            binding.memberContainer.startAnimation(out);
        } else {
            getDialog().dismiss();
        }
    }

    /**
     * Update the photo text and the shown avatar.
     *
     * @param avatar the new avatar
     */
    private void updateAvatar(Avatar avatar) {
        // A null bitmap means no avatar, which turns the label back to add and hides the remove
        // row the next time setPanelVisible runs.
        hasAvatar = avatar.getBitmap() != null;
        binding.addEditPhotoText.setText(getString(hasAvatar ? R.string.social_syndicates_member_edit_photo : R.string.social_syndicates_member_add_photo, getString(R.string.iconics_faw_camera)));
        binding.memberImageView.applyAvatar(avatar);
    }

    private void onChangePhotoClicked(View v) {
        setPanelVisible(false);
    }

    private void onRemoveOrganiserClicked(View ignored) {
        OrganiserConfirmationDialog.showConfirmation(this, false, getChildFragmentManager());
    }

    /**
     * The third parameter receives the multiple-organisers flag. With controls on, an organiser
     * gets the remove option only if there is more than one organiser, and a non-organiser always
     * gets the add option. For example, (true, true, true) shows remove and (true, false, false)
     * shows add.
     */
    private void updateOrganiserUi(boolean showsOrganiserControls, boolean isOrganiserSelf, boolean hasOtherMembers) {
        binding.memberImageView.setIsOrganiser(isOrganiserSelf);

        binding.memberStatus.setText(getString(isOrganiserSelf
                ? R.string.play_syndicates_social_syndicates_member_status_organiser
                : R.string.play_syndicates_social_syndicates_member_status_member));

        if (showsOrganiserControls) {
            if (isOrganiserSelf && !hasOtherMembers) {
                // The member is the only organiser, so hide the option to remove them
                binding.layoutOrganiserAddRemove.setVisibility(View.GONE);
            } else {
                binding.layoutOrganiserAddRemove.setVisibility(View.VISIBLE);

                @StringRes final int title = isOrganiserSelf ? R.string.social_syndicates_member_organiser_remove : R.string.social_syndicates_member_organiser_add;
                binding.addRemoveOrganiserTitle.setText(title);

                @StringRes final int icon = isOrganiserSelf ? R.string.iconics_faw_thumbs_down : R.string.iconics_jumbo_favourite_1;
                binding.addRemoveOrganiserIcon.setText(getString(icon) + " ");

                if (isOrganiserSelf) {
                    binding.layoutOrganiserAddRemove.setOnClickListener(this::onRemoveOrganiserClicked);
                } else {
                    binding.layoutOrganiserAddRemove.setOnClickListener(this::onAddOrganiserClick);
                }
            }
        } else {
            binding.layoutOrganiserAddRemove.setVisibility(View.GONE);
        }

        binding.takePhotoText.setVisibility(
                ViewExtensionsKt.areAllVisible(binding.layoutPhotoAddRemove, binding.layoutOrganiserAddRemove)
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    /**
     * The loading cover blocks the dialog until onPromoteResult hides it. The member id comes from
     * the member, then the joiner.
     */
    private void addOrganiser() {
        binding.loadingCover.showLoading(false);

        String memberId;
        if (args.getMember() != null) {
            memberId = args.getMember().getId();
        } else if (args.getJoiner() != null) {
            memberId = args.getJoiner().getId();
        } else {
            memberId = "";
        }

        // The request runs in the background and the continuation runs on the main executor, so
        // onPromoteResult can touch views.
        syndicateApi.addSocialGroupOrganiser(args.getGroupId(), memberId)
                .background()
                .continueWith(task -> onPromoteResult(memberId, task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Mirrors addOrganiser but calls the remove endpoint and hands the result to onDemoteResult.
     */
    void removeOrganiser() {
        binding.loadingCover.showLoading(false);

        String memberId;
        if (args.getMember() != null) {
            memberId = args.getMember().getId();
        } else if (args.getJoiner() != null) {
            memberId = args.getJoiner().getId();
        } else {
            memberId = "";
        }

        syndicateApi.removeSocialGroupOrganiser(args.getGroupId(), memberId).background()
                .continueWith(task -> onDemoteResult(memberId, task), HandlerExecutor.getMainExecutor());
    }

    /**
     * On error, the result's messages are shown if present, otherwise the generic error text. On
     * success, the controls follow whether the current customer is still an admin, so demoting
     * yourself removes them. Whether the member is still an admin and the admin count (more than
     * 1) come from the returned group. A dialog closed while the request ran has no views or
     * context left, so it shows and redraws nothing; the returned group still reaches the group
     * view model.
     */
    private Object onDemoteResult(String memberId, Task<TaskResult<SocialSyndicatesResult<GroupDTO>>> task) {
        // Hidden first so the cover is cleared on every outcome.
        binding.loadingCover.hide();

        if (task.isCancelled() || task.isFaulted()) {
            ImmutableList messages = null;
            // The result or its body may be null on failure; MessageUtils then receives null and
            // shows the generic text.
            if (task.getResult() != null && task.getResult().getBodyOrNull() != null) {
                messages = task.getResult().getBodyOrNull().getMessages();
            }

            if (getView() != null) {
                MessageUtils.showMessages(getContext(), messages, true, R.string.global_general_error_page_generic_error_message);
            }
        } else {
            // Tracked only on success, and before the view check, so it is recorded even if the
            // dialog has closed.
            AnalyticsUtil.INSTANCE.trackSocialGroupOrganiserDemoted(memberId);
            if (getView() != null) {
                runSceneTransition();
                // For example, after demoting another member from a group of three admins, the
                // current customer is still an admin, the member is not, and 2 admins remain. The
                // controls stay visible and now offer add.
                updateOrganiserUi(task.getResult().getBodyOrNull().getResult().isAdmin(customerDataManager.getCustomerId()), task.getResult().getBodyOrNull().getResult().isAdmin(memberId), task.getResult().getBodyOrNull().getResult().getAdmins().size() > 1);
            }
            groupViewModel.setGroup(task.getResult().getBodyOrNull().getResult());
        }
        // The continuation's return value is not used, so null is returned.
        return null;
    }

    /**
     * On success, controls and the multiple-organiser flag are passed as true. So the remove
     * option is shown whenever the returned group lists the member as admin. As in
     * onDemoteResult, a closed dialog only hands the group on.
     */
    private Object onPromoteResult(String memberId, Task<TaskResult<SocialSyndicatesResult<GroupDTO>>> task) {
        // Same handling as onDemoteResult, except for the success path below.
        binding.loadingCover.hide();

        if (task.isCancelled() || task.isFaulted()) {
            ImmutableList messages = null;
            if (task.getResult() != null && task.getResult().getBodyOrNull() != null) {
                messages = task.getResult().getBodyOrNull().getMessages();
            }

            if (getView() != null) {
                MessageUtils.showMessages(getContext(), messages, true, R.string.global_general_error_page_generic_error_message);
            }
        } else {
            // As with demotion, tracking happens even if the dialog has already closed.
            AnalyticsUtil.INSTANCE.trackSocialGroupOrganiserPromoted(memberId);
            if (getView() != null) {
                runSceneTransition();
                // If the returned group lists the member as admin, the remove option appears,
                // since the multiple-organisers flag is passed as true.
                updateOrganiserUi(true, task.getResult().getBodyOrNull().getResult().isAdmin(memberId), true);
            }
            groupViewModel.setGroup(task.getResult().getBodyOrNull().getResult());
        }
        return null;
    }

    /**
     * A fixed label for this screen, returned through Labeled.
     */
    @Override
    public String getLabel() {
        return "Social Member Info Screen";
    }
}
