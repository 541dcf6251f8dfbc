/*
 * Reports whether a character lies in the CJK ideograph, CJK symbols, general punctuation or
 * halfwidth/fullwidth forms Unicode blocks.
 */
package com.selvovo.rapid.drill.function.extensions

object ChineseCharChecker : Function1<Char?, Boolean> {
	override fun invoke(char: Char?): Boolean {

		// A null character never matches and falls through to false.
		if (char != null) {
			val ub = Character.UnicodeBlock.of(char)
			if (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) return true
		}
		return false
	}
}
