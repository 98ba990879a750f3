/*
 * Drives a three-step verification form of collapsible panels: an ID photo, an address photo and a
 * signature confirmation. Photos come from a camera delegate or a gallery picker, and both routes
 * end in handlePickedImage. That method sends the URI to the shared view model according to which
 * panel is open, then advances to the next panel. The view model's state LiveData redraws headers,
 * thumbnails and the checkbox. The fragment itself keeps only expandedPanel, which is saved and
 * restored across recreation. The delegates are built in onCreate, before any permission result or
 * photo callback can reach them, and all view work goes through the nullable binding.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.transition.TransitionManager
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentVerificationDetailsBinding
import com.solrenix.util.async.Editor
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.extension.observeForView
import com.solrenix.util.io.uri.CameraFiles
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import app.core.api.Labeled
import com.solrenix.jumbolottolibrary.utils.ImageUtil
import app.intent.picker.ImagePicker
import app.ui.camera.CameraDelegate
import app.units.DpUnits
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that provides a form for the user to enter their verification details
 */
class VerificationDetailsFragment : Fragment(), Labeled {

    /**
     * Enum to represent the different collapsible views.
     */
    enum class Panel {
        /**
         * Declaration order matters: refreshPanels walks values() in this order, and next() steps
         * from PANEL_ID through PANEL_ADDRESS to PANEL_SIGN.
         */
        PANEL_ID,
        PANEL_ADDRESS,
        PANEL_SIGN;

        /**
         * Gives the panel to open once a step is handled. PANEL_SIGN is the last step, so both
         * ADDRESS and SIGN map to SIGN and advancing never wraps around: ID -> ADDRESS -> SIGN ->
         * SIGN.
         */
        fun next(): Panel {
            return when (this) {
                PANEL_ID -> PANEL_ADDRESS
                PANEL_ADDRESS,
                PANEL_SIGN -> PANEL_SIGN
            }
        }

        /**
         * Returns the collapsible body that refreshPanels shows or hides for this panel.
         */
        fun bodyView(binding: FragmentVerificationDetailsBinding): View {
            return when (this) {
                PANEL_ID -> binding.layoutStep1Body
                PANEL_ADDRESS -> binding.layoutStep2Body
                PANEL_SIGN -> binding.layoutStep3Body
            }
        }

        /**
         * Returns the header that refreshPanels recolours and updateSteps retitles for this panel.
         */
        fun headerView(binding: FragmentVerificationDetailsBinding): TextView {
            return when (this) {
                PANEL_ID -> binding.txtStep1Header
                PANEL_ADDRESS -> binding.txtStep2Header
                PANEL_SIGN -> binding.txtStep3Header
            }
        }
    }

    /**
     * Nullable and view-scoped, so every view access goes through binding?.let and does nothing
     * when no binding is held.
     */
    private var binding: FragmentVerificationDetailsBinding?
            by writableViewScoped()

    val viewModel: AccountVerificationViewModel by
        SharedViewModelProperty(AccountVerificationViewModel::class.java, null)

    /**
     * Tracks the single open panel. It also decides which view-model setter receives a picked
     * image, and it gates capturePhoto and the gallery. It is set non-null in onCreate and becomes
     * null only if a header listener receives an unexpected view.
     */
    var expandedPanel: Panel? = null

    /**
     * Target edge for the thumbnail decode, converted to pixels with each thumbnail's own context.
     */
    val thumbnailSize: DpUnits = DpUnits(200)

    /**
     * Both delegates are assigned in onCreate and are used by callbacks that can only arrive after
     * it.
     */
    lateinit var cameraDelegate: CameraDelegate
    lateinit var galleryDelegate: ImagePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The numeric arguments are passed through unchanged. Each capture target comes from
        // CameraFiles.createTempUri, and the finished photo is delivered to onPhotoUri, which
        // joins the shared handlePickedImage path.
        cameraDelegate = CameraDelegate(
            this,
            40,
            42,
            savedInstanceState,
            { CameraFiles.createTempUri(requireContext()) },
            object : CameraDelegate.UriCallback {
                override fun onPhotoUri(fullUri: Uri) {
                    handlePickedImage(fullUri)
                }
            }
        )

        // The gallery result takes the same path as the camera, so both sources are stored and
        // advanced identically.
        galleryDelegate = ImagePicker(
            this,
            41,
            R.string.account_verification_picker_choose_image,
            object : ImagePicker.OnPickedListener {
                override fun onPicked(fullUri: Uri) {
                    handlePickedImage(fullUri)
                }
            }
        )

