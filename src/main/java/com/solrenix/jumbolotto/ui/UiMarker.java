/*
 * Declares no members, so implementing it adds no methods or behaviour.
 */
package com.solrenix.jumbolotto.ui;

public interface UiMarker {
}
