package com.torsavio.library.function.antivirus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The virus scan's state, shared by the pages of AntiVirusActivity: the scan of the installed
 * packages (progress, packages checked, what was found), then the kill pass (progress, status).
 */
class AntiVirusViewModel(application: Application) : AndroidViewModel(application) {

    private val progress = MutableLiveData<Int?>()
    private val results = MutableLiveData<List<ScanItem>?>()
    private val checkedCount = MutableLiveData<Int?>()
    private val status = MutableLiveData<String?>()
    private val foundCount = MutableLiveData<Number>()
    private val found = MutableLiveData<List<String>>()

    fun scanProgress(): LiveData<Int?> = progress

    fun scanResults(): LiveData<List<ScanItem>?> = results

    fun scannedCount(): LiveData<Int?> = checkedCount

    fun scanStatus(): LiveData<String?> = status

    fun virusCount(): LiveData<Number> = foundCount

    fun virusList(): LiveData<List<String>> = found

    /** Scans the installed packages; [listRes] is the list of flagged package names kept in the app. */
    fun scanPackages(listRes: Int) {
        progress.value = 0
        AntiVirusManager.instance.scan(getApplication(), listRes, { items, checked, percent ->
            results.value = items
            checkedCount.value = checked
            progress.value = percent
        }) { labels ->
            found.value = labels
            foundCount.value = labels.size
            progress.value = 100
        }
    }

    /** The kill pass over what the scan found, to 100. */
    fun startScan() {
        progress.value = 0
        AntiVirusManager.instance.kill(found.value ?: emptyList()) { label, percent ->
            status.value = label
            progress.value = percent
        }
    }
}
