package com.caldetec.chat.data

import androidx.room.TypeConverter

import com.caldetec.chat.data.response.ChatItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

/**
 * Type converters of ChatDataBase: dates are stored as epoch milliseconds, a message's chat items
 * as one JSON array string.
 */
class BringLazilyYottabytes_2 {

    private val gson = Gson()

    /**
     * Date to epoch milliseconds; null stays null.
     */
    @TypeConverter
    fun BringLazilyYottabytes(date: Date?): Long? {
        return date?.time
    }

    /**
     * Epoch milliseconds to Date; null stays null.
     */
    @TypeConverter
    fun GramsTransitFeedback(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    /**
     * Chat items to a JSON array string; null stays null.
     */
    @TypeConverter
    fun HomeBundleGranularity(items: ArrayList<ChatItem>?): String? {
        return items?.let { gson.toJson(it) }
    }

    /**
     * JSON array string to chat items. A null or empty string (the column default '') gives an
     * empty list.
     */
    @TypeConverter
    fun FormsIterateEnumeration(value: String?): ArrayList<ChatItem> {
        if (value.isNullOrEmpty()) {
            return arrayListOf()
        }
        return gson.fromJson(value, object : TypeToken<ArrayList<ChatItem>>() {}.type) ?: arrayListOf()
    }
}
