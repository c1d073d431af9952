package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every answer of the backend: {"code": 0, "message": "...", "data": <T>}; code 0 is
 * success.
 */
class ApiResponse<T>(
    @SerializedName("code") private val code: Int = 0,
    @SerializedName(value = "message", alternate = ["msg"]) val message: String? = null,
    @SerializedName("data") val data: T? = null
) {

    fun code(): Int = code

    fun isSuccess(): Boolean = code == SUCCESS

    override fun toString(): String {
        return "ApiResponse(code=$code, message=$message, data=$data)"
    }

    companion object {
        const val SUCCESS = 0
    }
}
