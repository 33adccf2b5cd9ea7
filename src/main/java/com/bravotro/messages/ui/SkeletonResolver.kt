/*
 * A single-method interface, so a lambda can supply locale-aware pattern lookup.
 */
package com.bravotro.messages.ui

import java.util.Locale

/**
 * Resolves a date/time skeleton to the localized pattern string for a locale.
 */
fun interface SkeletonResolver {
    fun resolve(locale: Locale, skeleton: String): String
}
