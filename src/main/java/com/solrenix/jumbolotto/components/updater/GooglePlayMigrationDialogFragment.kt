/*
 * Shows a dialog that points the user to an app-store listing for a given package, or lets them
 * put the update off. `newInstance` builds the fragment through the FragmentManager's fragment
 * factory and writes the package name, optional title, body and drawable, and a label flag into
 * its arguments. `onCreateView` inflates the binding, and `onViewCreated` reads those arguments
 * back to fill the logo and texts and to wire both buttons. The dismiss button records a deferral
 * on the `UpdateManager`. The update button launches the store intent, or shows a toast when none
 * can be built. `onStart` resizes the dialog window each time it starts.
 */
package com.solrenix.jumbolotto.components.updater

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.core.api.Labeled
import app.intent.appStoreIntent
import app.resources.getDrawableByNullableReference
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.DialogGooglePlayMigrationBinding
import com.solrenix.jumbolotto.utils.requireString
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil
import com.solrenix.util.property.writableViewScoped

class GooglePlayMigrationDialogFragment(
    private val updateManager: UpdateManager
) : AppCompatDialogFragment(), Labeled {
    override fun getLabel(): String {
        return "Play Migration App Update"
    }

    /**
     * Nullable binding, assigned in `onCreateView`; `onViewCreated` wraps all setup in
     * `binding?.run`, so nothing is wired when no binding is set.
     */
    private var binding by writableViewScoped<DialogGooglePlayMigrationBinding?>()

    /**
     * Recomputed on every access from the arguments written by `newInstance`; `requireArguments`
     * throws `IllegalStateException` when the fragment has no arguments bundle.
     */
    private val packageName: String
        get() = requireArguments().run { requireString(ARG_PLAY_PACKAGE_NAME) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogGooglePlayMigrationBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Use a width 90% the size of the screen
        val displayMetrics = requireContext().resources.displayMetrics
        val width = 0.9 * displayMetrics.widthPixels

        // Make the window background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // `getInt` yields 0 when the key is absent, which is also the case when `newInstance`
            // got a null `drawableRef`; 0 therefore selects the default logo below.
            @DrawableRes val imageRef: Int = arguments?.getInt(ARG_IMAGE_REF) ?: 0

            val logo = root.context.getDrawableByNullableReference(
                if (imageRef != 0) { imageRef } else {
                    R.drawable.variant_google_play_migration_logo
                }
            )
            imgLogo.setImageDrawable(logo)

            // Order matters: the label's visibility reads `imgLogo.isVisible`, so a null logo
            // hides both the image and the label, whatever `ARG_SHOW_LABEL` says.
            imgLogo.isVisible = logo != null
            labelBuyTickets.isVisible = imgLogo.isVisible && arguments?.getBoolean(ARG_SHOW_LABEL) == true
            // The title is only replaced when the argument exists; otherwise the text from the
            // layout stays.
            arguments?.getString(ARG_MESSAGE)?.let { txtMigrateTitle.text = it }
            // Without a body argument, the body view's own text is passed through
            // `VariantTemplateUtil.applyVariantTemplate` instead of being replaced.
            arguments?.getString(ARG_MESSAGE_BODY).let {
                if (it != null)
                    txtMigrateBody.text = it
                else
                    with(VariantTemplateUtil) { txtMigrateBody.applyVariantTemplate() }
            }

            btnDismiss.setOnClickListener {
                // The deferral is recorded on the shared `UpdateManager` before the dialog closes.
                updateManager.setUpdateDeferred(true)
                dismiss()
            }

            btnUpdateApp.setOnClickListener {
                dismiss()
                // The intent targets the package name from the arguments; when `appStoreIntent`
                // returns null, a long toast replaces the launch.
                val intent = appStoreIntent(requireContext(), packageName)

                if (intent != null) {
                    requireActivity().startActivity(intent)
                } else
                    Toast.makeText(
                        requireContext(),
                        R.string.google_play_migration_error_play_store_intent,
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    companion object Factory {
        private const val ARG_PLAY_PACKAGE_NAME = "package_name"
        private const val ARG_MESSAGE = "message"
        private const val ARG_MESSAGE_BODY = "message_body"
        private const val ARG_IMAGE_REF = "image_ref"
        private const val ARG_SHOW_LABEL = "show_label"

        /**
         * Null `title`, `body` or `drawableRef` leave their keys out, so `onViewCreated` falls
         * back to its defaults; the package name and `showLabel` are always stored. An existing
         * arguments bundle is filled in place; otherwise a new bundle is created and assigned. The
         * class loader falls back to the system loader when the class reports none.
         */
        fun newInstance(
            fm: FragmentManager,
            packageName: String,
            title: String?,
            body: String?,
            drawableRef: kotlin.Int?,
            showLabel: kotlin.Boolean
        ): GooglePlayMigrationDialogFragment =
            fm.fragmentFactory.instantiate(
                GooglePlayMigrationDialogFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader(),
                GooglePlayMigrationDialogFragment::class.java.name
            )
                .run {
                    this as GooglePlayMigrationDialogFragment
                    arguments?.apply {
                        putString(ARG_PLAY_PACKAGE_NAME, packageName)
                        if (title != null) putString(ARG_MESSAGE, title)
                        if (body != null) putString(ARG_MESSAGE_BODY, body)
                        if (drawableRef != null) putInt(ARG_IMAGE_REF, drawableRef)
                        putBoolean(ARG_SHOW_LABEL, showLabel)
                    } ?: run {
                        val args = Bundle()
                        args.putString(ARG_PLAY_PACKAGE_NAME, packageName)
                        if (title != null) args.putString(ARG_MESSAGE, title)
                        if (body != null) args.putString(ARG_MESSAGE_BODY, body)
                        if (drawableRef != null) args.putInt(ARG_IMAGE_REF, drawableRef)
                        args.putBoolean(ARG_SHOW_LABEL, showLabel)
                        arguments = args
                    }
                    this
                }
    }
}
