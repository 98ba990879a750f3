/*
 * Builds a developer demo screen from an inflated view binding that is held in a delegated
 * property. onViewCreated fills it once: a toolbar title, Markdown text read from an asset file,
 * several tab layouts, text fields in disabled and error states, two hidden columns of icons, and
 * a looping animation. Two click listeners then share that binding. The icon listener flips the
 * fragment's showIcons flag and sets the button label and both icon columns from it. The animation
 * listener pauses playback or resumes it from the saved progress.
 */
package com.solrenix.jumbolottolibrary.ui.developer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.api.Marker
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.FragmentStylesDemoBinding
import com.solrenix.jumbolottolibrary.binding.TabLayoutBinding
import com.solrenix.jumbolottolibrary.binding.ToolbarBinding
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.font.JumboTypeface
import com.solrenix.util.property.writableViewScoped
import com.mikepenz.iconics.utils.buildIconics

/**
 * Developer screen that shows the app's text, tab, input, icon and animation styles.
 */
class StylesDemoFragment : Fragment(), Marker {

    /**
     * Nullable binding. onViewCreated does its work only when onCreateView has stored a binding
     * here.
     */
    private var views: FragmentStylesDemoBinding? by writableViewScoped()
    /**
     * Starts false to match both icon views being hidden in onViewCreated. Only IconToggleListener
     * changes it.
     */
    private var showIcons: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentStylesDemoBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views?.let { views ->

            val toolbar = ToolbarBinding.bind(views.root.findViewById(R.id.toolbar))
            toolbar.titleText.text = "App Styles Demo"

            // Reads the whole asset file as text on the calling thread, and use closes the reader
            // afterwards. A missing asset makes open throw.
            views.titleText.displayTranslation(TranslationTextDTO.TranslationMarkdownTextDTO(requireContext().assets.open("markdownstyledemo.txt").bufferedReader().use { it.readText() }))

            val tabLayoutBinding = TabLayoutBinding.bind(views.root.findViewById(R.id.tablayout))
            tabLayoutBinding.tabLayout.apply {
                addTab(newTab().apply { text = "Tab 1" })
                addTab(newTab().apply { text = "Tab 2" })
                addTab(newTab().apply { text = "Tab 3" })
            }

            // Adds 100 tabs to the inline tab layout, labelled Item 1 through Item 100.
            for (index in 1..100) {
                views.tablayoutInline.addTab(views.tablayoutInline.newTab().apply { text = "Item $index" })
            }
            views.tablayoutInlineSingleItem.addTab(views.tablayoutInlineSingleItem.newTab().apply { text = "1 Inline Item" })

            // The text field and its inner edit text are each disabled.
            views.txtLayoutDisabled.isEnabled = false
            views.txtLayoutDisabled.editText?.isEnabled = false

            views.txtLayoutPassword.editText?.setText("hunter2")
            // Setting error on the password field shows it in its error state next to the sample
            // value.
            views.txtLayoutPassword.error = "Your password is too short, sample message."

            // Icons are split into two columns: even positions here, odd positions below
            val allIcons = JumboTypeface.icons.filterIndexed { i, _ -> i % 2 == 0 }.map {
                // Underscores become dashes, so an icon named a_b yields the line "{a-b} a-b".
                // buildIconics then turns the braced token into the icon and leaves the plain name
                // as its label.
                it.replace('_', '-')
            }.joinToString(separator = "\n") { name -> "{$name} $name" }

            // With five icons, indices 0, 2 and 4 fill the first column and indices 1 and 3 go
            // here.
            val allIcons2 = JumboTypeface.icons.filterIndexed { i, _ -> i % 2 == 1 }.map {
                it.replace('_', '-')
            }.joinToString(separator = "\n") { name -> "{$name} $name" }

            views.iconDemoView.text = allIcons.buildIconics()
            // Both columns stay hidden until the first click on the icon button.
            views.iconDemoView.visibility = View.GONE

            views.iconDemoView2.text = allIcons2.buildIconics()
            views.iconDemoView2.visibility = View.GONE

            views.lottieAnimView.setAnimation(R.raw.demo_animation)
            // Loop forever
            views.lottieAnimView.repeatCount = -1
            views.lottieAnimView.playAnimation()
            views.lottieAnimView.setOnClickListener(AnimationToggleListener(views))
            // Gets the fragment itself so the listener can read and change showIcons.
            views.iconButton.setOnClickListener(IconToggleListener(views, this))

        }
    }

    private class IconToggleListener(val views: FragmentStylesDemoBinding, val fragment: StylesDemoFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Flips the flag first, then sets the label and both visibilities from the new value.
            // The second visibility line tests the negation but gives the same result as the
            // first.
            fragment.showIcons = !fragment.showIcons
            views.iconButton.text = if (fragment.showIcons) "Hide Iconify Icons" else "Show Iconify Icons"
            views.iconDemoView.visibility = if (fragment.showIcons) View.VISIBLE else View.GONE
            views.iconDemoView2.visibility = if (!fragment.showIcons) View.GONE else View.VISIBLE
        }
    }

    private class AnimationToggleListener(private val views: FragmentStylesDemoBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            // isAnimating picks the branch: a playing animation is paused, and a paused one is
            // started again.
            if (views.lottieAnimView.isAnimating) {
                views.lottieAnimView.pauseAnimation()
            } else {
                // Keep the current position when starting the animation again
                val progress = views.lottieAnimView.progress
                // The progress read before playAnimation is written back right after it, so
                // playback continues from where it was paused.
                views.lottieAnimView.playAnimation()
                views.lottieAnimView.progress = progress
            }
        }
    }

    companion object {

        /**
         * Creates a fragment with no arguments. All of its content is set up in onViewCreated.
         */
        fun newInstance(): StylesDemoFragment {
            return StylesDemoFragment()
        }
    }
}
