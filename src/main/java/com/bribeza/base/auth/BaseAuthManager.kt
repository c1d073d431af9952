package com.bribeza.base.auth

import com.bribeza.base.auth.bean.User
import com.bribeza.cache.storage.CacheStorage

/**
 * Keeps the signed-in user. The app's AuthManager extends it.
 */
open class BaseAuthManager {

    /**
     * Stores the user; null signs out.
     */
    open fun saveUser(user: User?) {
        CacheStorage.put(KEY_USER, user)
    }

    companion object {

        private const val KEY_USER = "sp_key_base_auth_user"

        /**
         * The signed-in user, or null.
         */
        @JvmStatic
        fun getUser(): User? = CacheStorage.getData(KEY_USER, null, User::class.java)
    }
}
