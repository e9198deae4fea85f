/*
 * Converts LocalDateTime to and from JSON strings for Gson. Reading parses a timestamp that
 * carries a zone or offset, shifts it into the device's default zone and then drops the zone.
 * Writing treats the local value as default-zone time, converts it to UTC and formats it with a
 * literal Z. Malformed input is logged and read as null rather than failing the whole parse.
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
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class DateTimeAdapter: JsonDeserializer<LocalDateTime?>, JsonSerializer<LocalDateTime?> {
    companion object {
        fun createFormatter(): DateTimeFormatter {
            // The Z is a quoted literal, so the pattern prints no real offset; the output is only
            // correct because formatDateTime converts to UTC first.
            return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        }
    }

    private val formatter = createFormatter()

    private fun formatDateTime(time: LocalDateTime?): String? {
        if (time == null) return null
        // Example: 12:00 local in a UTC+3 default zone becomes 09:00 UTC and is written as that
        // time followed by Z.
        return synchronized(formatter) { formatter.format(time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))) }
    }

    private fun parseDateTime(string: String?): LocalDateTime? {
        if (string == null) return null
        return try {
            ZonedDateTime.parse(string).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            ErrorLogger.log(e)
            null
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime? {
        if (json == null) return null
        return try {
            parseDateTime(json.asJsonPrimitive.asString)
        } catch (e: DateTimeParseException) {
            throw JsonParseException(e.message, e)
        }
    }

    override fun serialize(time: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return if (time == null) null else JsonPrimitive(formatDateTime(time))
    }
}
