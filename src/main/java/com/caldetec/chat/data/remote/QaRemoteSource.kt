/*
 * Provides two no-argument queries through RoleIndexApi behind the same double-checked singleton
 * as the other sources. Each query sends an empty RequestContent.create() body and returns a typed
 * Flow via requestFlow.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.RoleIndexApi
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.IndexQaResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for QA module APIs.
 */
class QaRemoteSource {

    companion object {
        @Volatile
        private var instance: QaRemoteSource? = null

        fun getInstance(): QaRemoteSource {
            return instance ?: synchronized(this) {
                instance ?: QaRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from the HTTP client on every access
    private val api: RoleIndexApi
        get() = RetrofitManager
            .create(HttpConfig::class.java)
            .create(RoleIndexApi::class.java)

    fun fetchIndexQa(): Flow<IndexQaResponse> {
        return api.getIndexQa(RequestContent.create()).requestFlow()
    }

    /**
     * Returns the same ChatRoleResponse type as ChatRemoteSource.fetchRoles, but from
     * RoleIndexApi.getRoleList rather than ChatApi.postRoleRecommend, so a change to that response
     * type affects both callers.
     */
    fun fetchChatRole(): Flow<ChatRoleResponse> {
        return api.getRoleList(RequestContent.create()).requestFlow()
    }
}
