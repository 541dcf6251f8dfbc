/*
 * Converts any object to Int by parsing its toString text, so 42L gives 42.
 */
package com.selvovo.rapid.drill.function.extensions

fun Any.toInt(): Int {
	// Text that is not a plain integer, such as "4.2", throws NumberFormatException.
	return Integer.parseInt(this.toString())
}
