@file:JvmName("ResponseFlow")

package com.bribeza.repository.http.util

import com.bribeza.repository.http.model.common.ApiResponse
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The data of each envelope; an envelope whose code is not success ends the flow with
 * ResponseErrorException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResponse<T>>.requestFlow(): Flow<T> = map { response ->
    if (!response.isSuccess()) throw ResponseErrorException(response.code(), response.message)
    response.data as T
}

/**
 * For calls whose data is not used: Unit for a success envelope, ResponseErrorException otherwise.
 */
fun <T> Flow<ApiResponse<T>>.toFlow(): Flow<Unit> = map { response ->
    if (!response.isSuccess()) throw ResponseErrorException(response.code(), response.message)
}
