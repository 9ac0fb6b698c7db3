/*
 * Gson adapter that reads and writes LocalDateTime as ISO local date-time strings. JSON null and
 * blank strings both read as null, and a null value is written as JSON null.
 */
package com.belrotia.domain.serializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateAdapter : TypeAdapter<LocalDateTime?>() {
    override fun write(out: JsonWriter?, value: LocalDateTime?) {
        value?.let {
            out?.value(it.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        } ?: run {
            out?.nullValue()
        }
    }

    override fun read(input: JsonReader): LocalDateTime? {
        // A JSON null must be consumed with nextNull, or the reader stays on that token and the
        // next read fails.
        if (input.peek() === JsonToken.NULL) {
            input.nextNull();
            return null
        }

        val data = input.nextString()
        // Blank text gives null instead of a parse error, but other malformed text still throws
        // DateTimeParseException.
        return if (data.isNullOrBlank()) {
            null
        } else {
            LocalDateTime.parse(data, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
    }
}
