/*
 * Builds a request that lists every installed non-system package with its name, its version name
 * and, when it can be read, its first signature string. It sends the request as a proto request to
 * an address taken from a system property with a built-in default, and returns the response
 * payload. Every step reads the application from AppContextHolder, which must be set before any
 * call.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import appcontext.AppContextHolder
import com.lbe.matrix.HttpClient

object VirusChecker {

    fun checkVirus(): CheckVirusResponse {
        val application = AppContextHolder.application
        val requestBody: CheckVirusRequest =
            CheckVirusRequest().apply {
                val packages: List<PackageInfo?>? = getInstalledPackages2()
                val entry: MutableList<PackageEntry> = ArrayList<PackageEntry>()
                // Null entries and apps flagged as system apps are skipped; every other package
                // becomes one PackageEntry.
                packages?.forEach { p
                    ->
                    if (p == null || isSystemApp(p)) {
                        return@forEach
                    }
                    PackageEntry().apply {
                        packageName = p.packageName
                        versionName = p.versionName
                        // Any failure while reading the signature is swallowed; the entry keeps no
                        // signature but is still added.
                        try {
                            val localPackageInfo: PackageInfo? =
                                AppContextHolder.application!!.packageManager.getPackageInfo(p.packageName, 64)
                            if (localPackageInfo != null) {
                                val signs: Array<Signature> = localPackageInfo.signatures!!
                                // Only the first signature is sent, in its character-string form.
                                signature = signs[0].toCharsString()
                            }
                        }catch ( e :Exception){
                        }
                        entry.add(this)
                    }
                }
                this.packages = entry.toTypedArray()
            }

        return HttpClient.sendProtoPlainRequest2(
            application!!, System.getProperty("virus.check.url", "https://service.example/cm/check-virus"), requestBody, CheckVirusResponse::class.java
        ).payload
    }


    fun getInstalledPackages2(): MutableList<PackageInfo?>? {
        val app: Application = AppContextHolder.application!!
        val pm: PackageManager = app.packageManager
        // Returns the package manager's list unfiltered; checkVirus does its own filtering.
        return pm.getInstalledPackages(0)
    }

    fun isSystemApp(info: PackageInfo?): Boolean {
        // True only when applicationInfo exists and has FLAG_SYSTEM set; null info or a missing
        // applicationInfo counts as non-system.
        return info?.applicationInfo != null && (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }


}
