package com.selvovo.rapid.alpha.drill.lite.function.antivirus

/**
 * Answer of the check-virus service: the entries of the request that it flags.
 */
class CheckVirusResponse {
    var packages: Array<PackageEntry> = emptyArray()
}
