package p8

/**
 * Body of the check-virus request: the installed non-system packages (VirusChecker fills it).
 */
class CheckVirusRequest {
    var packages: Array<PackageEntry> = emptyArray()
}
