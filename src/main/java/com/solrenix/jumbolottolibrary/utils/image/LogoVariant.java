/*
 * Selects the logo source; OnBackground prefers the theme's logo URL.
 */
package com.solrenix.jumbolottolibrary.utils.image;

public enum LogoVariant {
    Standard,
    OnBackground,
}
