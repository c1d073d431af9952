/*
 * Holds ad configuration as a HashMap from string keys to lists of AdConfigSourceBundle, and the
 * whole map is Serializable. Each override below only forwards to the matching HashMap member, so
 * lookups, removal and the entry, key and value views behave as in a plain HashMap.
 */
package com.telsavio.telsavio.cloud.bean

import java.io.Serializable

class AdConfigSource :
    HashMap<String, List<AdConfigSourceBundle>>(),
    Serializable {
    override val entries: MutableSet<MutableMap.MutableEntry<String, List<AdConfigSourceBundle>>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<List<AdConfigSourceBundle>>
        get() = super.values

    override fun containsKey(key: String): Boolean = super.containsKey(key)

    override fun containsValue(value: List<AdConfigSourceBundle>): Boolean = super.containsValue(value)

    override fun get(key: String): List<AdConfigSourceBundle>? = super.get(key)

    override fun getOrDefault(
        key: String,
        defaultValue: List<AdConfigSourceBundle>,
    ): List<AdConfigSourceBundle> = super.getOrDefault(key, defaultValue)

    override fun remove(key: String): List<AdConfigSourceBundle>? = super.remove(key)

    override fun remove(
        key: String,
        value: List<AdConfigSourceBundle>,
    ): Boolean = super.remove(key, value)
}
