/*
 * Shows a list of selectable states from the server configuration and reports the chosen state id
 * to a StateSelectionListener found through FragmentLookup. newInstance stores a SelectionContext
 * ordinal in the arguments, and onCreate reads it back. Once the view is inflated, onViewCreated
 * passes the subvariant mappings to populateStates, which sets the title and body text and fills
 * the list. When no state is selectable, no list is shown and a default id is reported straight
 * away.
 */
package com.solrenix.jumbolotto.components.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.api.Labeled
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentPickerStateSelectionBinding
import com.solrenix.jumbolotto.utils.FragmentLookup
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.components.subvariant.KnownState
import com.solrenix.services.dto.configuration.SubvariantMappingDTO
import com.solrenix.util.property.writableViewScoped

class PickerStateSelectionFragment(
    @JvmField val configManager: ConfigManager,
) : Fragment(), Labeled {
    override fun getLabel(): String = "State Selection Screen"

    private var binding: FragmentPickerStateSelectionBinding? by writableViewScoped()

    /**
     * Set in onCreate from the stored ordinal; it picks the title wording in populateStates.
     */
    private var selectionContext: LocationFragment.SelectionContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as 0, so it maps to the first SelectionContext constant.
        selectionContext =
            requireArguments().getInt(ARG_SELECTION_CONTEXT, 0).let { LocationFragment.SelectionContext.values()[it] }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentPickerStateSelectionBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateStates(configManager.serverConfiguration.subvariantMappings)
    }

    private fun populateStates(states: List<SubvariantMappingDTO>?) {
        // The list can only be filled while a view binding exists.
        val binding = binding ?: return

        // User and StartupResults get the update title with no body text; every other context,
        // including null, gets the plain title with the body shown.
        when (selectionContext) {
            LocationFragment.SelectionContext.User,
            LocationFragment.SelectionContext.StartupResults
            -> {
                binding.title.setText(R.string.state_popover_update_title)
                binding.txtBody.visibility = View.GONE
            }

            else -> {
                binding.title.setText(R.string.state_popover_title)
                binding.txtBody.visibility = View.VISIBLE
            }
        }

        // Selectable states keyed by id, with the "other" state sorted last
        val map = linkedMapOf<String, String>()
        // sortedBy on a Boolean puts false first and keeps the rest in their original order, so
        // [OTHER, A, B] becomes [A, B, OTHER]. The linked map keeps that order, and a repeated id
        // keeps its first position but takes the last long name.
        states
            ?.sortedBy { it.id == KnownState.OTHER.toString() }
            ?.forEach {
                if (it.selectable) {
                    map[it.id] = it.longName
                }
            }
        // The map is empty when states is null, empty, or has nothing selectable. In that case the
        // configured default id is reported, or else the first mapping's id, or null when there
        // are no mappings.
        if (map.isEmpty()) {
            // If there is no mapping, default to the configured state or fall back to the first
            val defaultStateId = states
                ?.find { it.id == configManager.serverConfiguration.subvariantDefault }?.id
                ?: states?.getOrNull(0)?.id
            notifySelected(defaultStateId)
        } else {
            // The adapter's rows follow the map's iteration order, so a row position indexes the
            // same entry in map.entries.
            val adapter = ArrayAdapter(requireActivity(), R.layout.list_item_picker_state_selection, ArrayList(map.values))
            binding.listStateSelection.adapter = adapter
            binding.listStateSelection.setOnItemClickListener { _, _, position, _ ->
                val selectedEntry = map.entries.elementAtOrNull(position)
                selectedEntry?.let { notifySelected(it.key) }
            }
        }
    }

    private fun notifySelected(stateId: String?) {
        // The id is passed only if a listener is found; otherwise the selection is dropped.
        FragmentLookup.get(StateSelectionListener::class.java, this)?.onStateSelected(stateId)
    }

    interface StateSelectionListener {
        fun onStateSelected(stateId: String?)
    }

    companion object {
        private const val ARG_SELECTION_CONTEXT = "ARG_SELECTION_CONTEXT"

        /**
         * The fragment is built through the manager's fragmentFactory, which has to supply the
         * ConfigManager constructor argument. The context ordinal goes into the existing arguments
         * Bundle, or into a new one if there is none.
         */
        fun newInstance(fragmentManager: FragmentManager, context: LocationFragment.SelectionContext): PickerStateSelectionFragment =
            (fragmentManager.fragmentFactory.instantiate(
                PickerStateSelectionFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                PickerStateSelectionFragment::class.java.name
            ) as PickerStateSelectionFragment).apply {
                arguments?.putInt(ARG_SELECTION_CONTEXT, context.ordinal)
                    ?: run {
                        arguments = Bundle().apply {
                            putInt(ARG_SELECTION_CONTEXT, context.ordinal)
                        }
                    }
            }
    }
}
