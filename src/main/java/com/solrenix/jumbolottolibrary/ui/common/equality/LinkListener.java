package com.solrenix.jumbolottolibrary.ui.common.equality;

/**
 * Receives taps on the value of a link row.
 */
public interface LinkListener {
    void onLinkClicked(LinkEvent event);
}
