package com.torsavio.library.function.antivirus

/**
 * One installed package in the scan list: its name, and whether the scan has reached it.
 */
class ScanItem(private val name: CharSequence, private val checked: Boolean) {

    fun name(): CharSequence = name

    fun isChecked(): Boolean = checked
}
