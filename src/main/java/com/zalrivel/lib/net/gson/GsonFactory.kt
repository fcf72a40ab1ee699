/*
 * Builds the Gson instance the networking layer uses, swapping in custom adapters for Int, Double,
 * Long and String so those types are parsed by this library's own rules instead of Gson's
 * defaults.
 */
package com.zalrivel.lib.net.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory {
    companion object {
        @JvmStatic
        fun create(): Gson {
            // Each numeric type is registered twice, as the primitive and the boxed class, because
            // Gson looks up adapters by exact type.
            return GsonBuilder().registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter())
                            .registerTypeAdapter(Int::class.javaObjectType, IntAdapter())
                            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleAdapter())
                            .registerTypeAdapter(Double::class.javaObjectType, DoubleAdapter())
                            .registerTypeAdapter(Long::class.javaPrimitiveType, LongAdapter())
                            .registerTypeAdapter(Long::class.javaObjectType, LongAdapter())
                            .registerTypeAdapter(String::class.java, StringAdapter())
                            .registerTypeAdapter(String::class.java, StringAdapter())
                            .create()

        }
    }
}
