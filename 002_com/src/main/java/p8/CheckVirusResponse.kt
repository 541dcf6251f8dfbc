package p8

/**
 * Answer of the check-virus service: the entries of the request that it flags.
 */
class CheckVirusResponse {
    var packages: Array<PackageEntry> = emptyArray()
}
