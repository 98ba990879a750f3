/*
 * Two display styles for divisions: names or numbers.
 */
package com.solrenix.jumbolotto.module

enum class DivisionDisplayStyle {

    NAMES,

    NUMBERS
}
