package com.mitafen.chat.feature.home.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mitafen.chat.AppEnv
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.result.Category
import java.io.File

/**
 * The home page's category list, kept as JSON in the app's files dir so that it outlives the
 * process.
 */
object HomeDataCache {
    private const val FILE_NAME = "home_category_list.json"

    /**
     * AppEnv.mContent must be set before any save or load, or the !! throws.
     */
    private fun cacheFile(): File = File(AppEnv.mContent!!.filesDir, FILE_NAME)

    /**
     * Keeps the result's category list; a result without data leaves the kept list as it was.
     */
    fun save(result: BaseResult<List<Category>>) {
        val list = result.data ?: return
        // Each save replaces the whole file, so only the latest list is kept.
        cacheFile().writeText(Gson().toJson(list))
    }

    /**
     * The kept categories grouped by their parent id: the parents (pid 0) give the group titles,
     * the others are the group's buttons. Empty when nothing is kept yet.
     */
    fun loadFromFile(): HashMap<Int, HomeGroupItem> {
        val groups = HashMap<Int, HomeGroupItem>()
        val file = cacheFile()
        if (!file.exists()) return groups
        // An empty file, or one holding JSON null, parses to null and yields an empty map.
        val list: List<Category> = Gson().fromJson<List<Category>>(
            file.readText(),
            object : TypeToken<List<Category>>() {}.type
        ) ?: return groups
        val titles = list.filter { it.pid == 0 }.associate { it.id to it.name }
        // A group whose parent is not in the list still appears, with a null title; parents
        // without children make no group.
        list.filter { it.pid != 0 }.groupBy { it.pid }.forEach { (pid, categories) ->
            groups[pid] = HomeGroupItem(titles[pid], categories)
        }
        return groups
    }
}
