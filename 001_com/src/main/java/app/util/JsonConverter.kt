/*
 * Turns org.json trees into plain Kotlin lists and maps. toList and toMap call each other once per
 * nested level. Leaf values, including JSONObject.NULL, are kept exactly as get returns them.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject

object JsonConverter {

    fun JSONArray.toList(): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until length()) {
            var value: Any = get(i)
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            list.add(value)
        }
        return list
    }


    fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keysItr = keys()
        while (keysItr.hasNext()) {
            val str = keysItr.next()
            var value = get(str)
            if (value is JSONObject) {
                value = value.toMap()
            } else if (value is JSONArray) {
                value = value.toList()
            }
            // Entries follow the order of the keys iterator, and mutableMapOf preserves that
            // insertion order.
            map[str] = value
        }
        return map
    }
}
