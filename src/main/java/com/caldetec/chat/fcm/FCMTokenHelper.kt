package com.caldetec.chat.fcm

import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.data.repository.StaticVisibilityRepository
import com.caldetec.chat.data.request.FcmParams
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The FCM token of this install: kept locally and posted to the server (/api/fcm) whenever it is
 * fetched or renewed.
 */
object FCMTokenHelper {

    private const val SP_KEY_FCM_TOKEN = "sp_key_fcm_token"

    /**
     * Fetches the current token from Firebase, then saves and posts it. A failed fetch is only
     * logged.
     */
    @JvmStatic
    fun refreshToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                "Fetching FCM token failed: ${task.exception}".print()
                return@addOnCompleteListener
            }
            val token = task.result ?: return@addOnCompleteListener
            saveToken(token)
            uploadToken(token)
        }
    }

    /**
     * refreshToken under the name the start code (AppBootstrap) calls it by.
     */
    @JvmStatic
    fun FormsIterateEnumeration() = refreshToken()

    @JvmStatic
    fun saveToken(token: String) {
        CacheStorage.put(SP_KEY_FCM_TOKEN, token)
    }

    /**
     * Posts the token in the background; a failed post is only logged and not retried.
     */
    @JvmStatic
    fun uploadToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            StaticVisibilityRepository.getInstance().updateVisibility(FcmParams(token))
                .catch { "Posting FCM token failed: $it".print() }
                .collect { }
        }
    }
}
