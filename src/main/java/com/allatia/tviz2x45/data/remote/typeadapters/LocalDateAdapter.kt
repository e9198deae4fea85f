/*
 * Converts LocalDate to and from plain yyyy-MM-dd JSON strings for Gson, with no time zone
 * involved. Both directions share one formatter and lock on it around each use. A string that does
 * not match the pattern is logged as a JsonParseException and read as null instead of aborting
 * deserialization.
 */
package com.allatia.tviz2x45.data.remote.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.allatia.tviz2x45.logging.ErrorLogger
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class LocalDateAdapter: JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {
    companion object {
        private const val DATE_ONLY_FORMAT = "yyyy-MM-dd"
    }

    private val formatter = DateTimeFormatter.ofPattern(DATE_ONLY_FORMAT, Locale.getDefault())

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        // A null element returns null without taking the formatter lock.
        return if (json == null) null
        else
            synchronized(formatter) {
                return@synchronized try {
                    // LocalDate.from builds the date from the parsed year, month and day fields.
                    LocalDate.from(formatter.parse(json.asJsonPrimitive.asString))
                } catch (e: DateTimeParseException) {
                    ErrorLogger.log(JsonParseException(e.message, e))
                    null
                }
            }
    }

    override fun serialize(date: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null date is returned as null and is never passed to the formatter.
        return if (date == null) null else synchronized(formatter) { JsonPrimitive(formatter.format(date)) }
    }
}
