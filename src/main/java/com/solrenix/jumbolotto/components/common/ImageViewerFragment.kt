/*
 * Shows a list of images full screen in a swipeable carousel. newInstance packs the start position
 * and the serializable image list into the arguments bundle. onCreateView inflates the binding and
 * keeps it. onViewCreated then reads the list back, finds a carousel listener through
 * FragmentHelper and hands both to the carousel. onResume refreshes the visible page. imageLoader
 * must be injected through injectDependencies before onViewCreated passes it on.
 */
package com.solrenix.jumbolotto.components.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.api.Marker
import app.fragment.FragmentHelper
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.databinding.FragmentImageviewBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.ui.ImageCarouselView
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.ImageDTOList
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

class ImageViewerFragment :
    BaseFragment(),
    Marker {

    /**
     * Set in onCreateView and read with safe calls, so callbacks that run while it is null do
     * nothing.
     */
    private var viewBinding: FragmentImageviewBinding? by writableViewScoped<FragmentImageviewBinding?>()

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun getToolbarTitle(): String? = null

    override fun injectDependencies() {
        val component = ComponentHolder.componentFor(activity)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ImageCarouselView {

        // attachToRoot is false because the fragment manager adds the returned root view itself;
        // the layout's root must be an ImageCarouselView to match the return type.
        return FragmentImageviewBinding.inflate(inflater, container, false).also {
            this.viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            val listener = FragmentHelper.findCallback(
                ImageCarouselView.ImageCarouselListener::class.java,
                this@ImageViewerFragment
            )
            imageCarousel.setImages(
                images.images, listener, imageLoader,
                ImageCarouselView.DisplayContext.FULLSCREEN,
                true
            )

            // Jumps to the start page only on first creation, so after a rotation the carousel
            // keeps the page the user had swiped to rather than resetting to the start position.
            if (savedInstanceState == null) {
                imageCarousel.setCurrentItem(arguments?.getInt("position") ?: 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.imageCarousel?.refreshPage()
    }

    /**
     * Throws if the fragment has no arguments or no "urls" entry, since a null value cannot be
     * cast to the non-null ImageDTOList; the key must match the one written in newInstance.
     */
    val images: ImageDTOList
        get() = requireArguments().getSerializable("urls") as ImageDTOList

    companion object {

        /**
         * Creates an [ImageViewerFragment] with the given parameters.
         *
         * @param position Current item position.
         * @param images   Images to be displayed.
         * @return [ImageViewerFragment] ready to be displayed.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            images: ImageDTOList
        ): ImageViewerFragment {
            val fragment = ImageViewerFragment()
            // A newly constructed fragment has no arguments yet, so the else branch is the usual
            // path.
            var args = fragment.arguments
            if (args != null) {
                args.putInt("position", position)
                args.putSerializable("urls", images)
            } else {
                args = Bundle()
                args.putInt("position", position)
                args.putSerializable("urls", images)
                fragment.setArguments(args)
            }
            return fragment
        }
    }
}
