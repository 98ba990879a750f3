/*
 * Shows a migration notice whose content comes from RegistrationMigrationViewModel as Retryable
 * states. The fragment inflates its binding and puts the loading cover into loading mode. It wires
 * retry to the view model and the dismiss button to the parent MigrationDialogFragment, then
 * observes migrationContent for the view's lifetime. ContentObserver turns each state into UI.
 * Idle, null and loading show the spinner and clear the heading image. Loaded fills the image,
 * title, body and the two link buttons. Failed shows error messages. MigrationDialogFragment is a
 * non-cancelable dialog that notifies a FragmentHostListener when it is dismissed.
 */
package com.solrenix.jumbolotto.components.account.migration

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.FragmentHelper
import app.intent.tryStartActivity
import app.intent.viewIntent
import app.core.api.Labeled
import app.core.api.Marker
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.BaseDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationViewModel.MigrationInformation
import com.solrenix.jumbolotto.components.common.FragmentHostListener
import com.solrenix.jumbolotto.databinding.FragmentRegistrationMigrationBinding
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.writableViewScoped

/**
 * The constructor takes arguments, so the fragment must be built by a FragmentFactory that
 * supplies them, because the default factory needs a no-argument constructor.
 */
class RegistrationMigrationFragment(
    vmFactory: ViewModelProvider.Factory,
    val imageLoader: ImageLoader
) : Fragment(), Marker {

    /**
     * The view model is scoped to this fragment and is created through vmFactory on first access.
     */
    private val viewModel: RegistrationMigrationViewModel by viewModels { vmFactory }

    private var viewBinding: FragmentRegistrationMigrationBinding? by writableViewScoped()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView =
            FragmentRegistrationMigrationBinding.inflate(inflater, container, false).also {
                viewBinding = it
            }
        return contentView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is shown at once so the cover is not blank before the first state arrives.
        viewBinding?.let { binding ->
            binding.loadingCover.showLoading(true)
            binding.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.retry()
                }
            })
            // The dismiss button does nothing unless this fragment is nested inside a
            // MigrationDialogFragment.
            binding.btnDismiss.setOnClickListener {
                (parentFragment as? MigrationDialogFragment)?.dismiss()
            }

            binding.toolbarTitle.setText(R.string.account_migration_title)

            // The same binding serves all three roles (content, loading, error) that
            // ContentObserver keeps apart.
            val owner = viewLifecycleOwner
            val contentBinding = binding
            val loadingBinding = binding
            val errorBinding = binding
            // Reading migrationContent for the first time starts the load in the view model.
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view gets a fresh observer.
            viewModel.migrationContent.observe(
                owner, ContentObserver(
                    contentBinding, loadingBinding, errorBinding, this
                )
            )
        }
    }

    /**
     * A dialog with its own layout, and the parent that the dismiss button expects.
     */
    class MigrationDialogFragment : BaseDialogFragment(), Labeled {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Back presses and touches outside do not close the dialog, so the dismiss button is
            // the only way out.
            isCancelable = false
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.dialog_registration_migration, container, false)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)

            // When FragmentHelper.findCallback returns a FragmentHostListener, it is told through
            // onHostAttached that this dialog has closed.
            val callback =
                FragmentHelper.findCallback(FragmentHostListener::class.java, this)
            callback?.onHostAttached(this)
        }

        override fun getLabel(): String {
            return "Migration Registration Screen"
        }

        companion object {
            /**
             * The dialog is created through the manager's fragmentFactory so that a custom factory
             * can build it. If this class has no class loader, the system class loader is used.
             */
            fun show(fm: FragmentManager, tag: String): Fragment {
                val classLoader = MigrationDialogFragment::class.java.classLoader
                return (fm.fragmentFactory.instantiate(
                    classLoader ?: ClassLoader.getSystemClassLoader(),
                    MigrationDialogFragment::class.java.name
                ) as MigrationDialogFragment).apply {
                    show(fm, tag)
                }
            }
        }
    }

    /**
     * The type is generic, but results are cast to MigrationInformation, so it must only observe
     * states of that type.
     */
    private class ContentObserver<T>(
        private val contentBinding: FragmentRegistrationMigrationBinding,
        private val loadingBinding: FragmentRegistrationMigrationBinding,
        private val errorBinding: FragmentRegistrationMigrationBinding,
        private val fragment: RegistrationMigrationFragment
    ) :
        Observer<Retryable.State<T>> {

        override fun onChanged(state: Retryable.State<T>?) {
            when (state) {
                // A null state is handled the same way as Idle.
                null, is Retryable.State.Idle -> {
                    loadingBinding.loadingCover.showLoading(true)
                    fragment.imageLoader.reset(loadingBinding.imgHeading)
                }
                is Retryable.State.Loading -> {
                    val lastSuccess = state.lastSuccess as MigrationInformation?
                    loadingBinding.loadingCover.showLoading(true)
                    fragment.imageLoader.reset(loadingBinding.imgHeading)
                }
                is Retryable.State.Loaded -> {
                    val loadResult = state.result as MigrationInformation
                    contentBinding.loadingCover.showContent()

                    // The aspect ratio is set before the load so the view has its final size while
                    // the image arrives.
                    if (loadResult.headingImage != null) {
                        contentBinding.imgHeading.setAspectRatio(loadResult.headingImage.image.getAspectRatioWithFallback())
                        fragment.imageLoader.loadImage(
                            loadResult.headingImage.image.imageUrl,
                            contentBinding.imgHeading
                        )
                        contentBinding.imgHeading.contentDescription =
                            loadResult.headingImage.image.contentDescription
                        contentBinding.imgHeading.visibility = View.VISIBLE
                    } else {
                        // Resetting clears any image left from an earlier load when the new result
                        // has none.
                        fragment.imageLoader.reset(contentBinding.imgHeading)
                        contentBinding.imgHeading.contentDescription = null
                        contentBinding.imgHeading.visibility = View.GONE
                    }

                    if (loadResult.title != null) {
                        contentBinding.txtTitle.displayTranslation(loadResult.title, R.style.Heading_1)
                        contentBinding.txtTitle.visibility = View.VISIBLE
                    } else {
                        contentBinding.txtTitle.visibility = View.GONE
                    }

                    if (loadResult.body != null) {
                        contentBinding.txtBody.displayTranslation(loadResult.body, R.style.Body_Paragraph)
                        contentBinding.txtBody.visibility = View.VISIBLE
                    } else {
                        contentBinding.txtBody.visibility = View.GONE
                    }

                    // The button is shown only for a non-null, non-blank address. For example, an
                    // address of "   " hides it.
                    if (loadResult.websiteAddress.isNullOrBlank().not()) {
                        contentBinding.btnWebsite.visibility = View.VISIBLE
                        contentBinding.btnWebsite.setOnClickListener(WebsiteClickListener(loadResult, this))
                    } else {
                        contentBinding.btnWebsite.visibility = View.GONE
                    }

                    if (loadResult.downloadAddress.isNullOrBlank().not()) {
                        contentBinding.btnDownload.visibility = View.VISIBLE
                        contentBinding.btnDownload.setOnClickListener(DownloadClickListener(loadResult, this))
                    } else {
                        contentBinding.btnDownload.visibility = View.GONE
                    }

                }
                is Retryable.State.Failed -> {
                    // The cover shows the messages that MessageUtils extracts from the error, and
                    // any old heading image is cleared.
                    errorBinding.loadingCover.showErrors(MessageUtils.extractMessages(state.error))
                    fragment.imageLoader.reset(errorBinding.imgHeading)
                }
            }.exhaustive
        }

        /**
         * This listener is only attached when websiteAddress is non-blank, so Uri.parse never
         * receives null here. requireContext throws if the fragment is no longer attached.
         */
        private class WebsiteClickListener(private val info: MigrationInformation, private val observer: ContentObserver<*>) :
            View.OnClickListener {
            override fun onClick(v: View) {
                observer.fragment.requireContext().tryStartActivity(viewIntent(Uri.parse(info.websiteAddress)), R.string.global_toast_failed)
            }
        }

        /**
         * This listener is attached only when downloadAddress is non-blank. The address is opened
         * with the same view-intent path as the website button.
         */
        private class DownloadClickListener(private val info: MigrationInformation, private val observer: ContentObserver<*>) :
            View.OnClickListener {
            override fun onClick(v: View) {
                observer.fragment.requireContext().tryStartActivity(viewIntent(Uri.parse(info.downloadAddress)), R.string.global_toast_failed)
            }
        }

    }

}
