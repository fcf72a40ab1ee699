package com.zalrivel.lib.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient readers for GsonFactory: numbers may come as JSON numbers or strings; an empty string
 * reads as 0, and a JSON null as null (a primitive field then keeps its value).
 */
private fun JsonReader.numberText(): String? {
    if (peek() == JsonToken.NULL) {
        nextNull()
        return null
    }
    val text = nextString().trim()
    return if (text.isEmpty()) "0" else text
}

class IntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int? = reader.numberText()?.let { it.toIntOrNull() ?: it.toDouble().toInt() }
}

class LongAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Long? = reader.numberText()?.let { it.toLongOrNull() ?: it.toDouble().toLong() }
}

class DoubleAdapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Double? = reader.numberText()?.toDouble()
}

/**
 * Reads numbers and booleans as their text, and a JSON null as "".
 */
class StringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                ""
            }
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }
    }
}
