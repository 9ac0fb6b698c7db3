/*
 * Hides where the current Locale comes from behind one getter.
 */
package com.belrotia.domain.util

import java.util.Locale

interface LocaleProvider {
    fun getLocale(): Locale
}
