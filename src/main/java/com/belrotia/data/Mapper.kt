package com.belrotia.data

/**
 * Converts one source value into one output value.
 */
interface Mapper<in I, out O> {
    fun map(source: I): O
}
