package com.solrenix.util.text

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * o, l, O, L, 0 and 1 are excluded. The pool holds 24 + 24 + 8 = 56 characters.
 */
private val lowercaseChars = ('a'..'z')
    .filter { it != 'o' && it != 'l' }

private val uppercaseChars = ('A'..'Z')
    .filter { it != 'O' && it != 'L' }

private val digitChars = ('0'..'9')
    .filter { it != '0' && it != '1' }

private val charPool: List<Char> = lowercaseChars + uppercaseChars + digitChars

// Cryptographically strong source, as the generated codes may serve as secrets
private val random = SecureRandom().asKotlinRandom()

/**
 * Each character is drawn independently and uniformly from charPool. A length of 0 or less gives
 * "", and an empty pool throws.
 */
fun generateString(
    length: Int,
    charPool: List<Char>
): String = (1..length).asSequence()
    .map { random.nextInt(0, charPool.size) }
    .map(charPool::get)
    .joinToString("")

/**
 * At least one lowercase letter, one uppercase letter and one digit are always included, followed by another
 * 9 characters from the pool, and the result is shuffled.
 */
fun generateCode(): String = (lowercaseChars.shuffled(random)[0].toString() +
        uppercaseChars.shuffled(random)[0] +
        digitChars.shuffled(random)[0] +
        generateString(9, charPool))
    .toList()
    .shuffled(random)
    .joinToString("")