        // Restores the last open panel. A missing bundle, a missing key or a non-Panel value falls
        // back to PANEL_ID, so a first launch opens the ID step.
        expandedPanel = when {
            savedInstanceState != null -> {
                savedInstanceState.getSerializable(
                    STATE_EXPANDED_PANEL
                ) as? Panel
            }
            else -> null
        } ?: Panel.PANEL_ID
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning the root, so onViewCreated finds it already set.
        return FragmentVerificationDetailsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // handleResult yields null when the result does not belong to the camera's permission
        // helper, and the method then stops here.
        val result = cameraDelegate.permissionHelper.handleResult(
            requestCode,
            arrayOf(*permissions),
            grantResults
        ) ?: return

        // A plain denial is silent, and only a permanent denial shows the long toast.
        if (result.isNotAllGranted) {
            if (result.isPermanentlyDenied) {
                Toast.makeText(
                    context,
                    R.string.global_toast_camera_permission_permanently_declined,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // The permission is now granted, so capturePhoto launches the camera.
            capturePhoto()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written only when non-null; an absent entry restores as PANEL_ID.
        expandedPanel?.let {
            outState.putSerializable(STATE_EXPANDED_PANEL, it)
        }

        // Paired with the savedInstanceState given to CameraDelegate in onCreate, so its state
        // survives recreation.
        cameraDelegate.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            binding.txtStep1Body.text = HtmlCompat.fromHtml(
                getString(R.string.account_verification_step1_body),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Shows the sign label with the emitted count, or the default wording while the value
            // is null.
            observeForView(viewModel.signCountLiveData()) {
                binding.txtSignConfirmLabel.text = if (it != null) {
                    getString(R.string.account_verification_step3_sign, it)
                } else {
                    getString(R.string.account_verification_step3_sign_default)
                }
            }

            // Opens the tapped panel and collapses the others. Tapping the header that is already
            // open keeps it open rather than toggling it.
            val headerClickListener = View.OnClickListener {
                expandedPanel = when (it) {
                    binding.txtStep1Header -> Panel.PANEL_ID
                    binding.txtStep2Header -> Panel.PANEL_ADDRESS
                    binding.txtStep3Header -> Panel.PANEL_SIGN
                    else -> null
                }

                refreshPanels(true)
            }

            binding.txtStep1Header.setOnClickListener(headerClickListener)
            binding.txtStep2Header.setOnClickListener(headerClickListener)
            binding.txtStep3Header.setOnClickListener(headerClickListener)

            // The ID step always gets the two-choice dialog, with no "use previous" option.
            binding.btnStep1Photo.setOnClickListener {
                showPickerDialog(Panel.PANEL_ID, false)
            }

            // Re-registers the step 2 click listener on every emission, capturing whether an
            // address photo URI is currently present; only then does the dialog offer the "use
            // previous" choice.
            observeForView(viewModel.addressPhotoLiveData()) { uri: Uri? ->
                binding.btnStep2Photo.setOnClickListener {
                    showPickerDialog(Panel.PANEL_ADDRESS, uri != null)
                }
            }

            // Shared by the label and the checkbox, so both report through the same setter.
            val updateSignConfirmed = { isChecked: Boolean ->
                viewModel.setSignConfirmed(isChecked)
            }

            // Tapping the label flips the checkbox. Changing isChecked also fires the
            // checked-change listener below, so setSignConfirmed receives the same value from both
            // paths.
            binding.txtSignConfirmLabel.setOnClickListener {
                binding.chkSignConfirm.isChecked = !binding.chkSignConfirm.isChecked
                updateSignConfirmed(binding.chkSignConfirm.isChecked)
            }

            binding.chkSignConfirm.setOnCheckedChangeListener { _, isChecked ->
                updateSignConfirmed(isChecked)
            }

            // Inserts the address into the HTML-formatted step 2 text.
            val updateAddress = { address: String ->
                binding.txtStep2Body.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.account_verification_step2_body,
                        address
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            // Photos are held as strings and parsed back to Uri here. Each step counts as complete
            // exactly when its string is non-null.
            val handleSelection = { selection: AccountVerificationViewModel.Selection ->
                val idPhoto = selection.idPhoto?.let { Uri.parse(it) }
                val addressPhoto = selection.addressPhoto?.let { Uri.parse(it) }

                updateSteps(
                    selection.idPhoto != null,
                    idPhoto,
                    selection.addressPhoto != null,
                    addressPhoto,
                    selection.signed
                )
            }

            // Editing, Saving and Finished each carry a snapshot (data, candidate, finalState)
            // that is rendered the same way. Idle and LoadFailed leave the views untouched.
            observeForView(viewModel.stateLiveData()) { state ->
                when (state) {
                    is Editor.State.Idle,
                    is Editor.State.LoadFailed -> Unit // Ignored
                    is Editor.State.Editing -> {
                        updateAddress(state.data.address)

                        handleSelection(state.data.selection)
                    }
                    is Editor.State.Saving -> {
                        updateAddress(state.candidate.address)

                        handleSelection(state.candidate.selection)
                    }
                    is Editor.State.Finished -> {
                        updateAddress(state.finalState.address)

                        handleSelection(state.finalState.selection)
                    }
                }
            }

            // Applies the initial panel layout without animation.
            refreshPanels(false)
        }
    }

    /**
     * The dialog acts on expandedPanel, not on the panel argument. capturePhoto and openGallery
     * both deliver into whichever panel is open; panel only chooses the option list.
     */
    private fun showPickerDialog(panel: Panel, isStep1Complete: Boolean) {

        // Launches the gallery only while some panel is open.
        val openGallery = {
            expandedPanel?.let {
                galleryDelegate.launch()
            }
        }

        // The four-item list appears only for the address step when the flag is true. The item
        // indexes below must stay aligned with the order of pickerOptions.
        if (panel == Panel.PANEL_ADDRESS && isStep1Complete) {
            val pickerOptions = arrayOf<CharSequence>(
                getString(R.string.account_verification_picker_option_camera),
                getString(R.string.account_verification_picker_option_gallery),
                getString(R.string.account_verification_picker_option_use_previous),
                getString(R.string.account_verification_picker_option_cancel)
            )

            val alertDialog = AlertDialog.Builder(requireActivity()).apply {
                setTitle(getString(R.string.account_verification_picker_title))
                setItems(pickerOptions) { dialog, which ->
                    when (which) {
                        0 -> {
                            capturePhoto()
                        }
                        1 -> {
                            openGallery()
                        }
                        // Lets the view model supply the address photo without any image being
                        // picked, then moves on just as a real pick would.
                        2 -> {
                            viewModel.usePreviousPhoto()
                            advancePanel()
                        }
                        else -> {
                            // The Cancel entry, and any other index, simply closes the dialog.
                            dialog.dismiss()
                        }
                    }
                }
            }

            alertDialog.show()
        } else {
            val pickerOptions = arrayOf<CharSequence>(
                getString(R.string.account_verification_picker_option_camera),
                getString(R.string.account_verification_picker_option_gallery),
                getString(R.string.account_verification_picker_option_cancel)
            )

            val alertDialog = AlertDialog.Builder(requireActivity()).apply {
                setTitle(getString(R.string.account_verification_picker_title))
                setItems(pickerOptions) { dialog, which ->
                    when (which) {
                        0 -> {
                            capturePhoto()
                        }
                        1 -> {
                            openGallery()
                        }
                        else -> {
                            dialog.dismiss()
                        }
                    }
                }
            }
            alertDialog.show()
        }
    }

    /**
     * Expands the currently selected Panel, optionally animating it as it expands
     *
     * @param animate Toggles animation during expansion
     */
    private fun refreshPanels(animate: Boolean) {
        // Ending running transitions first keeps a half-finished animation from mixing with the
        // new layout. Beginning a delayed transition makes the visibility changes below animate.
        binding?.let { binding ->
            TransitionManager.endTransitions(binding.root)
            if (animate) TransitionManager.beginDelayedTransition(binding.root)

            val panels = Panel.values()
            for (panel in panels) {
                // Leaves exactly one body visible while expandedPanel is non-null; a null value
                // collapses all three.
                if (panel == expandedPanel) {
                    panel.bodyView(binding).visibility = View.VISIBLE
                    panel.headerView(binding).setBackgroundResource(R.color.white)
                } else {
                    panel.bodyView(binding).visibility = View.GONE
                    panel.headerView(binding).setBackgroundResource(R.drawable.bg_selectable_mono_50)
                }
            }
        }
    }

    /**
     * Renders one view-model snapshot: header titles, thumbnails, body text, button labels and the
     * checkbox.
     */
    private fun updateSteps(
        isStep1Complete: Boolean,
        step1Uri: Uri?,
        isStep2Complete: Boolean,
        step2Uri: Uri?,
        isStep3Complete: Boolean
    ) {
        binding?.let { binding ->
            val loadThumbnail = { uri: Uri, thumbView: ImageView ->
                if (uri != thumbView.tag) {
                    thumbView.tag = uri
                    // Runs in the view lifecycle's scope, so the work is tied to the current view.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        val thumbSize = thumbnailSize.toPixels(thumbView.context)

                        // Decodes on the default dispatcher, sized to thumbSize on both edges. Any
                        // exception becomes null, and setImageBitmap(null) then clears the image.
                        withContext(AppDispatchers.defaultDispatcher) {
                            try {
                                ImageUtil.decodeBitmap(
                                    thumbView.context.contentResolver, uri, thumbSize, thumbSize
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }.let {
                            thumbView.setImageBitmap(it)
                        }
                    }
                }
            }

            binding.txtStep1Header.text = when (isStep1Complete) {
                true -> getString(R.string.account_verification_step1_head_complete)
                else -> getString(R.string.account_verification_step1_head)
            }

            // When a photo exists, the thumbnail replaces the instruction text and the button
            // switches to the completed label.
            if (step1Uri != null) {
                loadThumbnail(step1Uri, binding.imgStep1Thumb)
                binding.imgStep1Thumb.visibility = View.VISIBLE
                binding.txtStep1Body.visibility = View.GONE
                binding.btnStep1Photo.text =
                    getString(R.string.account_verification_photo_action_complete)
            } else {
                binding.imgStep1Thumb.visibility = View.GONE
                binding.txtStep1Body.visibility = View.VISIBLE
                binding.btnStep1Photo.text =
                    getString(R.string.account_verification_step1_photo_action)
            }

            binding.txtStep2Header.text = when (isStep2Complete) {
                true -> getString(R.string.account_verification_step2_head_complete)
                else -> getString(R.string.account_verification_step2_head)
            }

            // Mirrors step 1 for the address photo.
            if (step2Uri != null) {
                loadThumbnail(step2Uri, binding.imgStep2Thumb)
                binding.imgStep2Thumb.visibility = View.VISIBLE
                binding.txtStep2Body.visibility = View.GONE
                binding.btnStep2Photo.text =
                    getString(R.string.account_verification_photo_action_complete)
            } else {
                binding.imgStep2Thumb.visibility = View.GONE
                binding.txtStep2Body.visibility = View.VISIBLE
                binding.btnStep2Photo.text =
                    getString(R.string.account_verification_step2_photo_action)
            }

            binding.txtStep3Header.text = when (isStep3Complete) {
                true -> getString(R.string.account_verification_step3_head_complete)
                else -> getString(R.string.account_verification_step3_head)
            }

            // Changing isChecked fires the checked-change listener, which forwards the value back
            // to setSignConfirmed.
            binding.chkSignConfirm.isChecked = isStep3Complete
        }
    }

    /**
     * expandedPanel serves only as a non-null gate here. Without permission, the method requests
     * it, and onRequestPermissionsResult calls it again once the permission is granted.
     */
    private fun capturePhoto() {
        expandedPanel?.let {
            if (cameraDelegate.permissionHelper.hasPermissions) {
                cameraDelegate.launchCamera()
            } else {
                cameraDelegate.permissionHelper.request()
            }
        }
    }

    private fun advancePanel() {
        // A null panel stays null, and PANEL_SIGN stays PANEL_SIGN.
        expandedPanel = expandedPanel?.next()
        refreshPanels(true)
    }

    private fun handlePickedImage(fullUri: Uri) {
        // A picked image is stored only for the ID and address panels. With PANEL_SIGN open the
        // image is dropped, but the panel still advances and so stays on SIGN.
        when (expandedPanel) {
            Panel.PANEL_ID -> viewModel.setIdPhoto(fullUri.toString())
            Panel.PANEL_ADDRESS -> viewModel.setAddressPhoto(fullUri.toString())
            else -> Unit
        }
        advancePanel()
    }

    companion object Factory {

        private const val STATE_EXPANDED_PANEL: String = "STATE_EXPANDED_PANEL"

        /**
         * Takes no arguments; the open panel comes from saved state or defaults to PANEL_ID.
         */
        fun create(): VerificationDetailsFragment {
            return VerificationDetailsFragment()
        }
    }

    /**
     * Fixed label returned for the Labeled interface.
     */
    override fun getLabel(): String {
        return "Verification Form Screen"
    }
}
