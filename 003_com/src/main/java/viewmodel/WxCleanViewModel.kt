package viewmodel

import android.os.Environment
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * One kind of WeChat junk with the files found for it. Groups start checked.
 */
class WxJunkGroup(@StringRes val nameRes: Int, val files: List<File>) {
    var isChecked: Boolean = true
    val size: Long = files.sumOf { it.length() }
}

/**
 * Finds WeChat's cache, temp, log and image-cache files on external storage (both its old
 * "tencent/MicroMsg" folder and its app folder under Android/data) and deletes the checked groups.
 */
class WxCleanViewModel : BaseViewModel() {
    /** The groups that hold at least one file. */
    val groups = MutableLiveData<List<WxJunkGroup>>()

    /** Bytes actually freed by the clean. */
    val cleanedSize = MutableLiveData<Long>()

    fun scan() {
        viewModelScope.launch(Dispatchers.IO) {
            val root = Environment.getExternalStorageDirectory()
            val found = JUNK_FOLDERS.map { (nameRes, folders) ->
                WxJunkGroup(nameRes, folders.flatMap { filesUnder(File(root, it)) })
            }.filter { it.files.isNotEmpty() }
            groups.postValue(found)
        }
    }

    fun clean() {
        val checked = groups.value.orEmpty().filter { it.isChecked }
        viewModelScope.launch(Dispatchers.IO) {
            var freed = 0L
            checked.flatMap { it.files }.forEach { file ->
                val size = file.length()
                if (file.delete()) {
                    freed += size
                }
            }
            cleanedSize.postValue(freed)
        }
    }

    private fun filesUnder(dir: File): List<File> {
        if (!dir.isDirectory) return emptyList()
        return dir.walkTopDown().filter { it.isFile }.toList()
    }

    companion object {
        private const val APP_DIR = "Android/data/com.tencent.mm"
        private val JUNK_FOLDERS = listOf(
            R.string.clean_wx_cache to listOf("$APP_DIR/cache"),
            R.string.clean_wx_temp to listOf("tencent/MicroMsg/CDNTemp", "$APP_DIR/MicroMsg/CDNTemp"),
            R.string.clean_wx_log to listOf("tencent/MicroMsg/xlog", "$APP_DIR/MicroMsg/xlog"),
            R.string.clean_wx_image_cache to listOf("tencent/MicroMsg/diskcache", "$APP_DIR/MicroMsg/diskcache")
        )
    }
}
