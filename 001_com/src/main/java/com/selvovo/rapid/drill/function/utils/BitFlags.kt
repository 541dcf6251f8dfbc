/*
 * Holds a mutable integer bit mask on which callers set, clear and test flag bits in place,
 * returning the updated mask.
 */
package com.selvovo.rapid.drill.function.utils

class BitFlags(var flags: Int = 0) {

    fun addFlags(flag: Int): Int {
        flags = flags or flag
        return flags
    }

    fun removeFlags(flag: Int): Int {
        flags = flags and flag.inv()
        return flags
    }

    fun hasFlag(flag: Int): Boolean {
        return flags and flag > 0
    }
}
