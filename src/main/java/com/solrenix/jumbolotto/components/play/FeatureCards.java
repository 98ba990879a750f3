/*
 * Lists the two feature cards; PlaySwitchMaps numbers them by ordinal for switches.
 */
package com.solrenix.jumbolotto.components.play;

enum FeatureCards {

    PlayYourNumbers,
    LottoParty
}
