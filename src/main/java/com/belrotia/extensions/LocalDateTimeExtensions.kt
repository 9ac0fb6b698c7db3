/*
 * Formats a LocalDateTime by pattern and locale, building the formatter on each call.
 */
package com.belrotia.extensions

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import java.util.Locale

fun LocalDateTime.formatByPattern(unicodePattern: String, locale: Locale): String
= DateTimeFormatter.ofPattern(unicodePattern, locale).format(this)
