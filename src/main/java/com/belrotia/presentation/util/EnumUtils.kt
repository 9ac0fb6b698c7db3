/*
 * Looks up an enum constant by its trimmed, case-sensitive name and returns the given default
 * instead of throwing when no constant matches.
 */
package com.belrotia.presentation.util

inline fun <reified E : Enum<E>> safeValueOf(value: String, default: E): E {
  return try {
    enumValueOf(value.trim())
  } catch (e: IllegalArgumentException) {
    default
  }
}

fun <E : Enum<E>> safeValueOf(enumClass: Class<E>, value: String, default: E): E {
  return try {
    java.lang.Enum.valueOf(enumClass, value.trim())
  } catch (e: IllegalArgumentException) {
    default
  }
}
