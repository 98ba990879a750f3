package com.solrenix.jumbolottolibrary.utils.markwon

/**
 * Enum defining how headings should be styled in markdown parsing. Standard will use different
 * fonts and colours to style the headings where [UniformColor] will render all headers as the
 * same color.
 */
internal enum class Theme {
    Standard,
    /**
     * Passes an empty colour array, so headings keep the theme's colour and only the typeface
     * varies by level.
     */
    UniformColor
}
