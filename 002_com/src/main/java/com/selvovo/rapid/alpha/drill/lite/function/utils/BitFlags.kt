/*
 * Keeps an Int of bit flags that callers set, clear and test; both setters change value in place
 * and return the new value.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

/**
 * 用于设置/读取/重置 Int类型变量各个比特位的值
 *
 * @param value 二进制0000000000，int类型值
 */
class BitFlags(var value: Int = 0) {

    fun removeFlags(flags: Int): Int {
        value = value and flags.inv()
        return value
    }

    fun addFlags(flags: Int): Int {
        value = value or flags
        return value
    }

    fun hasFlag(flag: Int): Boolean {
        return (flag and value) > 0;
    }
}
