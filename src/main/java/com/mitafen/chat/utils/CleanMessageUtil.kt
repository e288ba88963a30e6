package com.mitafen.chat.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's cache: the internal cache dir and the external one when there is one.
 */
object CleanMessageUtil {

    /**
     * Total size of the cache dirs as text, e.g. "0.0B", "12.3KB", "1.2MB".
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        // externalCacheDir is null without external storage, and getFolderSize counts that as 0.
        cacheSize += getFolderSize(context.externalCacheDir)
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * Deletes everything inside the cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        // listFiles is null for a missing dir. Entries that fail to delete are left in place
        // without any error.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        // Nested files are included, and directories add nothing of their own. For example, one
        // 2048-byte file gives 2048.
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    private fun getFormatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size
        var unit = 0
        // For example, 2048 gives "2.0KB" and 1536000 gives "1.5MB". The largest unit is GB, so 5
        // TB shows as "5120.0GB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
