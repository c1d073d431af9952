package com.caldetec.chat.base.util

import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.cache.storage.CacheStorage

/**
 * The user's session state as the main screen reads it.
 */
object UserSession {

    private const val KEY_NEW_USER = "sp_key_user_session_new_user"

    /**
     * Stored; the main screen marks the user as no longer new once it opens.
     */
    fun setNewUser(newUser: Boolean) {
        CacheStorage.put(KEY_NEW_USER, newUser)
    }

    /**
     * True while a signed-in user is stored (sign-in itself is not rebuilt, so this is false).
     */
    fun isLoggedIn(): Boolean = BaseAuthManager.getUser() != null
}
