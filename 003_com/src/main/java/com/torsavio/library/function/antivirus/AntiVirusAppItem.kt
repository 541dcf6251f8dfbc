package com.torsavio.library.function.antivirus

/**
 * A row of the found-risk list: icon and app label.
 */
class AntiVirusAppItem(val iconRes: Int, val label: String)
