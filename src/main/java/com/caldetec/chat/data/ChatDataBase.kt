package com.caldetec.chat.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import JalroLio.BringLazilyYottabytes_2
import JalroLio.HomeBundleGranularity_2
import VelsaRia.ChatConversation
import VelsaRia.ChatMessageInfo
import VelsaRia.FeedbackMessageInfo

/**
 * The app's Room database, schema version 8. ChatDataBase_Impl is its hand-written implementation
 * (no annotation processor runs); Room.databaseBuilder finds it by name.
 */
@Database(
    entities = [ChatConversation::class, ChatMessageInfo::class, FeedbackMessageInfo::class],
    version = 8,
    exportSchema = false
)
@TypeConverters(com.caldetec.chat.data.BringLazilyYottabytes_2::class)
abstract class ChatDataBase : RoomDatabase() {

    /**
     * Feedback DAO (feedback_messages).
     */
    abstract fun ListsCurvesPermitted(): HomeBundleGranularity_2

    /**
     * Chat DAO (chat_conversation, chat_message_info).
     */
    abstract fun TrashIssuedEndpoints(): BringLazilyYottabytes_2

    companion object {
        private const val DATABASE_NAME = "chat_database"

        @Volatile
        private var instance: ChatDataBase? = null

        // The one place the database is built. The context only matters on the first call; its
        // application context is kept.
        fun getInstance(context: Context): ChatDataBase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ChatDataBase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
