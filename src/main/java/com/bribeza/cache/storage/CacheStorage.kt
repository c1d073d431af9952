package com.bribeza.cache.storage

import android.content.Context
import android.content.SharedPreferences
import com.bribeza.base.app.BaseApplication
import com.google.gson.Gson

/**
 * Key-value storage of the app over SharedPreferences. Strings, numbers and booleans are kept as
 * such; any other object is kept as its Gson JSON and read back with getData.
 */
object CacheStorage {

    private const val FILE_NAME = "bribeza_cache"

    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs.contains(key)

    @JvmStatic
    fun getString(key: String, default: String): String = (prefs.all[key] as? String) ?: default

    @JvmStatic
    fun getInt(key: String, default: Int): Int = (prefs.all[key] as? Number)?.toInt() ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = (prefs.all[key] as? Number)?.toLong() ?: default

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = (prefs.all[key] as? Boolean) ?: default

    /**
     * The object stored under key, or default when there is none or it does not parse.
     */
    @JvmStatic
    fun <T> getData(key: String, default: T, clazz: Class<T & Any>): T {
        val json = prefs.all[key] as? String ?: return default
        return try {
            gson.fromJson(json, clazz) ?: default
        } catch (e: Exception) {
            default
        }
    }
}
