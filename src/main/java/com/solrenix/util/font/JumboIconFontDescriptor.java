/*
 * Registers the icon font with Iconify: every JumboIcons value becomes a glyph, loaded from the
 * named TTF asset.
 */
package com.solrenix.util.font;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class JumboIconFontDescriptor implements IconFontDescriptor {

    @Override
    public Icon[] characters() {
        return JumboIcons.values();
    }

    @Override
    public String ttfFileName() {
        return "fonts/jumboicons.ttf";
    }
}
