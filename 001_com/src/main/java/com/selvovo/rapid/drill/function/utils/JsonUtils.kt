/*
 * Wraps Gson to serialize any object to JSON, and to parse a JSON array into a typed list one
 * element at a time.
 */
package com.selvovo.rapid.drill.function.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

object JsonUtils {

    fun gsonInstance(): Gson {
        return Gson()
    }

    fun toJson(obj: Any?): String {
        if (obj == null)
            // Null yields an empty string.
            return ""
        return gsonInstance().toJson(obj)
    }

    fun <T> fromJsonList(json: String, clazz: Class<T>): List<T> {
        val gson = Gson()
        val list = mutableListOf<T>()

        // The input must be a JSON array; each element is converted to clazz on its own.
        JsonParser().parse(json).asJsonArray.forEach { jsonElement ->
            val item = gson.fromJson(jsonElement, clazz)
            list.add(item)
        }

        return list
    }
}
