package com.solrenix.jumbolottolibrary.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.text.spans.StyledTextSpan
import com.solrenix.jumbolottolibrary.utils.markwon.Theme
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.text.ClickableLinkMovementMethod
import com.solrenix.util.text.SpannedTextBuilder
import dagger.Lazy
import io.noties.markwon.Markwon
import io.noties.markwon.utils.NoCopySpannableFactory

/**
 * A TextView that can be used to display a translation that can be either plain text or
 * markdown.
 */
@SuppressLint("ViewConstructor")
class TranslatableTextView(
    context: Context,
    attrs: AttributeSet?,
    private val markwonStandard: Lazy<Markwon>,
    private val markwonUniform: Lazy<Markwon>
) : AppCompatTextView(context, attrs), ClickableLinkMovementMethod.LinkClickListener {

    /** The raw text of the last translation displayed. */
    var rawText: String? = null
        /**
         * Only displayTranslation sets this. It keeps the unrendered text, even for markdown.
         */
        private set

    /** Indicates if a link was clicked in the current touch event. */
    private var linkClicked: Boolean = false

    /** The theme to use for Markwon markdown rendering. */
    @get:JvmName("getMarkwonTheme")
    @set:JvmName("setMarkwonTheme")
    internal var markwonTheme: Theme = Theme.Standard

    init {
        setSpannableFactory(NoCopySpannableFactory.getInstance())
        movementMethod = ClickableLinkMovementMethod

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.TranslatableTextView)
            // The uniformColor attribute selects the uniform renderer for markdown and forces the
            // view's text colour onto plain text.
            if (a.getBoolean(R.styleable.TranslatableTextView_uniformColor, false)) {
                markwonTheme = Theme.UniformColor
            }
            a.recycle()
        }
    }

    /**
     * Tabs are removed only from markdown input. Plain text is shown with its tabs.
     */
    private fun String.stripTabs(): String = replace("\t", "")

    override fun onLinkClick() {
        linkClicked = true
    }

    /**
     * Displays a translation on the text view given a [TranslationTextDTO]. Markdown translations are
     * rendered with the renderer for the current [markwonTheme], plain ones with [plainTextStyle].
     */
    fun displayTranslation(
        toDisplay: TranslationTextDTO,
        @StyleRes plainTextStyle: Int = 0
    ) {
        rawText = toDisplay.text
        when (toDisplay) {
            is TranslationTextDTO.TranslationMarkdownTextDTO -> {
                val markwon = if (markwonTheme == Theme.UniformColor) markwonUniform else markwonStandard
                markwon.get().setMarkdown(this, toDisplay.text.stripTabs())
            }

            is TranslationTextDTO.TranslationPlainTextDTO -> {
                val styledText = SpannedTextBuilder().apply {
                    openSpan(
                        StyledTextSpan(
                            styleResId = if (plainTextStyle == 0) R.style.plainText else plainTextStyle,
                            colorOverride = if (markwonTheme == Theme.UniformColor) currentTextColor else null,
                            context = context
                        )
                    )
                    appendString(toDisplay.text)
                }.build()

                text = styledText
            }
        }.exhaustive
    }

    /**
     * Resets the link-click state, lets the movement method handle the event and reports whether a
     * link within the text view was clicked.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Cleared before dispatch so that only a link click in this event returns true. A false
        // return leaves the touch unconsumed for parent views.
        linkClicked = false
        super.onTouchEvent(event)
        return linkClicked
    }

    /**
     * Always uses the default plain text style.
     */
    fun setText(dto: TranslationTextDTO) = displayTranslation(dto)
}
