/*
 * A private lambda that checks whether a nullable character falls in a CJK-related Unicode block;
 * null gives false.
 */
package com.selvovo.rapid.drill.function.extensions

// 检查字符是否是中文
private val checkChines = { c: Char? ->
    when (c?.let { Character.UnicodeBlock.of(it) }) {
        // General punctuation and fullwidth forms count as well, so an em dash returns true.
        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
        Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
        Character.UnicodeBlock.GENERAL_PUNCTUATION,
        Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
        Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS,
        -> true
        else -> false
    }
}
