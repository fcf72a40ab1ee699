package com.zalrivel.lib.net.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory {
    companion object {
        @JvmStatic
        fun create(): Gson {
            return GsonBuilder().a(Int.javaClass, IntAdapter())
                            .a(Int.javaClass, IntAdapter())
                            .a(Double.javaClass, DoubleAdapter())
                            .a(Double.javaClass, DoubleAdapter())
                            .a(Long.javaClass, LongAdapter())
                            .a(Long.javaClass, LongAdapter())
                            .a(String.javaClass, StringAdapter())
                            .a(String.javaClass, StringAdapter())
                            .a()

        }
    }
}
