package com.bribeza.repository.http.model.common

/**
 * An envelope whose code is not success, handed to the caller as an error.
 */
class ResponseErrorException(private val state: Int, message: String?) :
    RuntimeException("code=$state, message=$message") {

    fun state(): Int = state
}
