/*
 * Carries three Gson-parsed groups, from the Q&A, Creator and Hobby keys, each mapping a string to
 * a list of strings; Serializable permits Java serialization.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IndexQaResponse(
    @SerializedName("Q&A")
    val QandA: Map<String,List<String>> = hashMapOf(),
    @SerializedName("Creator")
    val Creator: Map<String,List<String>> = hashMapOf(),
    @SerializedName("Hobby")
    val Hobby: Map<String,List<String>> = hashMapOf()
) : Serializable {

    override fun toString(): String {
        return "IndexQaResponse(QandA=$QandA, Creator=$Creator, Hobby=$Hobby)"
    }
}
