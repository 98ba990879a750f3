/*
 * Shows a dialog with build and device details and lets the user share or copy them as text. After
 * injection in onCreate, the view binding is inflated and kept in views. onViewCreated then makes
 * the first button close the dialog and observes the view model's versionInformation. Each
 * VersionData that arrives fills the labels and builds one text block, which both the share and
 * copy buttons use. Those two buttons therefore get click handlers only once data has arrived.
 */
package com.solrenix.jumbolottolibrary.ui.buildinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import app.intent.startChooserForText
import com.solrenix.jumbolottolibrary.databinding.FragmentBuildInfoBinding
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.copyStringToClipboard
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

class BuildInfoDialogFragment : AppCompatDialogFragment(), Marker {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by FragmentViewModelProperty(BuildInfoViewModel::class.java) { viewModelFactory }

    private var views: FragmentBuildInfoBinding? by writableViewScoped()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit viewModelFactory, which the
        // viewModel delegate reads, is set before anything can touch viewModel.
        membersInjector().injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBuildInfoBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding stored in onCreateView is not present.
        val rootView = views ?: return

        rootView.firstButton.setOnClickListener { this.dismiss() }

        observeForView(viewModel.versionInformation, BuildInfoObserver(rootView, this))
    }

    /**
     * Copies each VersionData into the bound labels and rewires the share and copy buttons with
     * text built from that value; a null value changes nothing.
     */
    private class BuildInfoObserver(private val binding: FragmentBuildInfoBinding, private val fragment: BuildInfoDialogFragment) : Observer<BuildInfoViewModel.VersionData> {

        override fun onChanged(versionData: BuildInfoViewModel.VersionData?) {
            if (versionData != null) {
                // For version "1.2" with code 12 this reads "1.2 (12)", used both in the label and
                // in the shared text.
                val appVersionNumber = "${versionData.version} (${versionData.versionCode})"
                binding.appVersionLabel.valueText = appVersionNumber
                binding.sourceVersionLabel.valueText = versionData.commitHash
                binding.buildDateLabel.valueText = versionData.buildDate
                binding.packageHashLabel.valueText = versionData.hash
                binding.packageNameLabel.valueText = versionData.packageName
                binding.androidVersionLabel.valueText = versionData.androidVersion
                binding.deviceLabel.valueText = versionData.deviceName

                // trimIndent removes the common leading indent and the blank first and last lines,
                // leaving seven "Key: value" lines.
                val shareText = """
                    App Version: $appVersionNumber
                    Source Version: ${versionData.commitHash}
                    Build Date: ${versionData.buildDate}
                    Package Name: ${versionData.packageName}
                    Package MD5: ${versionData.hash}
                    Android: ${versionData.androidVersion}
                    Device: ${versionData.deviceName}
                """.trimIndent()

                // Listeners are replaced on every change, so each click uses the text from the
                // latest value; with no attached activity the share does nothing.
                binding.thirdButton.setOnClickListener {
                    // Show a share intent with this pre-filled text
                    fragment.activity?.let { activity -> activity.startChooserForText(shareText) }
                }

                binding.secondButton.setOnClickListener {
                    // Copy the pre-filled text to the clipboard
                    copyStringToClipboard(fragment.requireContext(), "BuildInfo", shareText)
                    Toast.makeText(fragment.requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
