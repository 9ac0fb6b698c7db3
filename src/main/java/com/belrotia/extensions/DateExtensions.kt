/*
 * Formats a Date by pattern and locale, creating a new SimpleDateFormat on each call.
 */
package com.belrotia.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatByPattern(pattern: String, locale: Locale): String
= SimpleDateFormat(pattern, locale).format(this)
