package com.selvovo.rapid.alpha.drill.lite.function.antivirus

/**
 * Body of the check-virus request: the installed non-system packages (VirusChecker fills it).
 */
class CheckVirusRequest {
    var packages: Array<PackageEntry> = emptyArray()
}
