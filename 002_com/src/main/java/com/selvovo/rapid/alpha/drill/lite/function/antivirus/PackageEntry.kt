package com.selvovo.rapid.alpha.drill.lite.function.antivirus

/**
 * One package as the check service sees it: name, version and first signature (chars form).
 */
class PackageEntry {
    var packageName: String? = null
    var versionName: String? = null
    var signature: String? = null
}
