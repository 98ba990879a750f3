/*
 * Lets an autocomplete result be turned into a PlaceDetails value.
 */
package com.solrenix.jumbolottolibrary.utils;

public interface PlaceAutoComplete {

    PlaceDetails toPlaceDetails();
}
