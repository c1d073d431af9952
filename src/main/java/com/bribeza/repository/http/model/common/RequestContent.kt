package com.bribeza.repository.http.model.common

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * Builds the Map a Retrofit call sends as its JSON body or query.
 */
object RequestContent {

    private val gson = Gson()

    /**
     * An empty content, for calls without parameters.
     */
    @JvmStatic
    fun create(): MutableMap<String, Any> = HashMap()

    /**
     * The fields of params under their JSON names; null fields are left out.
     */
    @JvmStatic
    fun of(params: Any?): MutableMap<String, Any> {
        if (params == null) return create()
        if (params is Map<*, *>) {
            val map = create()
            params.forEach { (k, v) -> if (k != null && v != null) map[k.toString()] = v }
            return map
        }
        val map = create()
        val tree = gson.toJsonTree(params)
        if (tree.isJsonObject) {
            for ((k, v) in tree.asJsonObject.entrySet()) {
                if (!v.isJsonNull) map[k] = plain(v)
            }
        }
        return map
    }

    /**
     * Numbers keep their written form (1 stays 1, not 1.0), strings lose their quotes.
     */
    private fun plain(value: JsonElement): Any {
        if (value is JsonPrimitive) {
            return when {
                value.isBoolean -> value.asBoolean
                value.isNumber -> value.asNumber
                else -> value.asString
            }
        }
        return value
    }
}
